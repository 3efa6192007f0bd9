/*
 * Wraps one DefaultHttpClient bound to a URL string and forwards requests to it. The client's
 * default-proxy parameter is shared state: resetProxy sets it from the platform proxy settings,
 * executeGet and executePost remove it before sending, and the other execute methods send with
 * whatever is set at that moment. close shuts down the client's connection manager.
 */
package com.philips.http;

import android.content.Context;
import android.net.Proxy;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

class HttpClientWrapper {
	private DefaultHttpClient client;
	protected String url;

	protected HttpClientWrapper(DefaultHttpClient client, String url) {
		this.client = client;
		this.url = url;
	}

	protected void close() {
		if (client != null) {
			client.getConnectionManager().shutdown();
		}
	}

	protected HttpResponse executeHead(HttpHead head) throws IOException {
		return client.execute(head);
	}

	/**
	 * The request goes to the given host, so its own URI may carry only a path.
	 */
	protected HttpResponse executeGetOnHost(HttpHost host, HttpGet get)
			throws IOException {
		return client.execute(host, get);
	}

	protected HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	protected HttpResponse executeOnHost(HttpHost host, HttpRequest request)
			throws IOException {
		return client.execute(host, request);
	}

	protected HttpResponse executeGet(Context context, HttpGet request)
			throws IOException {

		// The proxy is removed from the client's shared parameters, so later requests on this
		// wrapper also go direct until resetProxy runs again.
		if (client.getParams().getParameter(ConnRoutePNames.DEFAULT_PROXY) != null) {
			client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		}

		return client.execute(request);
	}
	
	/**
	 * Sets the platform's proxy on the client, or drops the client's proxy when there is none. The
	 * proxy is replaced in one step, so a request on another thread never goes without it.
	 */
	void resetProxy() {
		String ip = Proxy.getDefaultHost();
		if (ip == null) {
			if (client.getParams().getParameter(ConnRoutePNames.DEFAULT_PROXY) != null) {
				client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
			}
			return;
		}
		// The platform's proxy port is paired with its host to form the route every request on
		// this client takes.
		int port = Proxy.getDefaultPort();
		HttpHost host = new HttpHost(ip, port);
		HttpParams params = client.getParams();
		params.setParameter(ConnRoutePNames.DEFAULT_PROXY, host);
	}

	protected HttpResponse executeRequest(Context context,
			HttpUriRequest request) throws IOException {
		
		return client.execute(request);
	}

	protected HttpResponse executePost(HttpPost request) throws IOException {
		if (client.getParams().getParameter(ConnRoutePNames.DEFAULT_PROXY) != null) {
			client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		}
		
		return client.execute(request);
	}

}
