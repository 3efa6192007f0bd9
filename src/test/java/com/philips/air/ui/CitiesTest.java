/*
 * Tests the user's cities. It searches for a city from the weather page, and on the city list page
 * it turns location off and on, deletes cities and drags one to the top. After each change, the
 * saved list in ConfigPrefs and the weather pager must agree. PlaceGeocoder is installed as a
 * shadow, and its locality is set before each start. startWith saves cities before starting the
 * app. assertPages compares the saved list with each page in turn. openList, delete and touch
 * drive the list page and its DragSortListView.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mobeta.android.dslv.DragSortListView;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.ui.helper.ConfigPrefs;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppRunner.PlaceGeocoder.class)
public class CitiesTest {
	private AppRunner runner;
	private IndexActivity activity;

	@Before
	public void setUp() throws Exception {
		// The locality the geocoder shadow reports; the app then shows it as 苏州, as the cityName
		// check later proves.
		AppRunner.PlaceGeocoder.locality = "苏州市";
		runner = new AppRunner("src/test/resources/data");
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	/**
	 * The cities are saved before start so the weather pager is built from them; the wait covers
	 * both the fragment and its page list being created.
	 */
	private IndexActivity startWith(String... cities) throws Exception {
		ConfigPrefs.addCities(Arrays.asList(cities));
		activity = runner.start();
		assertTrue(AppRunner.waitFor(() -> activity.homeFragment != null && activity.homeFragment.pages != null));
		return activity;
	}

	private String title() {
		return AppRunner.text(activity.homeFragment.getView(), R.id.title_text_tv);
	}

	@Test
	public void searchFromTheWeatherPageAddsTheCitysPage() throws Exception {
		startWith("南京");
		// The title's second right button starts the search screen, and AppRunner.open builds that
		// activity from the captured intent.
		activity.homeFragment.findView(R.id.title_right2_btn).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		SearchCityActivity2 search = AppRunner.open(SearchCityActivity2.class, intent);
		EditText edit = (EditText) search.findViewById(R.id.search_city_edt);
		View button = search.findViewById(R.id.search_city_btn);
		// Three searches in turn: an empty query toasts a prompt to enter a city, 巴黎 toasts that
		// no city was found, and 苏 matches exactly one city.
		button.performClick();
		assertEquals("请输入城市名称", ShadowToast.getTextOfLatestToast());
		edit.setText("巴黎");
		button.performClick();
		assertEquals("没有找到该城市", ShadowToast.getTextOfLatestToast());
		edit.setText("苏");
		button.performClick();
		ListView results = (ListView) search.findViewById(R.id.search_city_result_lv);
		assertEquals(1, results.getAdapter().getCount());
		// Picking the row finishes the search and appends 苏州 after 南京; the pager then shows its
		// page, and 88 is the AQI the data gives 苏州.
		results.performItemClick(null, 0, 0);

		assertTrue(search.isFinishing());
		assertEquals(Arrays.asList("南京", "苏州"), ConfigPrefs.getCityList());
		assertTrue(AppRunner.waitFor(() -> "苏州".equals(title()) && "88".equals(AppRunner.text(AppStart.currentPage(activity),
				R.id.city_jiancedian_1_aqi_tv))));
		assertEquals(2, activity.homeFragment.pages.size());
		assertEquals("苏州", activity.homeFragment.pages.get(1).cityName);
	}

	/** AQI and temperature of each city at the stand-in. */
	private static final Map<String, String> SHOWN = Map.of("苏州", "88|6℃|", "南京", "45|5℃|", "杭州", "123|7℃|",
			"武汉", "165|9℃|", "成都", "160|15℃|");

	/** Back on the weather page: the saved list, and each page, swiped through, shows its own city. */
	private void assertPages(String... cities) throws Exception {
		// A short advance lets changes from the list page reach ConfigPrefs and the pager before
		// the comparison.
		AppRunner.advance(100);
		assertEquals(Arrays.asList(cities), ConfigPrefs.getCityList());
		WeatherFragment weather = activity.homeFragment;
		assertTrue(AppRunner.waitFor(() -> weather.pages.size() == cities.length));
		for (int i = 0; i < cities.length; i++) {
			// Each page is brought into view in turn so the title shows its city; the wait gives
			// its data time to load. SHOWN holds the values in the form WeatherPageTest.texts
			// returns them.
			weather.pager.setCurrentItem(i);
			View page = weather.pages.get(i);
			String city = cities[i];
			assertTrue(city, AppRunner.waitFor(() -> city.equals(title()) && SHOWN.get(city).equals(
					WeatherPageTest.texts(page, R.id.city_jiancedian_1_aqi_tv, R.id.city_jiancedian_1_wendu_tv))));
		}
	}

	private CityListFragment openList() {
		// The city list is menu page 3.
		return InfoScreensTest.page(activity, 3, CityListFragment.class);
	}

	/** Taps a row's delete button in edit mode. */
	private static void delete(DragSortListView lv, int row) {
		// getChildAt counts on-screen rows, so row equals the list position only while the list is
		// not scrolled.
		lv.getChildAt(row).findViewById(R.id.mycity_delete_rl).performClick();
		AppRunner.advance(100);
	}

	@Test
	public void myCitiesReorderLocationAndDeleteAndThePagesFollow() throws Exception {
		LocationManager lm = (LocationManager) PhsApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(31.3);
		here.setLongitude(120.6);
		// The last known network location is set before start, so the app locates and puts 苏州
		// ahead of the four saved cities.
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		startWith("南京", "杭州", "武汉", "成都");
		assertEquals("苏州", PhsApplication.getInstance().cityName);
		assertPages("苏州", "南京", "杭州", "武汉", "成都");

		CityListFragment list = openList();
		// With location on, the current-city row shows the located city, and the title's right
		// button starts the search screen.
		assertEquals(View.VISIBLE, list.findView(R.id.mycity_currentcity_rl).getVisibility());
		assertEquals("苏州", AppRunner.text(list.getView(), R.id.mycity_currentname_tv));
		list.findView(R.id.title_right_btn).performClick();
		assertEquals(SearchCityActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// the location off and on again: the located city's page comes back first
		list.findView(R.id.mycity_location_tgbtn).performClick();
		// Turning the toggle off writes KEY_ENABLE_LOCATION at once and hides the current-city
		// row; the default of true means a missing key would also fail this check.
		assertFalse(ConfigPrefs.getBoolean(ConfigPrefs.KEY_ENABLE_LOCATION, true));
		assertEquals(View.GONE, list.findView(R.id.mycity_currentcity_rl).getVisibility());
		list.findView(R.id.title_left_btn).performClick();
		assertPages("南京", "杭州", "武汉", "成都");
		openList().findView(R.id.mycity_location_tgbtn).performClick();
		list.findView(R.id.title_left_btn).performClick();
		assertPages("苏州", "南京", "杭州", "武汉", "成都");

		// edit mode: delete a city in the middle
		DragSortListView lv = (DragSortListView) openList().findView(R.id.mycity_lv);
		// The second right button enters edit mode, which shows the delete control on each row.
		list.findView(R.id.title_right2_btn).performClick();
		AppRunner.advance(100);
		// The toast names 杭州, so row 0 is 南京: the located 苏州 appears in the saved list but not
		// among the list's rows.
		delete(lv, 1);
		assertEquals("杭州 已删除", ShadowToast.getTextOfLatestToast());
		list.findView(R.id.title_left_btn).performClick();
		assertPages("苏州", "南京", "武汉", "成都");

		// drag 成都 to the top, then delete 南京 in the same visit: the drag is kept
		openList();
		// A long press on row 2 (成都) starts a drag, and moving over row 0 and releasing there puts
		// it first. The rows are then 成都, 南京, 武汉, so deleting row 1 removes 南京.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(2), 2, 0);
		touch(lv, MotionEvent.ACTION_MOVE, lv.getChildAt(0));
		touch(lv, MotionEvent.ACTION_UP, lv.getChildAt(0));
		list.findView(R.id.title_right2_btn).performClick();
		AppRunner.advance(100);
		delete(lv, 1);
		list.findView(R.id.title_left_btn).performClick();
		assertPages("苏州", "成都", "武汉");

		// location off: delete the first city; the last city stays
		openList().findView(R.id.mycity_location_tgbtn).performClick();
		list.findView(R.id.title_left_btn).performClick();
		AppRunner.advance(100);
		openList().findView(R.id.title_right2_btn).performClick();
		AppRunner.advance(100);
		delete(lv, 0);
		delete(lv, 0);
		assertEquals("唯一城市不可删除", ShadowToast.getTextOfLatestToast());
		// Returning through the menu's weather entry, rather than the title button, must apply the
		// edits as well.
		activity.menuFragment.findView(R.id.menu_weather_tv).performClick();
		assertPages("武汉");
	}

	/**
	 * Builds a single-pointer event at the list's horizontal middle and the vertical centre of the
	 * over row, in the list's own coordinates; recycle returns the event to the pool afterwards.
	 */
	private static void touch(View v, int action, View over) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, v.getWidth() / 2f, over.getTop() + over.getHeight() / 2f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
