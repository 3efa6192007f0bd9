package com.philips.ui.helper;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FileUtils {

	/**
	 * Bytes free on the external storage.
	 */
	public static long getAvailableSpace() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes();
	}

	/**
	 * Deletes the folder with everything below it; a missing folder is left alone.
	 */
	public static void deleteDirectory(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteDirectory(file.getAbsolutePath());
				} else {
					file.delete();
				}
			}
		}
		dir.delete();
	}

	/**
	 * Drops the oldest files of the folder, on a thread of its own, when space runs low.
	 */
	public static void trimCache(String directory) {
		new Thread(new CacheTrimTask(directory)).start();
	}
}
