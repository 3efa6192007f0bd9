package com.philips.air.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.philips.air.R;
import com.philips.ui.helper.ConfigPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private AppRunner runner;

	@Before
	public void setUp() throws Exception {
		runner = new AppRunner("src/test/resources/data");
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	@Test
	public void weatherPageShowsTheSavedCitysAqiAndTemperature() throws Exception {
		ConfigPrefs.addCity("杭州");
		final IndexActivity activity = runner.start();
		AppRunner.waitFor(() -> activity.homeFragment != null && activity.homeFragment.pages != null
				&& AppRunner.text(AppStart.currentPage(activity), R.id.city_jiancedian_1_wendu_tv).equals("7℃")
				&& AppRunner.text(AppStart.currentPage(activity), R.id.city_jiancedian_1_aqi_tv).equals("123"));
		View page = AppStart.currentPage(activity);
		assertEquals("杭州", AppRunner.text(activity.getWindow().getDecorView(), R.id.title_text_tv));
		assertEquals("123", AppRunner.text(page, R.id.city_jiancedian_1_aqi_tv));
		assertEquals("轻微污染", AppRunner.text(page, R.id.city_jiancedian_1_status_tv));
		assertEquals("7℃", AppRunner.text(page, R.id.city_jiancedian_1_wendu_tv));
	}
}
