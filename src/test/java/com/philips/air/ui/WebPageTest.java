/*
 * Drives WebActivity under Robolectric and checks its controls through the WebView shadow,
 * dialogs, toasts and started intents. Each test gets a fresh AppRunner on the test data folder,
 * and @After stops it even when an assertion fails. Tests reach WebActivity in one of two ways: a
 * "link" intent handed to IndexActivity, or AppUtils.openWebPage. openLink turns the next activity
 * IndexActivity starts into a running WebActivity. sharedText unwraps the chooser that the share
 * popup starts.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.philips.air.R;
import com.philips.air.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
	private AppRunner runner;
	private IndexActivity index;

	@Before
	public void setUp() throws Exception {
		runner = new AppRunner("src/test/resources/data");
		// start() returns the launched IndexActivity, which the tests then use as the sender of
		// intents and as the context for helpers.
		index = runner.start();
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	/** A "link" intent reaching the app opens the web page, as a push message does. */
	private WebActivity openLink() {
		// The intent is delivered with onNewIntent, as to an activity that is already running.
		// "link" is the page to load, and "sharelink" and "content" make up the share message, as
		// content, a space, then the share link.
		Intent link = new Intent(index, IndexActivity.class);
		link.putExtra("link", "http://example.com/a");
		link.putExtra("sharelink", "http://example.com/s");
		link.putExtra("content", "好文章");
		index.onNewIntent(link);
		// The next intent IndexActivity started is taken to be the one for WebActivity and is
		// passed to AppRunner.open to build that activity.
		Intent web = shadowOf(index).getNextStartedActivity();
		return AppRunner.open(WebActivity.class, web);
	}

	private static String sharedText(WebActivity web) {
		// Each call takes one started intent, so two shares are read in order. The text sits in
		// the ACTION_SEND intent wrapped in the chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void webPageLoadsShowsTitleAndMovesThroughHistory() {
		WebActivity web = openLink();
		View root = web.getWindow().getDecorView();
		WebView view = (WebView) web.findViewById(R.id.web_view);
		ShadowWebView shadow = shadowOf(view);
		assertEquals("http://example.com/a", shadow.getLastLoadedUrl());

		// The chrome client's title callback is invoked directly, as the WebView would do on a
		// loaded page, and the activity must copy the title into title_text_tv.
		shadow.getWebChromeClient().onReceivedTitle(view, "第一页");
		assertEquals("第一页", AppRunner.text(root, R.id.title_text_tv));

		// After these two pushes the second URL is current, so the first forward click must not
		// call goForward. Back then lands on the first URL and forward returns to the second.
		shadow.pushEntryToHistory("http://example.com/a");
		shadow.pushEntryToHistory("http://example.com/b");
		root.findViewById(R.id.web_forward_btn).performClick();
		assertEquals(0, shadow.getGoForwardInvocations());
		root.findViewById(R.id.web_back_btn).performClick();
		assertEquals("http://example.com/a", view.getUrl());
		root.findViewById(R.id.web_forward_btn).performClick();
		assertEquals("http://example.com/b", view.getUrl());

		// The one button stops while a page loads and reloads otherwise.
		shadow.getWebViewClient().onPageStarted(view, "http://example.com/b", null);
		assertEquals("停止", AppRunner.text(root, R.id.web_reload_btn));
		// While loading, the button reads "stop"; clicking it restores the "refresh" label without
		// a reload. Only the next click reloads, once.
		root.findViewById(R.id.web_reload_btn).performClick();
		assertEquals("刷新", AppRunner.text(root, R.id.web_reload_btn));
		assertEquals(0, shadow.getReloadInvocations());
		root.findViewById(R.id.web_reload_btn).performClick();
		assertEquals(1, shadow.getReloadInvocations());

		root.findViewById(R.id.web_close_btn).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void sharePopupSharesTheLinkAndContent() {
		WebActivity web = openLink();
		// The button is visible here because openLink supplied a "sharelink"; compare
		// pageWithoutShareHasNoShareButton.
		View share = web.findViewById(R.id.title_right_btn);
		assertEquals(View.VISIBLE, share.getVisibility());

		share.performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		// The first option shares the "content" extra, then shows a share-succeeded toast and
		// dismisses the popup.
		popup.findViewById(R.id.web_popup_option0_tv).performClick();
		assertEquals("好文章 http://example.com/s", sharedText(web));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(!popup.isShowing());

		share.performClick();
		// The second option puts the WebView's current title in front of the share link instead of
		// the content. The test reads that title from the view itself, so it matches whatever the
		// shadow reports.
		ShadowDialog.getLatestDialog().findViewById(R.id.web_popup_option1_tv).performClick();
		String title = ((WebView) web.findViewById(R.id.web_view)).getTitle();
		assertEquals(title + " http://example.com/s", sharedText(web));
	}

	@Test
	public void pageWithoutShareHasNoShareButton() {
		// A page opened this way carries no share link, and the share button must be GONE rather
		// than just invisible.
		com.philips.ui.helper.AppUtils.openWebPage(index, "http://example.com/c");
		WebActivity web = AppRunner.open(WebActivity.class, shadowOf(index).getNextStartedActivity());
		assertEquals(View.GONE, web.findViewById(R.id.title_right_btn).getVisibility());
	}

	@Test
	public void weChatCallbackActivityIsDeclaredForOtherApps() throws Exception {
		// getActivityInfo throws NameNotFoundException when the manifest lacks WXEntryActivity,
		// which is why the test declares Exception. The exported flag lets other apps start it.
		assertTrue(index.getPackageManager().getActivityInfo(new ComponentName(index, WXEntryActivity.class), 0).exported);
	}
}
