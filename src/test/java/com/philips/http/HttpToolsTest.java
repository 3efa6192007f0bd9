/*
 * Exercises the app's HTTP layer against runner.server, the server the AppRunner holds. request()
 * sends one call through the application's api client and waits for two callbacks, tagging each
 * one made off the caller's thread. The tests then compare those lists. The client reaches the
 * server through the http.proxy system properties, which the second test first breaks and then
 * clears. RetryHandler, KeepAliveStrategy and JsonData are called directly, without any network.
 */
package com.philips.http;

import static org.junit.Assert.*;

import com.philips.air.PhsApplication;
import com.philips.air.ui.AppRunner;
import com.philips.http.HttpBase.ErrorCode;
import com.philips.http.HttpBase.HttpResult;
import com.philips.http.HttpTools.HttpCallback;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpVersion;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpToolsTest {
	private AppRunner runner;

	@Before
	public void setUp() throws Exception {
		runner = new AppRunner("src/test/resources/data");
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	/**
	 * The field is per instance, and JUnit makes a new instance for each test. That lets the error
	 * test point it at the server's own port without affecting other tests.
	 */
	private String host = "http://203.0.113.10";

	/** The callback's calls in order, marked when made on another thread than the caller's. */
	private List<String> request(String path) throws Exception {
		List<String> calls = new ArrayList<>();
		Thread caller = Thread.currentThread();
		PhsApplication.getInstance().getApiClient().request(host + path, new HttpCallback() {
			private void add(String s) {
				// A callback made on another thread gets an "other thread: " prefix. A list equal
				// to the plain strings therefore proves both calls came back on the calling
				// thread.
				calls.add(Thread.currentThread() == caller ? s : "other thread: " + s);
			}

			public void onFinish() { add("finish"); }

			public void onSuccess(HttpResult result) { add("success " + result.getMessage()); }

			public void onError(ErrorCode code, String message) { add(code + " " + message); }
		});
		// The boolean from waitFor is not checked here. If fewer than two calls arrive, the short
		// list fails the caller's assertEquals instead.
		AppRunner.waitFor(() -> calls.size() == 2);
		return calls;
	}

	@Test
	public void requestReachesTheStandInThroughTheProxyAndCallsBackOnTheCaller() throws Exception {
		// onFinish must come before onSuccess, and getMessage carries the server's message text.
		assertEquals(Arrays.asList("finish", "success 成功"), request("/app_new/pagestat.php?page=2"));
		// A null callback must be accepted. The server records requests by path alone, so the
		// query does not affect the count of one.
		PhsApplication.getInstance().getApiClient().request("http://203.0.113.10/app/index.php?tss=1", null);
		assertTrue(AppRunner.waitFor(() -> runner.server.requests("/app/index.php").size() == 1));
		// the app's client is registered, so closeAll shuts its connections
		HttpClientWrapper client = HttpClientFactory.getClient("");
		assertSame(client, HttpClientFactory.getClient(""));
		HttpClientFactory.closeAll();
		assertNotSame(client, HttpClientFactory.getClient(""));
	}

	@Test
	public void serverFailureUnreadableBodyAndNoConnectionReachOnError() throws Exception {
		// The server's error message reaches onError unchanged under ERROR_SERVER. A body that is
		// not JSON, and a failed connection, both come out as ERROR_UNKNOWN with a fixed message.
		assertEquals(Arrays.asList("finish", "ERROR_SERVER 请输入手机号码"), request("/app_new/lottery.php"));
		assertEquals(Arrays.asList("finish", "ERROR_UNKNOWN error unknown"), request("/images/none.png"));
		// A port the OS just handed out and that is closed again has nothing listening on it, so
		// sending the proxy there makes the connection fail.
		ServerSocket free = new ServerSocket(0);
		free.close();
		System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
		assertEquals(Arrays.asList("finish", "ERROR_UNKNOWN error unknown"), request("/app_new/pagestat.php"));
		// the proxy setting cleared, the client connects directly
		System.clearProperty("http.proxyHost");
		// With the proxy host gone the client connects straight to the given host, so the URL now
		// names the server's own loopback port.
		host = "http://127.0.0.1:" + runner.server.getPort();
		assertEquals(Arrays.asList("finish", "success 成功"), request("/app_new/pagestat.php"));
	}

	@Test
	public void retryAtMostTwiceNeverWithBodyOrHandshakeAndKeepAliveDefaultsTo30s() {
		// A plain IOException on execution 1 is retried, but not on execution 2. A POST is not
		// retried for an IOException, yet it is retried for NoHttpResponseException. An
		// SSLHandshakeException is never retried.
		RetryHandler retry = new RetryHandler();
		BasicHttpContext get = new BasicHttpContext(), post = new BasicHttpContext();
		get.setAttribute(ExecutionContext.HTTP_REQUEST, new HttpGet("http://203.0.113.10/"));
		post.setAttribute(ExecutionContext.HTTP_REQUEST, new HttpPost("http://203.0.113.10/"));
		assertTrue(retry.retryRequest(new IOException(), 1, get));
		assertFalse(retry.retryRequest(new IOException(), 2, get));
		assertFalse(retry.retryRequest(new IOException(), 1, post));
		assertTrue(retry.retryRequest(new NoHttpResponseException("none"), 1, post));
		assertFalse(retry.retryRequest(new SSLHandshakeException("bad"), 1, get));

		// Without a Keep-Alive header the duration is 30000 ms. With "timeout=5" it is 5 seconds
		// times 1000, that is 5000 ms.
		BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
		assertEquals(30000, new KeepAliveStrategy().getKeepAliveDuration(response, get));
		response.addHeader("Keep-Alive", "timeout=5");
		assertEquals(5000, new KeepAliveStrategy().getKeepAliveDuration(response, get));
	}

	@Test
	public void jsonDataReadsNestedValuesEmptyOnesAndNumbers() throws Exception {
		// Nested objects come back as JsonData and arrays as Lists; an inner array holds Integers.
		// An empty array gives null, and an empty object gives a JsonData with no values whose
		// absent keys read as "". The three ints must total 0, and a dash string reads as float 0.
		JsonData d = new JsonData(new JSONObject("{\"city\":{\"aqi\":\"123\"},\"list\":[{\"t\":7},[1,2]],"
				+ "\"none\":[],\"empty\":{},\"neg\":\"-5\",\"dec\":3.2,\"big\":3000000000,\"dash\":\"—\",\"f\":\"-2.5\"}"));
		assertEquals(123, ((JsonData) d.get("city")).getInt("aqi"));
		List<?> list = (List<?>) d.get("list");
		assertEquals(7, ((JsonData) list.get(0)).getInt("t"));
		assertEquals(Arrays.asList(1, 2), list.get(1));
		assertNull(d.get("none"));
		assertFalse(((JsonData) d.get("empty")).hasValues());
		assertEquals("", ((JsonData) d.get("empty")).getString("aqi"));
		assertEquals(0, d.getInt("neg") + d.getInt("dec") + d.getInt("missing"));
		assertEquals(3000000000L, d.getLong("big"));
		assertEquals(0f, d.getFloat("dash"), 0f);
		assertEquals(-2.5f, d.getFloat("f"), 0f);
		try {
			// 3000000000 is above the int maximum of 2147483647, so getInt must throw with the raw
			// value in brackets, while getLong reads it.
			d.getInt("big");
			fail();
		} catch (RuntimeException e) {
			assertEquals("parse int error [3000000000]", e.getMessage());
		}
	}
}
