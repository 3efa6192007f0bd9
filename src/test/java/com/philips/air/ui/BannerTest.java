/*
 * Checks the welcome banner of IndexActivity in two cases. In the first, the server data offers a
 * banner: the app downloads its image into the image cache and keeps the record, with the time it
 * was fetched, under index_banner in the init_config prefs. In the second, the server has none and
 * the kept record is used instead: one an hour old is shown, while one 21 hours old, or one whose
 * image is not cached, is not. cachedImage and cacheBanner read and write the same places the app
 * uses. Each test builds its own AppRunner, and tearDown stops it.
 */
package com.philips.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.StoragePaths;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The welcome banner: from the server, from the prefs cache, and when it is not shown. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	static final String IMG = "http://203.0.113.10/images/banner.png";
	private AppRunner runner;

	@After
	public void tearDown() {
		runner.stop();
	}

	/**
	 * The file the image loader's MD5 name generator gives for the URL inside IMAGE_DIR, so the
	 * test can delete or plant exactly the file the app looks for.
	 */
	static File cachedImage(String url) {
		return new File(StoragePaths.IMAGE_DIR + new Md5FileNameGenerator().generate(url));
	}

	/**
	 * The record's date is now minus age, so an age of 3600000 stamps it one hour ago; commit
	 * writes synchronously, so the app sees the record on its next read.
	 */
	static void cacheBanner(String imgurl, long age) {
		PhsApplication.getInstance().getSharedPreferences("init_config", 0).edit().putString("index_banner",
				"{\"imgurl\":\"" + imgurl + "\",\"url\":\"http://203.0.113.10/c.html\",\"duration\":\"2000\",\"date\":"
						+ (System.currentTimeMillis() - age) + "}").commit();
	}

	@Test
	public void serverBannerIsKeptShownForItsDurationAndOpensItsPage() throws Exception {
		runner = new AppRunner("src/test/resources/banner-data");
		// Deleting the cached file first means the later exists() check proves the image was
		// downloaded during this start.
		cachedImage(IMG).delete();
		final IndexActivity activity = runner.start();
		final SharedPreferences sp = activity.getSharedPreferences("init_config", 0);
		assertTrue(AppRunner.waitFor(() -> cachedImage(IMG).exists() && sp.contains("index_banner")));
		JSONObject kept = new JSONObject(sp.getString("index_banner", ""));
		assertEquals(IMG, kept.getString("imgurl"));
		// The kept date must be the fetch time, less than 60000 before now.
		assertTrue(System.currentTimeMillis() - kept.getLong("date") < 60000);

		final View banner = activity.findViewById(R.id.welcome_banner_view);
		// 2900 after start the banner is still hidden; it appears only during the later steps of
		// 100.
		AppRunner.advance(2900);
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(AppRunner.waitFor(() -> {
			AppRunner.advance(100);
			return banner.getVisibility() == View.VISIBLE;
		}));
		// Once visible, it stays through 3800 more and is gone 200 after that.
		AppRunner.advance(3800);
		assertEquals(View.VISIBLE, banner.getVisibility());
		AppRunner.advance(200);
		assertEquals(View.GONE, banner.getVisibility());

		// Switching to the about page first lets the close button prove two things: closing the
		// banner returns to page 1 and leaves the weather fragment visible.
		activity.findViewById(R.id.menu_about_tv).performClick();
		activity.showBanner();
		activity.findViewById(R.id.welcome_banner_close_view).performClick();
		AppRunner.waitFor(() -> true);
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(1, activity.currentPage);
		assertTrue(activity.homeFragment.isVisible());

		activity.showBanner();
		// Tapping the image starts WebActivity with the url, share link and share text from the
		// server's banner data, and it also hides the banner.
		activity.findViewById(R.id.welcome_banner_iv).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://203.0.113.10/a.html", web.getStringExtra("url"));
		assertEquals("http://203.0.113.10/s.html", web.getStringExtra("sharelink"));
		assertEquals("小贴士", web.getStringExtra("sharecontent"));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void keptBannerShowsWhenTheServerHasNoneUnlessOldOrWithoutImage() throws Exception {
		runner = new AppRunner("src/test/resources/banner-none");
		// An hour old, which counts as recent enough to show.
		cacheBanner(IMG, 3600000L);
		final IndexActivity activity = runner.start();
		// the kept banner's image, as an earlier start left it in the cache
		Files.copy(new File("src/test/resources/banner-data/images/banner.png").toPath(), cachedImage(IMG).toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		final View banner = activity.findViewById(R.id.welcome_banner_view);
		assertTrue(AppRunner.waitFor(() -> {
			AppRunner.advance(500);
			return banner.getVisibility() == View.VISIBLE;
		}));
		// The url is the one cacheBanner wrote, which proves bannerInfo was filled from the prefs
		// record.
		assertEquals("http://203.0.113.10/c.html", activity.bannerInfo.getString("url"));
		activity.findViewById(R.id.welcome_banner_close_view).performClick();

		// The record is now 21 hours old. Clearing bannerInfo makes showBanner read the prefs
		// again, and the banner must stay hidden.
		cacheBanner(IMG, 21 * 3600000L);
		activity.bannerInfo = null;
		activity.showBanner();
		assertEquals(View.GONE, banner.getVisibility());

		// The record is fresh, but no cached image exists for this URL, so nothing is shown.
		cacheBanner("http://203.0.113.10/images/none.png", 0);
		activity.bannerInfo = null;
		activity.showBanner();
		assertEquals(View.GONE, banner.getVisibility());
	}
}
