/*
 * Robolectric tests of IndexActivity's start-up work against the banner data set. They cover the
 * device report to the server, locating the city, the welcome image, the once-a-day rating prompt,
 * pressing back twice to exit, and the link extra that opens WebActivity. setUp sets the shadow
 * geocoder's locality before the runner is built. ClickThrottle.lastMessageTime is a static that
 * outlives a test, so it is zeroed both before and after each test to keep one test's back-key
 * timing from reaching the next.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.push.PushHelper;
import com.philips.ui.helper.ClickThrottle;
import com.philips.ui.helper.ConfigPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, the comments prompt, back to exit and the "link" intent. */
@RunWith(RobolectricTestRunner.class)
public class StartExtrasTest {
	private AppRunner runner;

	@Before
	public void setUp() throws Exception {
		// Set before the runner exists so that any geocoding at start sees this locality. The app
		// saves the city without the trailing 市.
		AppRunner.PlaceGeocoder.locality = "杭州市";
		runner = new AppRunner("src/test/resources/banner-data");
		// Zeroed so every test starts with a clear throttle.
		ClickThrottle.lastMessageTime = 0;
	}

	@After
	public void tearDown() {
		runner.stop();
		ClickThrottle.lastMessageTime = 0;
	}

	@Test
	@Config(shadows = AppRunner.PlaceGeocoder.class)
	public void startReportsTheDeviceLocatesAndHidesTheWelcomeImage() throws Exception {
		LocationManager lm = (LocationManager) PhsApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
		// A last known network location, even with default coordinates, is enough to start
		// locating. The shadow geocoder then supplies the city.
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, new Location(LocationManager.NETWORK_PROVIDER));
		final IndexActivity activity = runner.start();
		View welcome = activity.findViewById(R.id.welcome_iv);
		assertEquals(View.VISIBLE, welcome.getVisibility());
		// Three server-side signs that start-up ran: exactly one device report, a page-stat hit
		// with page 12 and item 1, and a weather request for the located city.
		assertTrue(AppRunner.waitFor(() -> runner.server.requests("/app/index.php").size() == 1
				&& runner.server.requests("/app_new/pagestat.php").stream()
						.anyMatch(q -> "12".equals(q.get("page")) && "1".equals(q.get("item")))
				&& runner.server.requests("/weather.php").toString().contains("city=杭州")));
		Map<String, String> report = runner.server.requests("/app/index.php").get(0);
		// The report carries channel 1, the application's device id as idfa, and the non-empty
		// push user id as devicetoken.
		assertEquals("1", report.get("channelid"));
		assertEquals(PhsApplication.getInstance().deviceId, report.get("idfa"));
		assertFalse(PushHelper.getUserId(activity).isEmpty());
		assertEquals(PushHelper.getUserId(activity), report.get("devicetoken"));
		// The located city is saved at the head of the city list.
		assertEquals("杭州", ConfigPrefs.getCityList().get(0));
		// Advancing 3000 ms of scheduler time lets the welcome image hide.
		AppRunner.advance(3000);
		assertEquals(View.GONE, welcome.getVisibility());
		// back in the app later: the welcome image does not show again
		activity.onResume();
		assertEquals(View.GONE, welcome.getVisibility());
	}

	@Test
	public void commentsPromptShowsOnceADay() throws Exception {
		runner.start();
		assertTrue(AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("去应用市场评个分吧", shadowOf(prompt).getMessage().toString());
		// Showing the prompt stamps today's date in yyyy-MM-dd form under KEY_SHOW_COMMEND_DATE.
		// That stamp is what blocks a second prompt on the same day.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				ConfigPrefs.getString(ConfigPrefs.KEY_SHOW_COMMEND_DATE, ""));
		// No app store is installed in the test environment, so the positive button ends in the
		// toast checked below.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRunner.waitFor(() -> "您本地没有安装应用市场".equals(ShadowToast.getTextOfLatestToast())));

		// the banner going asks again: no second prompt today
		AppRunner.advance(7000);
		// Two getcomments requests show the check ran again after the 7000 ms advance.
		assertTrue(AppRunner.waitFor(() -> runner.server.requests("/app_new/getcomments.php").size() == 2));
		// Waits one real second and ignores the result, giving a late dialog time to appear before
		// the count.
		final long end = System.currentTimeMillis() + 1000;
		AppRunner.waitFor(() -> System.currentTimeMillis() > end);
		// ShadowDialog counts every dialog shown during the test. The count is taken after the
		// wait, so a prompt arriving late would raise it.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void backTwiceFinishesAndALinkOpensTheWebPage() throws Exception {
		// A new IndexActivity given link and content extras starts WebActivity at once, passing
		// the link as url and the content as sharecontent.
		Intent link = new Intent().putExtra("link", "http://203.0.113.10/l.html").putExtra("content", "看看");
		IndexActivity linked = AppRunner.open(IndexActivity.class, link);
		Intent web = shadowOf(linked).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://203.0.113.10/l.html", web.getStringExtra("url"));
		assertEquals("看看", web.getStringExtra("sharecontent"));
		// back from the web page: the weather page of the saved cities
		assertTrue(AppRunner.waitFor(() -> "上海".equals(AppRunner.text(linked.homeFragment.getView(), R.id.title_text_tv))));

		// An activity that is already running handles the same extra in onNewIntent.
		final IndexActivity activity = runner.start();
		activity.onNewIntent(new Intent().putExtra("link", "http://203.0.113.10/n.html"));
		assertEquals("http://203.0.113.10/n.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press shows the exit hint and records the press time in
		// ClickThrottle.lastMessageTime.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// Moving that time 2100 ms into the past puts the next press outside the double-press
		// window. So the second press does not finish the activity, and the third press, right
		// after it, does.
		ClickThrottle.lastMessageTime -= 2100;
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}
}
