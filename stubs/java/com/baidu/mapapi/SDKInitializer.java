// Stand-in for the Baidu map SDK initializer: keeps the application context for the geocoder.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	static Context appContext;

	public static void initialize(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static Context getContext() {
		return appContext;
	}
}
