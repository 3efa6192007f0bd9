/*
 * Tests the knowledge screens opened from menu page 2, and holds helpers that the other menu page
 * tests reuse. page shows a menu page and finds its fragment. open taps an entry and builds the
 * activity it started. checkItemsAndBack opens and closes each numbered row, then leaves through
 * the back button. Each screen is checked for its title, rows whose text and arrow toggle
 * together, and finishing on back.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.philips.air.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The air knowledge screens of menu page 2 (helpers shared by the menu page tests). */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
	private AppRunner runner;

	@Before
	public void setUp() throws Exception {
		runner = new AppRunner("src/test/resources/data");
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	/** Shows menu page n and returns its fragment. */
	static <T extends Fragment> T page(IndexActivity index, int n, Class<T> type) {
		// The fragments are searched only after AppRunner.advance(0); the first one of the wanted
		// type is returned, or null if none exists.
		index.showPage(n);
		AppRunner.advance(0);
		for (Fragment f : index.getFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	/** Taps an entry of the page and starts the screen it asks for. */
	static Activity open(Fragment page, int entry, Class<? extends Activity> screen) {
		page.getView().findViewById(entry).performClick();
		return started(page.getActivity(), screen);
	}

	/** Starts the screen the activity asked for last. */
	static Activity started(Activity from, Class<? extends Activity> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Also pops the for-result record, if there is one, so that later
		// getNextStartedActivityForResult calls, as in ProductsTest, see only newer starts.
		shadowOf(from).getNextStartedActivityForResult();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return AppRunner.open(screen, intent);
	}

	static String title(Activity a) {
		return AppRunner.text(a.getWindow().getDecorView(), R.id.title_text_tv);
	}

	static void checkItemsAndBack(Activity a, String prefix, int count) {
		for (int i = 1; i <= count; i++) {
			// Ids are looked up by name: prefix, index and then _rl, _iv or _tv, such as
			// outdoor_item_3_rl; getIdentifier gives 0 for a name that does not exist.
			View row = a.findViewById(a.getResources().getIdentifier(prefix + i + "_rl", "id", a.getPackageName()));
			ImageView arrow = a.findViewById(a.getResources().getIdentifier(prefix + i + "_iv", "id", a.getPackageName()));
			View text = a.findViewById(a.getResources().getIdentifier(prefix + i + "_tv", "id", a.getPackageName()));
			assertEquals(View.GONE, text.getVisibility());
			row.performClick();
			assertEquals(prefix + i, View.VISIBLE, text.getVisibility());
			// getCreatedFromResId tells which drawable the arrow was loaded from: arrowup while
			// the text is open and arrowdown once it is closed.
			assertEquals(R.drawable.arrowup, shadowOf(arrow.getDrawable()).getCreatedFromResId());
			row.performClick();
			assertEquals(View.GONE, text.getVisibility());
			assertEquals(R.drawable.arrowdown, shadowOf(arrow.getDrawable()).getCreatedFromResId());
		}
		a.findViewById(R.id.title_left_btn).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void knowledgeScreensShowAndToggleTheirTexts() throws Exception {
		Page2Fragment page = page(runner.start(), 2, Page2Fragment.class);
		Activity a = open(page, R.id.page2_outdoor_air_tv, OutdoorAirActivity.class);
		assertEquals("室外空气质量颜色说明", title(a));
		checkItemsAndBack(a, "outdoor_item_", 6);

		a = open(page, R.id.page2_indoor_air_tv, IndoorAirActivity.class);
		assertEquals("室内空气水平颜色说明", title(a));
		checkItemsAndBack(a, "innerdoor_item_", 4);

		a = open(page, R.id.page2_indoor_pollutants_tv, IndoorPollutantsActivity.class);
		assertEquals("室内污染物", title(a));
		// The path runs from the content view to its first child and then that child's second
		// child; the first TextView in it must hold the pollutants string.
		ViewGroup body = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		assertEquals(a.getString(R.string.indoor_pollutants_text), ((TextView) body.getChildAt(0)).getText().toString());
		// A count of 0 skips the rows and only checks that the back button finishes the screen.
		checkItemsAndBack(a, "", 0);
	}
}
