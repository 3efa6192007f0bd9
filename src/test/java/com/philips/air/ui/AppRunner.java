package com.philips.air.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Runs the app as it starts: the backend stand-in on this machine, the platform proxy pointing at it,
 * then IndexActivity.
 */
public class AppRunner {
	/** The platform geocoder: every position is in locality; by name only 西安 is found. */
	@Implements(Geocoder.class)
	public static class PlaceGeocoder {
		static String locality;

		@Implementation
		protected List<Address> getFromLocation(double lat, double lon, int max) {
			Address a = new Address(Locale.CHINA);
			a.setLocality(locality);
			return Collections.singletonList(a);
		}

		@Implementation
		protected List<Address> getFromLocationName(String name, int max) {
			Address a = new Address(Locale.CHINA);
			a.setLatitude(34.26);
			a.setLongitude(108.94);
			return "西安".equals(name) ? Collections.singletonList(a) : Collections.<Address>emptyList();
		}
	}

	/** Every activity started through the runner; stop() destroys them. */
	private static final List<ActivityController<?>> started = new ArrayList<>();
	public BackendServer server;

	public AppRunner(String dataDir) throws Exception {
		// room enough on the storage, so the cache trim the app started leaves the test's files alone
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath(), 10000, 2000, 2000);
		server = BackendServer.start(new File(dataDir), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	public IndexActivity start() {
		return open(IndexActivity.class, null);
	}

	/** Starts an activity of the app, as the intent asks. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		return controller.get();
	}

	/**
	 * Lets the main looper and the request threads run until the condition holds (10 s at most).
	 */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Moves the main looper's clock on, running what was posted for that time. */
	public static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static String text(View root, int id) {
		View v = root.findViewById(id);
		return v instanceof TextView ? ((TextView) v).getText().toString() : "";
	}

	public void stop() {
		for (ActivityController<?> controller : started) {
			controller.pause().stop().destroy();
		}
		started.clear();
		server.stop();
	}
}
