package com.philips.http;

import android.text.TextUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a request on the shared client and reads the answer as JSON. A server answer holds "code"
 * (200 on success) and "message", next to its own data.
 */
public class HttpBase {

	public enum ErrorCode {
		ERROR_UNKNOWN, ERROR_SERVER
	}

	public static class HttpResult implements JsonContainer {
		private JsonData data;
		private Object tag;
		public ErrorCode errorCode = ErrorCode.ERROR_UNKNOWN;

		@Override
		public void load(JSONObject jobject) throws JSONException {
			data = new JsonData(jobject);
			if (!isSuccess()) {
				errorCode = ErrorCode.ERROR_SERVER;
			}
		}

		@Override
		public JsonData getData() {
			return data;
		}

		/**
		 * Only a successful answer counts as data, so a server failure reaches onError.
		 */
		@Override
		public boolean hasData() {
			return isSuccess();
		}

		public boolean isSuccess() {
			return data != null && data.getInt("code") == 200;
		}

		public String getMessage() {
			return data == null ? "" : data.getString("message");
		}

		public String getErrorMessage() {
			return TextUtils.isEmpty(getMessage()) ? "error unknown" : getMessage();
		}

		public void setTag(Object tag) {
			this.tag = tag;
		}
	}

	private HttpClientWrapper client;

	protected void init() {
		client = HttpClientFactory.getClient("");
	}

	/**
	 * Goes through the platform's proxy when one is set, otherwise connects directly. A failed
	 * connection or a body that is not JSON throws.
	 */
	HttpResult doRequest(String url, HttpRequestBase request) throws IOException, JSONException {
		client.resetProxy();
		HttpResponse response = client.execute(request);
		HttpResult result = new HttpResult();
		result.load(new JSONObject(EntityUtils.toString(response.getEntity(), HTTP.UTF_8)));
		return result;
	}
}
