/*
 * Shares the city on the pager's current page. When that city has a cached record, it saves a
 * screenshot of the window, or the bundled share icon if capture fails, to a fixed image file. It
 * then builds a share URL from the city's temperature, weather and AQI and opens the share menu
 * with it.
 */
package com.philips.air.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.StoragePaths;
import com.philips.air.model.CityRecord;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.http.JsonData;

import java.io.File;
import java.util.HashMap;

class ShareClickListener implements View.OnClickListener {
    final WeatherFragment fragment;

    ShareClickListener(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public void onClick(View v) {
        // The pager position indexes cities, so the two must stay in step; cr is null when the
        // city has no cached record yet.
        CityRecord cr = PhsApplication.getInstance().cityCache
                .get(fragment.cities.get(fragment.pager.getCurrentItem()));
        // 如果天气详情允许查看
        if (cr != null) {
            Bitmap bmp= WeatherFragment.captureView(fragment.getActivity().getWindow().getDecorView());
            if(bmp == null){
                // A null capture falls back to the share icon, so a file is still written.
                bmp = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.share_icon);
            }
            File f = new File(StoragePaths.WEATHER_SCREEN_IMAGE);
            // Any earlier screenshot at the same path is deleted before the new one is saved.
            if (f.exists()) {
                f.delete();
            }
            WeatherFragment.saveBitmap(bmp, StoragePaths.WEATHER_SCREEN_IMAGE);
            try {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("city", cr.cityName);
                // If current.today or today.citynow is missing, the null dereference lands in the
                // catch below and no share menu opens.
                params.put(
                        "weather",
                        "温度" + ((JsonData) cr.current.get("today")).getString("temperature")
                                + ((JsonData) cr.current.get("today")).getString("weather"));
                params.put("AQI", ((JsonData) cr.today.get("citynow")).getString("AQI"));
                params.put("tips", AqiRemarkUtil.getTips(fragment.getActivity(), ((JsonData) cr.today.get("citynow"))
                        .getInt("AQI")));
                // Builds the share URL from the base address and the four parameters put above.
                String url = AqiRemarkUtil.buildUrl("http://weather-share.example/air/?", params);

                Intent intent = new Intent(fragment.getActivity(), ShareMenuActivity.class);
                // The city extra is the list entry for the current page, not cr.cityName.
                intent.putExtra("city", fragment.cities.get(fragment.pager.getCurrentItem()));
                intent.putExtra("url", url);
                intent.putExtra("type", "0");
                fragment.getActivity().startActivity(intent);
                PhsApplication.getInstance().fetchPage("2", "4");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
