/*
 * Decides whether HttpClient resends a request after an I/O failure. executionCount is 1 after the
 * first failure, so at most one retry happens. A missing response is retried and a failed TLS
 * handshake is not, while any other failure is retried only for requests without a body, so a POST
 * is not resent.
 */
package com.philips.http;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

class RetryHandler implements HttpRequestRetryHandler {

	public boolean retryRequest(IOException exception, int executionCount,
			HttpContext context) {
		if (executionCount >= 2) {
			return false;
		} else if (exception instanceof NoHttpResponseException) {
			return true;
		} else if (exception instanceof SSLHandshakeException) {
			return false;
		} else {
			HttpRequest request = (HttpRequest) context
					.getAttribute(ExecutionContext.HTTP_REQUEST);
			boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
			return idempotent;
		}
	}
}
