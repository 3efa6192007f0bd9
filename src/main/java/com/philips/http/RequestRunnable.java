package com.philips.http;

import android.os.Handler;
import android.os.Message;

import org.apache.http.client.methods.HttpRequestBase;

class RequestRunnable implements Runnable {
	private final String url;
	private final Handler handler;
	private final HttpTools.HttpCallback callback;
	private final HttpRequestBase request;
	final HttpTools outer;

	RequestRunnable(HttpTools httpTools, String url, Handler handler,
			HttpTools.HttpCallback callback, HttpRequestBase request) {
		outer = httpTools;
		this.url = url;
		this.handler = handler;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void run() {
		// The callback is never called from here. Results and failures are both posted to the
		// handler. Without a request given, a GET of the url is made.
		try {
			HttpBase.HttpResult result = outer.doRequest(url, request != null ? request : outer.createGetRequest(url, null));
			Message msg = new Message();
			msg.obj = result;
			handler.sendMessage(msg);
		} catch (Exception e) {
			// On an exception, a message with what = -1 and no obj is posted, and only when a
			// callback exists.
			if (callback != null) {
				Message msg = new Message();
				msg.what = -1;
				handler.sendMessage(msg);
			}
		}
	}
}
