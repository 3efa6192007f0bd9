/*
 * Tests the side menu of IndexActivity against the banner-data set. Every menu entry shows its
 * fragment in content_frame and closes the menu, and the menu banner offers a download. The
 * feedback, about and contact pages start mail, rating and dial intents. click taps a view and
 * then calls waitFor. started reports the next started intent as a short class name, or as action
 * and data when it has no component. resolves registers an app for an intent so the package
 * manager can resolve it.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.philips.air.R;
import com.philips.ui.helper.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The side menu: its entries, the pages' entries and the menu banner. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private AppRunner runner;
	private IndexActivity activity;

	@Before
	public void setUp() throws Exception {
		runner = new AppRunner("src/test/resources/banner-data");
		activity = runner.start();
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	private void click(int id) throws Exception {
		activity.findViewById(id).performClick();
		AppRunner.waitFor(() -> true);
	}

	private String started() {
		Intent i = shadowOf(activity).getNextStartedActivity();
		// Intents with no component are reported as the action, a space and the data URI.
		return i.getComponent() != null ? i.getComponent().getShortClassName() : i.getAction() + " " + i.getData();
	}

	private void resolves(Intent intent) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "other.app";
		info.activityInfo.name = "other.app.Main";
		// The fake activity is added to the activity's package manager, so a query for this intent
		// finds an app before the tap.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	@Test
	public void everyEntryShowsItsPageAndTheMenuBannerOffersTheDownload() throws Exception {
		// entries and types pair up by index: the i-th entry must leave the i-th fragment type
		// showing.
		int[] entries = { R.id.menu_contact_tv, R.id.menu_about_tv, R.id.menu_feedback_tv, R.id.menu_lottery_tv,
				R.id.menu_product_tv, R.id.menu_warning_tv, R.id.menu_mycity_tv, R.id.menu_knowledge_tv, R.id.menu_weather_tv };
		Class<?>[] types = { Page10Fragment.class, Page9Fragment.class, Page7Fragment.class, Page6Fragment.class,
				Page5Fragment.class, WarningAqiFragment.class, CityListFragment.class, Page2Fragment.class, WeatherFragment.class };
		SlidingMenu menu = activity.getSlidingMenu();
		// the weather page's 菜单 button opens the menu and closes it again
		activity.homeFragment.findView(R.id.title_left_btn).performClick();
		assertTrue(menu.isMenuShowing());
		activity.homeFragment.findView(R.id.title_left_btn).performClick();
		assertFalse(menu.isMenuShowing());
		for (int i = 0; i < entries.length; i++) {
			menu.showMenu();
			click(entries[i]);
			assertFalse(menu.isMenuShowing());
			for (Fragment f : activity.getFragmentManager().getFragments()) {
				if (f.getId() == R.id.content_frame) {
					// For each fragment in content_frame, being visible must match being of the
					// expected type, so exactly that one is shown.
					assertEquals(types[i].getSimpleName(), f.getClass() == types[i], !f.isHidden());
				}
			}
		}

		// The menu banner loads from the server; 3000 after it arrives, its dialog is the latest
		// alert.
		assertTrue(AppRunner.waitFor(() -> activity.menuFragment.banner != null));
		AppRunner.advance(3000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新版本上线", shadowOf(dialog).getTitle().toString());
		// The positive button opens the download page with ACTION_VIEW; showBanner then brings the
		// dialog back so the negative button can be shown to dismiss it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRunner.waitFor(() -> true);
		assertEquals("android.intent.action.VIEW http://203.0.113.10/d.html", started());
		activity.menuFragment.showBanner();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppRunner.waitFor(() -> true);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void feedbackAboutAndContactPagesStartTheirIntents() throws Exception {
		click(R.id.menu_feedback_tv);
		click(R.id.page7_send_tv);
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.page7_feedback_edt)).setText("很好用");
		// The started intent wraps the mail intent in EXTRA_INTENT; the address and the typed text
		// are read from the wrapped one.
		resolves(new Intent(Intent.ACTION_SEND).setType("plain/text"));
		click(R.id.page7_send_tv);
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));

		click(R.id.menu_about_tv);
		// The about page shows the version code after 版本 and a space, and the rate button views
		// the market details of this package.
		assertEquals("版本 " + AppUtils.getVersionCode(activity), AppRunner.text(activity.getWindow().getDecorView(), R.id.page9_version_tv));
		resolves(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		click(R.id.page9_rate_tv);
		assertEquals("android.intent.action.VIEW market://details?id=com.philips.air", started());

		click(R.id.menu_contact_tv);
		// The contact page starts ACTION_DIAL with the number, and its mail entry uses the same
		// wrapped intent as feedback.
		click(R.id.page10_call_tv);
		assertEquals("android.intent.action.DIAL tel:400-000-0000", started());
		click(R.id.page10_mail_tv);
		mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("service@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
