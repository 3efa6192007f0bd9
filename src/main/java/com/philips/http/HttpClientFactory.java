/*
 * Builds Apache HttpClient instances and caches one wrapped client per URL string, so repeated
 * getClient calls with the same string share one connection pool. Each client gets a thread-safe
 * connection manager, plain http on port 80, TLS https on port 443 through TlsSocketFactory, and
 * the package's retry and keep-alive policies. closeAll shuts down every cached pool and empties
 * the cache, after which getClient builds fresh clients.
 */
package com.philips.http;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpVersion;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

class HttpClientFactory {

	/**
	 * Caps open connections across all hosts in one client's pool, so a fifth concurrent request
	 * waits for a free one for up to CONN_MANAGER_TIMEOUT.
	 */
	private static final int MAX_CONNECTIONS = 4;
	/**
	 * These timeouts are in milliseconds: 20 s to get a pooled connection, 10 s to open the TCP
	 * connection and 7 s of silence while reading.
	 */
	private static final int CONN_MANAGER_TIMEOUT = 20 * 1000;
	private static final int CONNECT_TIMEOUT = 10 * 1000;
	private static final int SO_TIMEOUT = 7 * 1000;// Socket timeout waiting for data
	private static final int BUFFER_SIZE = 1024 * 8;// Socket HTTP buffer size

	/**
	 * Keyed by the exact url string, so two spellings of one address get separate clients and
	 * pools.
	 */
	private static HashMap<String, HttpClientWrapper> clients = new HashMap<String, HttpClientWrapper>(
			2);

	/**
	 * Both overridden createSocket methods take their sockets from a TLS context set up with the
	 * platform defaults, not from the truststore passed to the superclass.
	 */
	static class TlsSocketFactory extends SSLSocketFactory {

		SSLContext sslContext = SSLContext.getInstance("TLS");

		public TlsSocketFactory(KeyStore truststore)
				throws NoSuchAlgorithmException, KeyManagementException,
				KeyStoreException, UnrecoverableKeyException {
			super(truststore);

			// Use the platform's default trust managers
			sslContext.init(null, null, null);
		}

		/**
		 * Layers TLS over an already connected socket, as used for tunnelling through a proxy, and
		 * checks the host name as the direct connection does.
		 */
		@Override
		public Socket createSocket(Socket socket, String host, int port,
				boolean autoClose) throws IOException, UnknownHostException {
			SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host,
					port, autoClose);
			getHostnameVerifier().verify(host, sslSocket);
			return sslSocket;
		}

		@Override
		public Socket createSocket() throws IOException {
			return sslContext.getSocketFactory().createSocket();
		}
	}

	/**
	 * Returns the wrapper registered for this url, otherwise registers a wrapper around a newly
	 * built client.
	 */
	public static HttpClientWrapper getClient(String url) {
		HttpClientWrapper client = clients.get(url);
		if (client == null) {
			// The client is built only on the first request for this url, and later calls return
			// the same wrapper.
			client = new HttpClientWrapper(HttpClientFactory.createClient(), url);
			clients.put(url, client);
		}
		return client;
	}

	private static DefaultHttpClient createClient() {
		HttpParams params = new BasicHttpParams();
		ConnManagerParams.setMaxTotalConnections(params, MAX_CONNECTIONS);
		ConnManagerParams.setTimeout(params, CONN_MANAGER_TIMEOUT);

		HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, SO_TIMEOUT);

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

		// A pooled connection is tested before reuse, so one the server closed while it sat idle
		// is replaced rather than used.
		HttpConnectionParams.setStaleCheckingEnabled(params, true);
		HttpClientParams.setRedirecting(params, true);
		HttpProtocolParams.setUserAgent(params, "Android client");
		HttpConnectionParams.setTcpNoDelay(params, true);
		HttpConnectionParams.setSocketBufferSize(params, BUFFER_SIZE);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		// If any step here throws, the exception is dropped and the client is built with the http
		// scheme alone.
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			trustStore.load(null, null);

			SSLSocketFactory sf = new TlsSocketFactory(trustStore);
			// This verifier lets a wildcard name such as *.example.com also match deeper
			// subdomains, and createSocket applies it to tunnelled connections too.
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			schemeRegistry.register(new Scheme("https", sf, 443));
		} catch (Exception e) {

		}

		ClientConnectionManager cm = new ThreadSafeClientConnManager(
				params, schemeRegistry);

		DefaultHttpClient client = new DefaultHttpClient(cm, params);
		// RetryHandler allows at most one retry per request, and KeepAliveStrategy keeps
		// connections for 30 seconds when the server names no duration.
		client.setHttpRequestRetryHandler(new RetryHandler());
		client.setKeepAliveStrategy(new KeepAliveStrategy());
		return client;
	}

	private HttpClientFactory() {
	}

	/**
	 * Each wrapper shuts down its connection manager before the map is cleared, so shut-down
	 * clients are not handed out again.
	 */
	public static void closeAll() {
		for (String url : clients.keySet()) {
			clients.get(url).close();
		}
		clients.clear();
	}
}
