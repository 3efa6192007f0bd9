/*
 * Robolectric tests of WeatherFragment's city pager and the WeatherItemView pages it holds. They
 * cover fetching and caching each city's data, the AQI bands and advice, the trend chart and the
 * station map. start saves the cities, starts the app and waits for the first page's daily data.
 * texts, lines, legend and map read back what a page shows; lines reaches the chart's private
 * dataset field by reflection. The shadow geocoder returns 成都市 for every test, so when a location
 * is known, that city becomes the first page and carries the location flag.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.model.CityRecord;
import com.philips.http.JsonData;
import com.philips.ui.helper.AppUtils;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.ui.helper.ConfigPrefs;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The weather page, its trend chart and its station map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppRunner.PlaceGeocoder.class)
public class WeatherPageTest {
	private AppRunner runner;
	private IndexActivity activity;
	private WeatherFragment weather;

	@Before
	public void setUp() throws Exception {
		AppRunner.PlaceGeocoder.locality = "成都市";
		runner = new AppRunner("src/test/resources/data");
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	/** Starts the app with these saved cities and waits for the first page's AQI. */
	private View start(String... cities) throws Exception {
		// The cities are saved before the app starts, so they become the pager's pages in this
		// order, after any located city.
		ConfigPrefs.addCities(Arrays.asList(cities));
		activity = runner.start();
		weather = activity.homeFragment;
		assertTrue(AppRunner.waitFor(() -> weather.pages != null && weather.pages.get(0).cityData.today != null));
		return weather.pages.get(0);
	}

	/** The texts of the views (of a view group: of each row), joined by "|". */
	static String texts(View root, int... ids) {
		// For a view group, each child row adds the texts of its TextViews, joined by spaces and
		// trimmed, followed by a comma. The view itself then adds its own text (or nothing if it
		// is not a TextView) and a "|". For example, rows [a b] and [c] give "a b,c,|". Each child
		// of a group must itself be a ViewGroup.
		String s = "";
		for (int id : ids) {
			View v = root.findViewById(id);
			for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
				ViewGroup row = (ViewGroup) ((ViewGroup) v).getChildAt(i);
				for (int k = 0; k < row.getChildCount(); k++) {
					s += row.getChildAt(k) instanceof TextView ? ((TextView) row.getChildAt(k)).getText() + " " : "";
				}
				s = s.trim() + ",";
			}
			s += (v instanceof TextView ? ((TextView) v).getText() : "") + "|";
		}
		return s;
	}

	private String title() {
		return texts(weather.getView(), R.id.title_text_tv);
	}

	/** A swipe over the pager: dx < 0 goes to the next page. */
	private void swipe(float dx) {
		// Sends eleven events 10 ms apart, all at y 200: a down at x 300, nine moves, and an up at
		// 300 + dx. For example, dx = -200 ends at x 100, a drag to the left.
		for (int i = 0; i <= 10; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			weather.pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, 300 + dx * i / 10, 200, 0));
		}
		AppRunner.advance(0);
	}

	/** Requests for the city on the weather server's three paths, after 20 s of the app's time. */
	private int requestsAfterAWhile(String city) throws Exception {
		// Runs twenty steps of 1000 ms of app time, each followed by 50 ms of real sleep so
		// background requests can arrive.
		for (int i = 0; i < 20; i++) {
			AppRunner.advance(1000);
			Thread.sleep(50);
		}
		int n = 0;
		// Counts the requests that name the city, across all three paths.
		for (String path : new String[] { "/weather.php", "/", "/forecast3h.php" }) {
			n += runner.server.requests(path).stream().filter(q -> city.equals(q.get("city"))).count();
		}
		return n;
	}

	@Test
	public void weatherPagesLoadEachCityOnceAndStopAtAnUnknownCity() throws Exception {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Giving a known location makes the geocoded city the first page, ahead of the two saved
		// ones.
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, new Location(LocationManager.NETWORK_PROVIDER));
		final View page = start("西安", "拉萨");
		// Waits for the current temperature and the first slot of today's forecast.
		assertTrue(AppRunner.waitFor(() -> texts(page, R.id.city_jiancedian_1_wendu_tv, R.id.yubao_today_ll).startsWith("15℃|10:00")));
		View flag = weather.findView(R.id.title_flag_location);
		// the located city comes first and carries the flag
		assertEquals(3, weather.pages.size());
		assertEquals("成都|", title());
		assertEquals(View.VISIBLE, flag.getVisibility());
		assertEquals(R.drawable.weather03, shadowOf(((ImageView) page.findViewById(R.id.city_jiancedian_1_weather_icon_iv)).getDrawable()).getCreatedFromResId());
		// The week forecast shows six days, and today's forecast fills two time slots with the
		// other four shown as dashes.
		assertEquals("更新时间\n10:00|星期一 5℃~12℃ 北风1级,星期二 6℃~13℃ 北风2级,星期三 7℃~14℃ 北风3级,星期四 8℃~15℃ 北风1级,"
				+ "星期五 9℃~16℃ 北风2级,星期六 10℃~17℃ 北风3级,|160|轻度污染|" + AqiRemarkUtil.getAqiRemark(activity, 160)
				+ "|适宜户外活动|勿开窗|建议使用面罩|PM2.5 75|美国领事馆|180|PM2.5 140|10:00 15℃,13:00 17℃,-- --,-- --,-- --,-- --,|",
				texts(page, R.id.city_jiancedian_1_updatetime_tv, R.id.futureweek_ll, R.id.city_jiancedian_1_aqi_tv,
						R.id.city_jiancedian_1_status_tv, R.id.city_jiancedian_1_remark_tv, R.id.weather_item_biaozhi_1_tv,
						R.id.weather_item_biaozhi_2_tv, R.id.weather_item_biaozhi_3_tv, R.id.city_jiancedian_1_pm25_tv,
						R.id.city_jiancedian_2_name_tv, R.id.city_jiancedian_2_aqi_tv, R.id.city_jiancedian_2_pm25_tv, R.id.yubao_today_ll));
		assertEquals(View.VISIBLE, page.findViewById(R.id.city_jiancedian_2_rl).getVisibility());

		swipe(-200);
		assertEquals("西安|", title());
		assertEquals(View.GONE, flag.getVisibility());
		// The second city loads only after its page is reached, so its AQI is awaited.
		assertTrue(AppRunner.waitFor(() -> texts(weather.pages.get(1), R.id.city_jiancedian_1_aqi_tv).equals("50|")));
		// two weeks of a city with seven days: the days before them stay at 0
		weather.pages.get(1).findViewById(R.id.weather_item_lately_2week_tv).performClick();
		// The two-week line for a city with seven days of data: index 6 is 0 and index 13, the
		// last point, is 47.
		List<double[]> points = lines(weather.pages.get(1)).get(0).points;
		assertEquals("0.0 47.0", points.get(6)[1] + " " + points.get(13)[1]);
		// the unknown city shows nothing, and its failing requests are not repeated without end
		swipe(-200);
		assertEquals("拉萨|", title());
		// Two equal counts taken twenty seconds apart show that the retries stopped, and no more
		// than 12 were made in all.
		int lhasa = requestsAfterAWhile("拉萨");
		assertEquals(lhasa, requestsAfterAWhile("拉萨"));
		assertTrue(lhasa <= 12);
		assertEquals("--|--℃|", texts(weather.pages.get(2), R.id.city_jiancedian_1_aqi_tv, R.id.city_jiancedian_1_wendu_tv));
		// back on the first page, all cached: nothing is asked again
		swipe(200);
		swipe(200);
		assertEquals("成都|", title());
		assertEquals(3, requestsAfterAWhile("成都"));
	}

	@Test
	public void aqiBandsChangeLevelAndHealthAdviceAt50_100_150_200_300() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		WeatherItemView view = new WeatherItemView(app, "成都");
		view.cityData = new CityRecord();
		view.cityData.cityName = "成都";
		int[] aqis = { 50, 51, 100, 101, 150, 151, 200, 201, 300, 301 };
		String[] levels = { "优", "良", "轻微污染", "轻度污染", "中度污染", "重污染" };
		int[] icons = { R.id.weather_item_biaozhi_1_iv, R.id.weather_item_biaozhi_2_iv, R.id.weather_item_biaozhi_3_iv };
		for (int i = 0; i < aqis.length; i++) {
			// band = (i + 1) / 2 + 1 pairs each threshold with the value just above it. So 50 is
			// band 1, 51 and 100 are band 2, 101 and 150 are band 3, up to 301 as band 6.
			int band = (i + 1) / 2 + 1;
			// org.json accepts the single-quoted keys and values.
			view.cityData.today = new JsonData(new JSONObject("{'citynow':{'AQI':'" + aqis[i] + "','date':'2026-12-16 10:00:00'}}"));
			view.showAqi();
			// the outdoor advice changes above 200, the window above 100, the mask above 50
			boolean[] worse = { band > 4, band > 2, band > 1 };
			assertEquals(levels[band - 1] + (worse[0] ? "|避免户外活动" : "|适宜户外活动") + (worse[1] ? "|勿开窗" : "|可开窗")
					+ (worse[2] ? "|建议使用面罩|" : "|不用使用面罩|"), texts(view, R.id.city_jiancedian_1_status_tv,
							R.id.weather_item_biaozhi_1_tv, R.id.weather_item_biaozhi_2_tv, R.id.weather_item_biaozhi_3_tv));
			for (int k = 0; k < 3; k++) {
				// Icon names are built as detailicon_<advice 1 to 3>_<1 good, 2 worse>_<band>. For
				// example, band 3's window icon is detailicon_2_2_3.
				String name = "detailicon_" + (k + 1) + "_" + (worse[k] ? 2 : 1) + "_" + band;
				assertEquals(name, app.getResources().getIdentifier(name, "drawable", app.getPackageName()),
						shadowOf(((ImageView) view.findViewById(icons[k])).getDrawable()).getCreatedFromResId());
			}
		}
	}

	/** The lines of the chart the page shows now. */
	static List<XYSeries> lines(View page) throws Exception {
		// The chart is the first child of the chart container. Its dataset field is private, so it
		// is read by reflection.
		View chart = ((ViewGroup) page.findViewById(R.id.weather_item_jijiao_line_view)).getChildAt(0);
		Field f = chart.getClass().getDeclaredField("dataset");
		f.setAccessible(true);
		return ((XYMultipleSeriesDataset) f.get(chart)).series;
	}

	/** Name and colour of each line: red, green, blue, black; grey for none. */
	static String legend(View page) {
		String s = "";
		for (int id : new int[] { R.id.weather_item_jijiao_1_tv, R.id.weather_item_jijiao_2_tv, R.id.weather_item_jijiao_3_tv,
				R.id.weather_item_jijiao_4_tv }) {
			TextView tv = (TextView) page.findViewById(id);
			// Each slot is written as text/colour, with the colour as ARGB hex. For example, red
			// is ffff0000.
			s += tv.getText() + "/" + Integer.toHexString(tv.getCurrentTextColor()) + " ";
		}
		return s;
	}

	@Test
	public void trendChartFollowsRangeButtonsCompareSwitchAndLaterCities() throws Exception {
		final View page = start("成都", "西安");
		int[] buttons = { R.id.weather_item_lately_1week_tv, R.id.weather_item_lately_2week_tv, R.id.weather_item_lately_4week_tv };
		int[] days = { 7, 14, 28 };
		// 成都's AQI on day n of 28 is 10 * n: the line holds the last 7, 14 or 28 days
		for (int b : new int[] { 1, 2, 0 }) {
			page.findViewById(buttons[b]).performClick();
			List<double[]> points = lines(page).get(0).points;
			assertEquals(days[b], points.size());
			// The first point is day 29 - days at ten times that value. For example, 7 days start
			// at day 22 with 220. The last point is always day 28 at 280.
			assertEquals(10.0 * (29 - days[b]), points.get(0)[1], 0);
			assertEquals(280.0, points.get(days[b] - 1)[1], 0);
			for (int o = 0; o < 3; o++) {
				// The selected range button is blue (0xff5d9dec) and the others are grey.
				assertEquals(o == b ? 0xff5d9dec : 0xff999999, ((TextView) page.findViewById(buttons[o])).getCurrentTextColor());
			}
		}
		// compare: the other saved city is fetched and drawn, the places left show a dash
		page.findViewById(R.id.weather_item_bijiao_tgbtn).performClick();
		// Up to four lines, coloured red, green, blue and black in order. Unused slots show a dash
		// in grey.
		assertEquals("成都/ffff0000 西安/ff00ff00 ——/ff999999 ——/ff999999 ", legend(page));
		assertTrue(AppRunner.waitFor(() -> lines(page).get(1).points.get(6)[1] == 47));
		// The chart keeps four series even when only two have data. The compared city is fetched
		// once on the "/" path.
		assertEquals(4, lines(page).size());
		assertEquals(1, runner.server.requests("/").stream().filter(q -> "西安".equals(q.get("city"))).count());

		// a city added later: its AQI flags the first page, which redraws when shown again
		weather.findView(R.id.title_right2_btn).performClick();
		// Selecting a city in the search screen adds a third page, and the pager moves to that
		// page.
		AppRunner.open(SearchCityActivity2.class, shadowOf(activity).getNextStartedActivity()).selectCity("重庆");
		assertTrue(AppRunner.waitFor(() -> weather.pages.size() == 3 && weather.pages.get(2).cityData.today != null));
		assertEquals("重庆", weather.pages.get(2).cityName);
		assertEquals("重庆|", title());
		// Returning to page 0 and idling the main looper lets the page redraw. The new city takes
		// the green slot and 西安 moves to blue.
		weather.pager.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("成都/ffff0000 重庆/ff00ff00 西安/ff0000ff ——/ff999999 ", legend(page));
		assertEquals(37.0, lines(page).get(1).points.get(6)[1], 0);
		// Switching to 4 weeks keeps both compared cities' last values, now at index 27.
		page.findViewById(buttons[2]).performClick();
		assertEquals(37.0, lines(page).get(1).points.get(27)[1], 0);
		assertEquals(47.0, lines(page).get(2).points.get(27)[1], 0);
	}

	/**
	 * The map behind the page's MapView, which holds its markers and its centre.
	 */
	static BaiduMap map(View page) {
		return ((MapView) page.findViewById(R.id.weather_item_bdmap)).getMap();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void stationMapShowsOneValuePerTabAndGeocodesACityWithoutStations() throws Exception {
		View page = start("成都", "西安");
		// no location known: no page carries the flag
		assertEquals(View.GONE, weather.findView(R.id.title_flag_location).getVisibility());
		// the consulate and the station at 0,0 get no marker; the first station centres the map
		List<MarkerOptions> markers = map(page).getMarkers();
		// Only two stations get markers. The first station's longitude, 104.0, centres the map.
		assertEquals(2, markers.size());
		assertEquals(30.7, markers.get(0).getPosition().latitude, 1e-4);
		assertEquals(30.6, markers.get(1).getPosition().latitude, 1e-4);
		assertEquals(104.0, map(page).getMapStatus().target.longitude, 1e-4);
		int[] tabs = { R.id.weather_item_map_tab_aqi_tv, R.id.weather_item_map_tab_pm25hour_tv, R.id.weather_item_map_tab_pm25day_tv,
				R.id.weather_item_map_tab_pm10hour_tv, R.id.weather_item_map_tab_usaqi_tv };
		// as sent: "120μg/m³" is 120, the dashes "—" and "-" are 0
		int[][] values = { { 160, 45 }, { 120, 0 }, { 75, 0 }, { 250, 60 }, { 320, 30 } };
		for (int t = 0; t < tabs.length; t++) {
			page.findViewById(tabs[t]).performClick();
			// Each marker's icon must match, pixel for pixel through sameAs, a circle bitmap drawn
			// for the expected value. Native graphics mode is needed for real pixels.
			for (int m = 0; m < 2; m++) {
				assertTrue("tab " + t, map(page).getMarkers().get(m).getIcon().getBitmap().sameAs(AppUtils.createCircleMapBitmap(activity, values[t][m], 0)));
			}
			for (int o = 0; o < tabs.length; o++) {
				// The selected tab's background is blue and the others grey.
				assertEquals(o == t ? 0xff5d9dec : 0xff999999, ((ColorDrawable) page.findViewById(tabs[o]).getBackground()).getColor());
			}
		}
		// 西安 has no stations: the map is centred on the geocoded city
		swipe(-200);
		final View xian = weather.pages.get(1);
		assertTrue(AppRunner.waitFor(() -> map(xian).getMapStatus().target != null));
		// The centre must match the geocoded coordinates to within 1e-6, and the map has no
		// markers.
		assertEquals(34.26, map(xian).getMapStatus().target.latitude, 1e-6);
		assertEquals(108.94, map(xian).getMapStatus().target.longitude, 1e-6);
		assertEquals(0, map(xian).getMarkers().size());
	}
}
