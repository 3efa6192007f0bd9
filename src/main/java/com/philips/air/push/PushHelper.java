package com.philips.air.push;

import android.content.Context;

import java.util.UUID;

/**
 * No push service is bound: the push user id is made once and kept in the app's preferences.
 */
public class PushHelper {
	private static final String PREFS = "push";
	private static final String KEY_USER_ID = "user_id";

	public static void startPush(Context context) {
		if (getUserId(context).length() == 0) {
			context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
					.putString(KEY_USER_ID, UUID.randomUUID().toString().replace("-", "")).commit();
		}
	}

	public static String getUserId(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_USER_ID, "");
	}
}
