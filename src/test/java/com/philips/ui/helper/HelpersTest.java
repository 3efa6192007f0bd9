/*
 * Tests the ui.helper utilities under Robolectric against the application context. The pixel,
 * name, installAppFor and started helpers turn drawables, package-manager entries and started
 * intents into plain values for the assertions. Tests that compare bitmap pixels run with native
 * graphics, so the drawing is real. ClickThrottle's static times are set directly, because its
 * checks compare them with the wall clock.
 */
package com.philips.ui.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.philips.air.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	private final android.content.Context app = RuntimeEnvironment.getApplication();

	private int pixel(String drawable, int x, int y) {
		// The drawable is found by name through ResourceUtils, and one pixel of it serves as the
		// reference for the generated bitmaps.
		return BitmapFactory.decodeResource(app.getResources(), ResourceUtils.getDrawableId(app, drawable)).getPixel(x, y);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aqiBandsPickColourIconGaugeAndCircleMap() {
		// Band i runs from the previous top plus one (0 for the first) up to tops[i], for example
		// 101 to 150. The assertNotEquals checks that the colour changes at each lower edge: 100
		// against 101, and 501 against 0 for the first band.
		int[] tops = {50, 100, 150, 200, 300, 500};
		for (int i = 0; i < 6; i++) {
			int low = i == 0 ? 0 : tops[i - 1] + 1;
			assertNotEquals(AppUtils.getAqiColor(i == 0 ? 501 : low - 1), AppUtils.getAqiColor(low));
			for (int aqi : new int[] {low, tops[i]}) {
				assertEquals(AppUtils.getAqiColor(low), AppUtils.getAqiColor(aqi));
				// Icons are picked by band top and by city. 广州 and 上海市 (the latter with its
				// suffix) have their own sets, and any other city falls back to the generic set,
				// whose name part is removed by name().
				assertEquals("_guangzhou_" + tops[i] + " _shanghai_" + tops[i] + " _" + tops[i], name(AppUtils.getCityAqiIcon("广州", aqi))
						+ " " + name(AppUtils.getCityAqiIcon("上海市", aqi)) + " " + name(AppUtils.getCityAqiIcon("杭州", aqi)));
				// the needle, 50 px up in the art, turns from -150 degrees (AQI 0) to 180 (AQI 500)
				Bitmap gauge = AppUtils.createGaugeBitmap(app, aqi);
				// For AQI 250 the angle is -150 + 250 × 330 / 500 = 15 degrees, so the needle tip
				// is about 12.9 px right of centre and 48.3 px up. y is subtracted because bitmap
				// rows grow downward.
				double angle = Math.toRadians(-150 + aqi * 330 / 500.0);
				assertEquals(pixel("aircircle" + (i + 1), 100, 50), gauge.getPixel((int) Math.round(gauge.getWidth() / 2.0 + 50 * Math.sin(angle)),
						(int) Math.round(gauge.getHeight() / 2.0 - 50 * Math.cos(angle))));
			}
		}
		// With 0 as the second argument the art follows the band (301 falls in the sixth), while 1
		// gives the first art.
		assertEquals(pixel("circle_map_6", 24, 4), AppUtils.createCircleMapBitmap(app, 301, 0).getPixel(24, 4));
		assertEquals(pixel("circle_map_1", 24, 4), AppUtils.createCircleMapBitmap(app, 301, 1).getPixel(24, 4));

		// Months may be two digits with a leading zero or Chinese numerals: 3, 8, 11 and 12 give
		// spring, summer, autumn and winter.
		assertEquals("春夏秋冬", AppUtils.getSeasonName("03") + AppUtils.getSeasonName("八") + AppUtils.getSeasonName("十一")
				+ AppUtils.getSeasonName("12"));
		assertEquals(1, AppUtils.getVersionCode(app));
	}

	private String name(int drawable) {
		return app.getResources().getResourceEntryName(drawable).replace("aqi_city_generic", "");
	}

	private void installAppFor(Intent intent) {
		// The shadow package manager then reports an app able to handle that intent, which the
		// helpers look for before starting anything.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = info.activityInfo.name = "other.app";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	private static String started(Activity activity) {
		Intent i = shadowOf(activity).getNextStartedActivity();
		// Gives action, data, short class name and "url" extra, with an empty field for a missing
		// component and "null" for other missing values.
		return i.getAction() + " " + i.getData() + " " + (i.getComponent() == null ? "" : i.getComponent().getShortClassName())
				+ " " + i.getStringExtra("url");
	}

	@Test
	public void helpersStartTheirIntentsOrSayNoAppIsInstalled() {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		Activity activity = controller.get();
		// With no handler installed, the same message appears both as a toast and as an alert
		// dialog.
		AppUtils.openMarket(activity, "com.philips.air");
		assertEquals("您本地没有安装应用市场", ShadowToast.getTextOfLatestToast());
		assertEquals("您本地没有安装应用市场", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		installAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.philips.air")));
		AppUtils.openMarket(activity, "com.philips.air");
		assertEquals(Intent.ACTION_VIEW + " market://details?id=com.philips.air  null", started(activity));
		// openWebPage starts WebActivity explicitly with the URL in the "url" extra, while openUrl
		// and dialPhone start implicit intents with the URI as data.
		AppUtils.openWebPage(activity, "http://203.0.113.10/a.html");
		assertEquals("null null .ui.WebActivity http://203.0.113.10/a.html", started(activity));
		AppUtils.openUrl(activity, "http://203.0.113.10/app.apk");
		assertEquals(Intent.ACTION_VIEW + " http://203.0.113.10/app.apk  null", started(activity));
		AppUtils.dialPhone(activity, "4008800008");
		assertEquals(Intent.ACTION_DIAL + " tel:4008800008  null", started(activity));

		AppUtils.sendEmail(activity, "a@example.com", "意见");
		assertEquals("您本地没有安装邮件客户端", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Only an ACTION_SEND intent typed "plain/text" is registered. The chooser then wraps a
		// mail intent with the address in an EXTRA_EMAIL array and empty body text.
		installAppFor(new Intent(Intent.ACTION_SEND).setType("plain/text"));
		AppUtils.sendEmptyEmail(activity, "b@example.com");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER + " [b@example.com] ", chooser.getAction() + " "
				+ Arrays.toString(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)) + " " + mail.getStringExtra(Intent.EXTRA_TEXT));
		controller.pause().stop().destroy();
	}

	@Test
	public void clickThrottleWindows() {
		long now = System.currentTimeMillis();
		// A click 300 ms ago lies inside a 500 ms window, and the stored time is left alone. A
		// click 600 ms ago is not fast for isFastClick, which then stores the current time.
		ClickThrottle.lastClickTime = now - 300;
		assertTrue(ClickThrottle.isFastClickWithin(500));
		assertEquals(now - 300, ClickThrottle.lastClickTime);
		ClickThrottle.lastClickTime = now - 600;
		assertFalse(ClickThrottle.isFastClick());
		assertTrue(ClickThrottle.lastClickTime >= now);

		int[] clicks = {0};
		View.OnClickListener listener = v -> clicks[0]++;
		// the click just before does not count as a first message
		ClickThrottle.lastMessageTime = 0;
		ClickThrottle.showMessageWithListener(app, "再按一次退出程序", listener);
		ClickThrottle.showMessageWithListener(app, "again", listener);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The product is 1 only when exactly one toast was shown and the listener ran once: the
		// second call within the window clicks instead of showing a toast.
		assertEquals(1, ShadowToast.shownToastCount() * clicks[0]);
		// Resets the static so later code starts from a click long past.
		ClickThrottle.lastClickTime = 0;
	}

	@Test
	public void putAllKeepsStringsBooleansIntsAndMd5DigestsStringsAndFiles() throws Exception {
		HashMap<String, Object> values = new HashMap<>();
		values.put("s", "上海");
		values.put("b", true);
		values.put("i", 3);
		values.put("l", 4L);
		// Strings, booleans and ints are stored, but the long is not, so hasKey("l") is false.
		ConfigPrefs.putAll(values);
		assertEquals("上海 true 3 false", ConfigPrefs.getString("s", "") + " " + ConfigPrefs.getBoolean("b", false) + " "
				+ ConfigPrefs.getInt("i", 0) + " " + ConfigPrefs.hasKey("l"));

		// This is the standard MD5 digest of "abc" in lower-case hex. fileMd5 on a file holding
		// the same three bytes must give the same value.
		String abc = "900150983cd24fb0d6963f7d28e17f72";
		assertEquals(abc, Md5Util.md5("abc"));
		File file = new File(app.getCacheDir(), "abc.txt");
		Files.write(file.toPath(), "abc".getBytes("UTF-8"));
		assertEquals(abc, Md5Util.fileMd5(file));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void roundBitmapIsTheCentreSquareClippedToACircle() {
		Bitmap wide = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		wide.eraseColor(Color.BLUE);
		int[] red = new int[50 * 200];
		Arrays.fill(red, Color.RED);
		// The left 50 columns are red and the rest blue. The centre square spans x from 50 to 250,
		// so the red strip is cut away: a point 3 px in at mid-height comes out blue, and a corner
		// lies outside the circle and is transparent.
		wide.setPixels(red, 0, 50, 0, 0, 50, 200);
		Bitmap round = BitmapUtils.toRoundBitmap(wide);
		assertEquals("200x200", round.getWidth() + "x" + round.getHeight());
		assertEquals(0, Color.alpha(round.getPixel(2, 2)));
		assertEquals(Color.BLUE, round.getPixel(3, 100));
	}

	@Test
	public void imageLoaderIsSetUpOnceAndReadsItsCache() throws Exception {
		// room enough: the trim the app started leaves the cache alone
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath(), 10000, 2000, 2000);
		String url = "http://203.0.113.10/images/cached.png";
		// The file is named as Md5FileNameGenerator names this URL, in the folder the disk cache
		// below reads.
		File cached = new File(StoragePaths.IMAGE_DIR + new Md5FileNameGenerator().generate(url));
		try (FileOutputStream out = new FileOutputStream(cached)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// a second set-up, even one clearing the cache, changes nothing
		ImageLoaderUtils.initImageLoader(app, ImageLoaderUtils.buildDisplayOptions(false, 0, 0, 0, 0, 0), app.getCacheDir(), true);
		// A separate disk cache over the same folder finds the written PNG and returns null for a
		// URL that was never stored.
		DiskCache disk = new UnlimitedDiskCache(new File(StoragePaths.IMAGE_DIR), null, new Md5FileNameGenerator());
		assertNotNull(ImageLoaderUtils.getCachedDrawable(url, disk));
		assertNull(ImageLoaderUtils.getCachedDrawable("http://203.0.113.10/images/none.png", disk));
	}

	@Test
	public void cacheTrimDropsTheOldestFilesOnlyWhenSpaceIsLow() throws Exception {
		File dir = new File(app.getCacheDir(), "trim");
		dir.mkdirs();
		// Ten empty files are created one second apart, f0 the oldest. With 2000 of 10000 blocks
		// free none go; with 100 free the five oldest go. The TreeSet sorts the names, because
		// dir.list gives no fixed order.
		for (int i = 0; i < 10; i++) {
			File f = new File(dir, "f" + i);
			f.createNewFile();
			f.setLastModified(1000000000000L + i * 1000L);
		}
		String storage = Environment.getExternalStorageDirectory().getPath();
		ShadowStatFs.registerStats(storage, 10000, 2000, 2000);
		new CacheTrimTask(dir.getPath()).run();
		assertEquals(10, dir.list().length);
		ShadowStatFs.registerStats(storage, 10000, 100, 100);
		new CacheTrimTask(dir.getPath()).run();
		assertEquals("[f5, f6, f7, f8, f9]", new TreeSet<>(Arrays.asList(dir.list())).toString());
	}
}
