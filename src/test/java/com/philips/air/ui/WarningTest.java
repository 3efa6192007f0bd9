/*
 * Robolectric tests of the AQI warning page, opened as menu page 4. Six bars and six labels pick a
 * threshold, two check boxes switch the AQI warning and the time warning, and the title button
 * uploads the settings and, on success, stores them in ConfigPrefs. shownLevel reads the chosen
 * level back from which label is visible. The tests restart the app through the runner to check
 * what the page loads from the stored values. A failed upload must leave the stored values
 * unchanged, and the page shows them again when it is reopened.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.philips.air.R;
import com.philips.air.push.PushHelper;
import com.philips.ui.helper.ConfigPrefs;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The AQI warning page (menu page 4). */
@RunWith(RobolectricTestRunner.class)
public class WarningTest {
	/**
	 * Bar ids and label ids are kept in the same order, so index i is level i + 1 in both arrays.
	 */
	private static final int[] BARS = {R.id.waringaqi_value_1_tv, R.id.waringaqi_value_2_tv, R.id.waringaqi_value_3_tv,
			R.id.waringaqi_value_4_tv, R.id.waringaqi_value_5_tv, R.id.waringaqi_value_6_tv};
	private static final int[] LABELS = {R.id.waringaqi_value_1_label_tv, R.id.waringaqi_value_2_label_tv,
			R.id.waringaqi_value_3_label_tv, R.id.waringaqi_value_4_label_tv, R.id.waringaqi_value_5_label_tv,
			R.id.waringaqi_value_6_label_tv};
	private AppRunner runner;

	@Before
	public void setUp() throws Exception {
		runner = new AppRunner("src/test/resources/data");
		// Saved before the app starts so that it is the city sent with the settings.
		ConfigPrefs.addCity("杭州");
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	/**
	 * Opens menu page 4 through InfoScreensTest's helper and returns it typed as the warning
	 * fragment.
	 */
	static WarningAqiFragment openPage(IndexActivity activity) {
		return InfoScreensTest.page(activity, 4, WarningAqiFragment.class);
	}

	/** The level whose label shows; -1 unless exactly one shows. */
	static int shownLevel(WarningAqiFragment page) {
		int level = -1;
		for (int i = 0; i < 6; i++) {
			if (page.findView(LABELS[i]).getVisibility() == View.VISIBLE) {
				// The first visible label sets level to its index + 1. Any later visible label
				// turns the result into -2, so -2 means two or more labels show and -1 means none.
				level = level == -1 ? i + 1 : -2;
			}
		}
		return level;
	}

	@Test
	public void savedSettingsAreUploadedAndShownAgain() throws Exception {
		IndexActivity activity = runner.start();
		WarningAqiFragment page = openPage(activity);
		page.findView(R.id.waringaqi_value_5_tv).performClick();
		assertEquals(5, shownLevel(page));
		// The chosen bar is 15 dp tall and the others 10 dp. Density converts dp to pixels,
		// rounded because layout params hold whole pixels.
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals(Math.round(density * 15), page.findView(R.id.waringaqi_value_5_tv).getLayoutParams().height);
		assertEquals(Math.round(density * 10), page.findView(R.id.waringaqi_value_1_tv).getLayoutParams().height);
		// Each click toggles one switch. From the fresh state both end up checked, as the restart
		// below confirms.
		page.findView(R.id.warinaqi_value_tgbtn).performClick();
		page.findView(R.id.warinaqi_time_tgbtn).performClick();

		page.findView(R.id.warningaqi_settime_btn).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// With no stored time, the picker opens at 08:00 in 24-hour view.
		assertEquals(8, shadowOf(picker).getHourOfDay());
		assertEquals(0, shadowOf(picker).getMinute());
		assertTrue(shadowOf(picker).getIs24HourView());
		picker.updateTime(7, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Hours and minutes are shown padded to two digits.
		assertEquals("07:05", AppRunner.text(page.getView(), R.id.warningaqi_time_tv));

		page.findView(R.id.title_right_btn).performClick();
		final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		AppRunner.waitFor(() -> !progress.isShowing());
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		// The fake server's record for this device's push user id. Level 5 is sent as 300, the
		// time drops its colon, os is 2, and op is 1 while warnings are on.
		Map<String, String> sent = runner.server.settings(PushHelper.getUserId(activity));
		assertEquals("300", sent.get("aqi"));
		assertEquals("0705", sent.get("pushtime"));
		assertEquals("2", sent.get("os"));
		assertEquals("杭州", sent.get("city"));
		assertEquals("1", sent.get("op"));
		// Only after a successful upload does the page store the threshold and the "HH:mm" time.
		assertEquals(300, ConfigPrefs.getInt(ConfigPrefs.KEY_WARNING_AQI, 0));
		assertEquals("07:05", ConfigPrefs.getString(ConfigPrefs.KEY_WARNING_TIME, ""));

		// the app started again shows what was saved; both warnings off are saved as 0 and ""
		WarningAqiFragment again = openPage(runner.start());
		assertEquals(5, shownLevel(again));
		assertTrue(((CheckBox) again.findView(R.id.warinaqi_value_tgbtn)).isChecked());
		assertTrue(((CheckBox) again.findView(R.id.warinaqi_time_tgbtn)).isChecked());
		assertEquals("07:05", AppRunner.text(again.getView(), R.id.warningaqi_time_tv));
		again.findView(R.id.warinaqi_value_tgbtn).performClick();
		again.findView(R.id.warinaqi_time_tgbtn).performClick();
		again.findView(R.id.title_right_btn).performClick();
		// A stored AQI of 0 is the sign the second save finished.
		assertTrue(AppRunner.waitFor(() -> ConfigPrefs.getInt(ConfigPrefs.KEY_WARNING_AQI, -1) == 0));
		sent = runner.server.settings(PushHelper.getUserId(activity));
		// With both switches off, op is 2 and both aqi and pushtime are sent empty.
		assertEquals("2", sent.get("op"));
		assertEquals("", sent.get("aqi"));
		assertEquals("", sent.get("pushtime"));
		assertEquals("", ConfigPrefs.getString(ConfigPrefs.KEY_WARNING_TIME, null));

		WarningAqiFragment third = openPage(runner.start());
		// A stored 0 shows level 3 with both switches unchecked. With the time stored empty, the
		// picker falls back to 08:00.
		assertEquals(3, shownLevel(third));
		assertFalse(((CheckBox) third.findView(R.id.warinaqi_value_tgbtn)).isChecked());
		assertFalse(((CheckBox) third.findView(R.id.warinaqi_time_tgbtn)).isChecked());
		third.findView(R.id.warningaqi_settime_btn).performClick();
		assertEquals(8, shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getHourOfDay());
	}

	@Test
	public void levelsSetTheirThresholdAndStoredValuesShowTheirLevel() throws Exception {
		WarningAqiFragment page = openPage(runner.start());
		// Levels 1 to 6 map to thresholds 50, 100, 150, 200, 300 and 301.
		int[] thresholds = {50, 100, 150, 200, 300, 301};
		for (int i = 0; i < 6; i++) {
			page.findView(BARS[i]).performClick();
			assertEquals(i + 1, shownLevel(page));
			assertEquals(thresholds[i], page.aqiValue);
			// aqiValue is reset so the label click must set it again.
			page.aqiValue = 0;
			// (i + 3) % 6 picks the label three levels further on, wrapping round. For example i =
			// 4 clicks label index 1, which is level 2 with threshold 100.
			page.findView(LABELS[(i + 3) % 6]).performClick();
			assertEquals((i + 3) % 6 + 1, shownLevel(page));
			assertEquals(thresholds[(i + 3) % 6], page.aqiValue);
		}
		// A stored value shows the lowest level whose threshold is at least that value. So 51
		// shows level 2 (100) and 201 shows level 5 (300). A stored 0 shows level 3.
		int[] stored = {50, 51, 100, 150, 200, 201, 300, 301, 0};
		int[] levels = {1, 2, 2, 3, 4, 5, 5, 6, 3};
		for (int i = 0; i < stored.length; i++) {
			ConfigPrefs.putInt(ConfigPrefs.KEY_WARNING_AQI, stored[i]);
			page.loadSettings();
			assertEquals("stored " + stored[i], levels[i], shownLevel(page));
			// The AQI switch is checked only when the stored value is above 0.
			assertEquals(stored[i] > 0, ((CheckBox) page.findView(R.id.warinaqi_value_tgbtn)).isChecked());
		}
		// switched off, a stored 0 sends the shown level 3's 150 once the switch is turned on
		assertEquals(150, page.aqiValue);
	}

	@Test
	public void failedUploadKeepsTheSavedSettings() throws Exception {
		// Stored before the app starts, so the page opens at level 2 with the time warning on at
		// 09:30.
		ConfigPrefs.putInt(ConfigPrefs.KEY_WARNING_AQI, 100);
		ConfigPrefs.putString(ConfigPrefs.KEY_WARNING_TIME, "09:30");
		WarningAqiFragment page = openPage(runner.start());
		// Picks level 6 and turns the time warning off. Neither change is saved yet.
		page.findView(R.id.waringaqi_value_6_label_tv).performClick();
		page.findView(R.id.warinaqi_time_tgbtn).performClick();
		// With the server stopped, the upload fails.
		runner.server.stop();
		page.findView(R.id.title_right_btn).performClick();
		final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The progress dialog closes on failure as well.
		assertTrue(AppRunner.waitFor(() -> !progress.isShowing()));
		assertEquals(100, ConfigPrefs.getInt(ConfigPrefs.KEY_WARNING_AQI, 0));
		assertEquals("09:30", ConfigPrefs.getString(ConfigPrefs.KEY_WARNING_TIME, ""));
		// shown again from the menu, the page holds what was saved, not the unsaved choices
		IndexActivity activity = (IndexActivity) page.getActivity();
		// Switching to page 1 and back, with 100 ms of scheduler time after each switch, reshows
		// the page so it reloads the stored values.
		activity.showPage(1);
		AppRunner.advance(100);
		activity.showPage(4);
		AppRunner.advance(100);
		assertEquals(2, shownLevel(page));
		assertTrue(page.timeCheckBox.isChecked());
		assertEquals("09:30", page.timeTextView.getText().toString());
	}
}
