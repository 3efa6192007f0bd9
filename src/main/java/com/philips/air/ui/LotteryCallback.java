/*
 * Reports a lottery request's outcome as a toast, the server's message on success or the error
 * message on failure, and dismisses the progress dialog in onFinish.
 */
package com.philips.air.ui;

import com.philips.http.HttpTools.HttpCallback;
import com.philips.http.HttpBase.ErrorCode;
import com.philips.http.HttpBase.HttpResult;

class LotteryCallback extends HttpCallback {
	
	final LotteryActivity activity;
	
	LotteryCallback(LotteryActivity lotteryActivity) {
		this.activity = lotteryActivity;
	}
	
	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
	
	@Override
	public void onSuccess(HttpResult result) {
		activity.showToast(result.getMessage());
	}
	
	@Override
	public void onError(ErrorCode code, String message) {
		activity.showToast(message);
	}
}
