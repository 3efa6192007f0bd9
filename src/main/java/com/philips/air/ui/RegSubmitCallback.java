/*
 * Receives the result of the product registration post for ProductRegActivity. It always closes
 * the progress dialog, leaves the page on success and offers a retry on error.
 */
package com.philips.air.ui;

import com.philips.http.HttpTools.HttpCallback;
import com.philips.http.HttpBase.ErrorCode;
import com.philips.http.HttpBase.HttpResult;

class RegSubmitCallback extends HttpCallback {
	
	final ProductRegActivity activity;
	
	RegSubmitCallback(ProductRegActivity productRegActivity) {
		this.activity = productRegActivity;
	}
	
	/**
	 * Called whatever the outcome, so the dialog opened in prepareConfirm is always dismissed.
	 */
	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
	
	@Override
	public void onSuccess(HttpResult result) {
		activity.showToast(result.getMessage());
		activity.finish();
	}
	
	/**
	 * The activity stays open with its typed fields and shows the retry button.
	 */
	@Override
	public void onError(ErrorCode code, String message) {
		activity.showToast(message);
		activity.showRetryButton();
	}
}
