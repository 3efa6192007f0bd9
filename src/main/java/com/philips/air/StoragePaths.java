/*
 * Fixed file paths under a philipsair folder on external storage, computed once at class load;
 * ROOT_DIR ends with a slash so names append directly.
 */
package com.philips.air;

import android.os.Environment;

public class StoragePaths {
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/philipsair/";
	public static final String IMAGE_DIR = ROOT_DIR + "images/";
	public static final String TMP_OUTPUT_IMAGE = ROOT_DIR + "tmp_output.jpg";
	public static final String TMP_CROP_IMAGE = ROOT_DIR + "tmp_crop.jpg";
	public static final String WEATHER_SCREEN_IMAGE = ROOT_DIR + "weather_screen.png";
}
