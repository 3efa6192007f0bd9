/*
 * Starts asynchronous HTTP requests. Each call creates a ResponseHandler for the caller's callback
 * and a RequestRunnable on a new thread, which runs the request through doRequest and posts the
 * outcome to the handler. The handler then reports it on the thread that made the call.
 */
package com.philips.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.io.File;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.FileEntity;

/**
 * Runs each GET (or file POST) on its own new thread and delivers the result through a Handler.
 */
public class HttpTools extends HttpBase {
	public static String TAG = "HttpTools";

	public HttpTools(Map<String, String> params, String host, Context context) {
		super();
		super.init();
	}

	public static class HttpCallback {
		public void onSuccess(HttpResult result) {
		}

		public void onError(ErrorCode code, String errmsg) {
		}

		public void onFinish() {
		}

	}

	private String encodeParams(Map<String, String> params, String charset) {

		return "";
	}

	HttpRequestBase createGetRequest(String url, Map<String, String> params) {
		HttpGet httpRequest = new HttpGet(url);
		httpRequest.setHeader("content_type", "text/xml");
		return httpRequest;
	}

	public void request(final String url, HttpCallback callback) {
		// The url doubles as the tag attached to the result.
		requestWithTag(url, callback, url);
	}

	public void requestWithTag(final String url, HttpCallback callback,
			Object tag) {
		// The Handler binds to the calling thread's Looper, so that thread must have one, and the
		// callback methods then run on it.
		Handler handler = new ResponseHandler(this, callback, tag);
		new Thread(new RequestRunnable(this, url, handler, callback, null)).start();
	}

	/**
	 * Posts the file as the request body; the url carries the other fields. Answers as request does.
	 */
	public void postFile(final String url, File file, HttpCallback callback) {
		HttpPost post = new HttpPost(url);
		post.setEntity(new FileEntity(file, "application/octet-stream"));
		new Thread(new RequestRunnable(this, url, new ResponseHandler(this, callback, url), callback, post)).start();
	}

	/**
	 * Returns false when context is null or no active network is connected.
	 */
	public boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				return true;
			}
			return false;
		}
		return false;
	}

}
