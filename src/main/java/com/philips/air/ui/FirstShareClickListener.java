/*
 * Turns a click on the first station's AQI view into a share: share builds a URL from the city,
 * AQI and tips text, opens ShareMenuActivity with city, url and type extras, then records a
 * page-statistics hit.
 */
package com.philips.air.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.philips.air.PhsApplication;
import com.philips.ui.helper.AqiRemarkUtil;

import java.util.HashMap;

class FirstShareClickListener implements View.OnClickListener {
    final WeatherItemView owner;

    FirstShareClickListener(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // showAqi sets the station's AQI as the tag; before that the click does nothing.
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        share(owner, (Integer) v.getTag(), owner.cityData.cityName, "1");
    }

    /**
     * Opens the share menu with the share URL of one station's AQI.
     */
    static void share(WeatherItemView owner, int aqi, String city, String type) {
        Context context = owner.getContext();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("city", city);
        params.put("AQI", "" + aqi);
        params.put("tips", AqiRemarkUtil.getTips(context, aqi));
        String url = AqiRemarkUtil.buildUrl("http://weather-share.example/air/?", params);

        // city and url travel as extras so the share menu can label and link the share.
        Intent intent = new Intent(context, ShareMenuActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
        // Logged as page "2", item "5" through fetchPage, after the share menu is started.
        PhsApplication.getInstance().fetchPage("2", "5");
    }
}
