/*
 * Shows a message as a short toast in the given context.
 */
package com.philips.ui.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
	public static void showToast(Context context, CharSequence msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
