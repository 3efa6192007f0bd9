/*
 * Starts the app through AppRunner on the directory named by the data system property, or
 * stubs/data if it is not set, and waits until the page in view has city data with both today and
 * current values. After a further advance of 8000 it prints four fields: the title's city, and the
 * AQI, level and temperature of the first reading on that page. It then draws the whole window
 * into a PNG file.
 */
package com.philips.air.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.philips.air.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app on the sample data of the backend stand-in, prints what
 * the weather page shows and writes target/start.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void run() throws Exception {
		AppRunner runner = new AppRunner(System.getProperty("data", "stubs/data"));
		final IndexActivity activity = runner.start();
		// Each link of the chain is checked for null because the fragment, its page list and the
		// page's city data are created at different times; get(pager.getCurrentItem()) reads the
		// page in view.
		AppRunner.waitFor(() -> activity.homeFragment != null && activity.homeFragment.pages != null
				&& activity.homeFragment.pages.get(activity.homeFragment.pager.getCurrentItem()).cityData != null
				&& activity.homeFragment.pages.get(activity.homeFragment.pager.getCurrentItem()).cityData.today != null
				&& activity.homeFragment.pages.get(activity.homeFragment.pager.getCurrentItem()).cityData.current != null);
		AppRunner.advance(8000);
		View page = currentPage(activity);
		System.out.println("城市: " + AppRunner.text(activity.getWindow().getDecorView(), R.id.title_text_tv));
		System.out.println("AQI: " + AppRunner.text(page, R.id.city_jiancedian_1_aqi_tv));
		System.out.println("等级: " + AppRunner.text(page, R.id.city_jiancedian_1_status_tv));
		System.out.println("温度: " + AppRunner.text(page, R.id.city_jiancedian_1_wendu_tv));
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so this runs after layout; a width or
		// height of zero would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		// The target directory must already exist, or FileOutputStream throws; quality 100 has no
		// effect, because PNG is lossless.
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("画面: " + png.getPath());
		runner.stop();
	}

	/**
	 * Returns the view of the pager's current item; CitiesTest also uses this to read the AQI of
	 * the page in view.
	 */
	static View currentPage(IndexActivity activity) {
		WeatherFragment weather = activity.homeFragment;
		return weather.pages.get(weather.pager.getCurrentItem());
	}
}
