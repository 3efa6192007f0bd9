/*
 * Trims a cache directory when the device is short of space. It sorts the directory's entries
 * oldest first with ModifiedTimeComparator, deletes a leading share of them, and swallows any
 * exception.
 */
package com.philips.ui.helper;

import java.io.File;
import java.util.Arrays;

class CacheTrimTask implements Runnable {
    private final String directory;

    CacheTrimTask(String directory) {
        this.directory = directory;
    }

    // When less than 5 MB is available, deletes the oldest 40% of the files in the directory.
    public void run() {
        try {
            File fileDir = new File(this.directory);
            if (!fileDir.exists()) {
                return;
            }
            File[] files = fileDir.listFiles();
            if (files != null && files.length != 0) {
                long availablespace = FileUtils.getAvailableSpace();
                if (availablespace < 5242880) {
                    // The count is truncated to int, so 10 files give 5 deletions and 1 file gives
                    // 1. For any non-empty listing it never exceeds the length.
                    int trimcount = (int) (files.length * 0.4d + 1.0d);
                    Arrays.sort(files, new ModifiedTimeComparator());
                    for (int i = 0; i < trimcount; i++) {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
