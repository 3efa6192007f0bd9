/*
 * Receives the message a RequestRunnable posts and reports it to the callback on the handler's
 * thread: onFinish first, then onSuccess when the result has data, otherwise onError. A message
 * without a result, as posted after a failed request, is reported as ERROR_UNKNOWN.
 */
package com.philips.http;

import android.os.Handler;
import android.os.Message;

class ResponseHandler extends Handler {
	private final HttpTools.HttpCallback callback;
	private final Object tag;
	final HttpTools outer;

	ResponseHandler(HttpTools httpTools, HttpTools.HttpCallback callback, Object tag) {
		outer = httpTools;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void handleMessage(Message response) {
		if (callback != null) {
			callback.onFinish();
			if (response.obj == null) {
				callback.onError(HttpBase.ErrorCode.ERROR_UNKNOWN, "error unknown");
				return;
			}
			HttpBase.HttpResult result = (HttpBase.HttpResult) response.obj;
			if (result == null) {
				callback.onError(HttpBase.ErrorCode.ERROR_UNKNOWN, "error unknown");
				return;
			}
			result.setTag(tag);

			if (result.hasData()) {
				callback.onSuccess(result);
			} else {
				if (result.getData() != null) {
					callback.onError(result.errorCode, result.getErrorMessage());
				} else {
					callback.onError(result.errorCode, "error unknown");
				}
			}
		}
	}
}
