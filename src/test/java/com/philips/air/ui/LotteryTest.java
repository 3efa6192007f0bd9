/*
 * Tests the lottery screen reached from menu page 6. A blank number is refused before any request
 * is sent. The same number submitted twice first gets the server's success answer, then its
 * already-entered answer. runner.server.requests gives the form fields of each request to the
 * lottery path, in order.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.philips.air.PhsApplication;
import com.philips.air.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lottery of menu page 6. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
	private AppRunner runner;

	@Before
	public void setUp() throws Exception {
		runner = new AppRunner("src/test/resources/data");
	}

	@After
	public void tearDown() {
		runner.stop();
	}

	private static void submit(Activity lottery, String mobile) {
		((EditText) lottery.findViewById(R.id.lottery_contact_edt)).setText(mobile);
		lottery.findViewById(R.id.lottery_submit_tv).performClick();
	}

	@Test
	public void aNumberEntersOnceAndAnEmptyOneIsNotSent() throws Exception {
		Activity lottery = InfoScreensTest.open(InfoScreensTest.page(runner.start(), 6, Page6Fragment.class),
				R.id.page6_lottery_tv, LotteryActivity.class);
		assertEquals("抽奖", InfoScreensTest.title(lottery));
		// Two spaces count as empty, so the number is trimmed before it is checked.
		submit(lottery, "  ");
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		// The sleep leaves time for any request the tap might have sent to reach the server before
		// the list is checked empty.
		Thread.sleep(300);
		assertTrue(runner.server.requests("/app_new/lottery.php").isEmpty());

		for (String answer : new String[] {"提交成功", "该号码已参加"}) {
			submit(lottery, "13800000000");
			// Each submit shows a progress dialog that closes when the reply arrives; the toast
			// then holds that reply, success first and already entered second.
			final Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			assertTrue(AppRunner.waitFor(() -> !progress.isShowing()));
			assertEquals(answer, ShadowToast.getTextOfLatestToast());
		}
		List<Map<String, String>> sent = runner.server.requests("/app_new/lottery.php");
		// The first request carries the number and the app's deviceId.
		assertEquals("13800000000", sent.get(0).get("mobile"));
		assertEquals(PhsApplication.getInstance().deviceId, sent.get(0).get("deviceid"));
	}
}
