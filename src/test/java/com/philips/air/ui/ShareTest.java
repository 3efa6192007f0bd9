/*
 * Robolectric tests of sharing. A share button on the home fragment or on a station card starts
 * ShareMenuActivity with a city, a type and a link whose query carries the shared values. The menu
 * then sends that link through a chooser, either as text or, when a saved screenshot exists, as an
 * image. setUp saves one city and waits until the first page is fully loaded. click, sent and
 * query unpack the intent at each hop: the started menu, the intent wrapped by the chooser, and
 * the link's decoded parameters.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.philips.air.R;
import com.philips.air.StoragePaths;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.ui.helper.ConfigPrefs;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Built on the data folder for each test and stopped in tearDown.
	 */
	private AppRunner runner;
	private IndexActivity index;
	private View page;

	@Before
	public void setUp() throws Exception {
		runner = new AppRunner("src/test/resources/data");
		ConfigPrefs.addCity("武汉");
		index = runner.start();
		// The test waits for the fragment, its pages, the second station icon's tag and the first
		// page's current data, so every click lands on a page that already holds data. The result
		// of waitFor is asserted, so a timeout fails here rather than later.
		assertTrue(AppRunner.waitFor(() -> index.homeFragment != null && index.homeFragment.pages != null
				&& AppStart.currentPage(index).findViewById(R.id.city_jiancedian_2_detail_share_iv).getTag() != null
				&& index.homeFragment.pages.get(0).cityData.current != null));
		page = AppStart.currentPage(index);
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	/**
	 * Clicks the button and returns the activity it started, failing unless that activity is the
	 * share menu. getNextStartedActivity removes the intent it returns, so each click needs
	 * exactly one call.
	 */
	private Intent click(View button) {
		button.performClick();
		Intent intent = shadowOf(index).getNextStartedActivity();
		assertEquals(ShareMenuActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * The menu wraps its send intent in a chooser. This checks the chooser's action and returns
	 * the intent stored under EXTRA_INTENT.
	 */
	private static Intent sent(ShareMenuActivity menu) {
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Takes everything after the first '?', splits it at '&', and splits each pair at its first
	 * '='. Only the value is percent-decoded. For example "?a=1&b=x%3Dy" gives a=1 and b=x=y. A
	 * repeated key keeps its last value.
	 */
	private static Map<String, String> query(String url) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		return params;
	}

	@Test
	public void weatherShareSavesTheScreenAndSharesLinkOrPicture() throws Exception {
		// The old screenshot is deleted first, so the length check below proves this click wrote a
		// new one.
		new File(StoragePaths.WEATHER_SCREEN_IMAGE).delete();
		Intent intent = click(index.homeFragment.getView().findViewById(R.id.title_right_btn));
		assertTrue(new File(StoragePaths.WEATHER_SCREEN_IMAGE).length() > 0);
		assertEquals("武汉", intent.getStringExtra("city"));
		assertEquals("0", intent.getStringExtra("type"));
		// the link carries the encoded city, weather, AQI and tips
		String url = intent.getStringExtra("url");
		assertTrue(url.startsWith("http://weather-share.example/air/?"));
		// Every character must be printable ASCII from 0x21 to 0x7e, so the Chinese text and any
		// spaces must arrive percent-encoded.
		assertTrue(url, url.matches("[\\x21-\\x7e]+"));
		assertTrue(url, url.contains("city=%E6%AD%A6%E6%B1%89"));
		Map<String, String> params = query(url);
		// Exactly four keys, so the link has nothing beyond city, weather, AQI and tips.
		assertEquals(4, params.size());
		assertEquals("武汉", params.get("city"));
		assertEquals("温度5℃~13℃阴", params.get("weather"));
		assertEquals("165", params.get("AQI"));
		assertEquals(AqiRemarkUtil.getTips(index, 165), params.get("tips"));

		// Clicking a menu entry finishes the menu, so the same intent opens it again for the
		// picture entry below.
		ShareMenuActivity menu = AppRunner.open(ShareMenuActivity.class, intent);
		assertEquals("分享武汉", AppRunner.text(menu.getWindow().getDecorView(), R.id.title_text_tv));
		menu.findViewById(R.id.share_menu_link_tv).performClick();
		// The link entry sends the city, a space and then the URL as text, and confirms with a
		// toast.
		assertEquals("武汉 " + url, sent(menu).getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(menu.isFinishing());

		menu = AppRunner.open(ShareMenuActivity.class, intent);
		menu.findViewById(R.id.share_menu_image_tv).performClick();
		Intent send = sent(menu);
		assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(new File(StoragePaths.WEATHER_SCREEN_IMAGE)),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void stationShareIconsShareTheirStationsAqi() throws Exception {
		// The first station card sends type 1 under the city's own name, and its link carries AQI
		// 165.
		Intent first = click(page.findViewById(R.id.city_jiancedian_1_detail_share_iv));
		assertEquals("1", first.getStringExtra("type"));
		assertEquals("武汉", first.getStringExtra("city"));
		assertEquals("165", query(first.getStringExtra("url")).get("AQI"));
		// no screenshot of this page was saved, so the picture is not offered
		assertEquals(View.GONE, AppRunner.open(ShareMenuActivity.class, first).findViewById(R.id.share_menu_image_tv).getVisibility());

		// The second card sends type 2 and uses the station's name as the city, with that
		// station's own AQI of 180 and the matching tips.
		Intent second = click(page.findViewById(R.id.city_jiancedian_2_detail_share_iv));
		assertEquals("2", second.getStringExtra("type"));
		assertEquals("武汉美国领事馆", second.getStringExtra("city"));
		Map<String, String> params = query(second.getStringExtra("url"));
		assertEquals("武汉美国领事馆", params.get("city"));
		assertEquals("180", params.get("AQI"));
		assertEquals(AqiRemarkUtil.getTips(index, 180), params.get("tips"));
	}
}
