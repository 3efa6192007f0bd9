package com.philips.http;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy {

	@Override
	public long getKeepAliveDuration(HttpResponse response,
			HttpContext context) {
		long keepAlive = super.getKeepAliveDuration(response, context);
		// Any value from the server's Keep-Alive header is returned unchanged, in milliseconds.
		if (keepAlive == -1) {
			// No keep-alive value from the server: keep the connection for 30 seconds
			keepAlive = 1000 * 30;
		}
		return keepAlive;
	}
}
