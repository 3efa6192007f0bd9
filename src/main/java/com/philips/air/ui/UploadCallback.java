/*
 * Persists the warning settings after a successful upload and hides the progress dialog when the
 * request ends. It uses the switch states captured when uploadSettings sent the request.
 */
package com.philips.air.ui;

import com.philips.ui.helper.ConfigPrefs;
import com.philips.http.HttpTools.HttpCallback;
import com.philips.http.HttpBase.HttpResult;

class UploadCallback extends HttpCallback {
	
	final WarningAqiFragment fragment;
	
	private final boolean aqiEnabled;
	private final boolean timeEnabled;
	
	UploadCallback(WarningAqiFragment warningAqiFragment, boolean aqiEnabled, boolean timeEnabled) {
		this.fragment = warningAqiFragment;
		this.aqiEnabled = aqiEnabled;
		this.timeEnabled = timeEnabled;
	}
	
	@Override
	public void onSuccess(HttpResult result) {
		fragment.showToast(result.getMessage());
		// The value 0 and an empty time string are the off markers that loadSettings reads back to
		// leave each switch unchecked.
		if (aqiEnabled) {
			ConfigPrefs.putInt("key_warning_aqi", fragment.aqiValue);
		} else {
			ConfigPrefs.putInt("key_warning_aqi", 0);
		}
		if (timeEnabled) {
			ConfigPrefs.putString("key_warning_time", fragment.timeTextView.getText().toString().trim());
		} else {
			ConfigPrefs.putString("key_warning_time", "");
		}
	}
	
	@Override
	public void onFinish() {
		this.fragment.dismissProgressDialog();
	}
}
