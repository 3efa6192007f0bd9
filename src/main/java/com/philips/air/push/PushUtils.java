/*
 * Small Context helpers that catch failures and return a default instead of throwing.
 */
package com.philips.air.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

public class PushUtils {

	/**
	 * Reads an int meta-data entry of the application from the manifest.
	 */
	public static int getMetaDataInt(Context context, String name, int defValue) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data; Bundle.getInt also returns
			// defValue when the name is absent.
			if (info.metaData != null) {
				return info.metaData.getInt(name, defValue);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Reached when the package lookup fails or there is no meta-data.
		return defValue;
	}

	/**
	 * Gives "" when the address can't be read.
	 */
	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			// Any failure, such as a null WifiManager, also yields "".
			return "";
		}
	}
}
