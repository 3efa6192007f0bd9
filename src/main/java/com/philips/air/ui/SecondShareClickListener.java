package com.philips.air.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.ui.helper.AqiRemarkUtil;

import java.util.HashMap;

class SecondShareClickListener implements View.OnClickListener {
    final WeatherItemView owner;

    SecondShareClickListener(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // showAqi sets the station's AQI as the tag; before that the click does nothing.
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        int aqi = (Integer) v.getTag();
        Context context = owner.getContext();
        // The second slot is a station: its name follows the city's.
        String city = owner.cityData.cityName
                + ((TextView) owner.findViewById(R.id.city_jiancedian_2_name_tv)).getText();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("city", city);
        params.put("AQI", "" + aqi);
        params.put("tips", AqiRemarkUtil.getTips(context, aqi));
        String url = AqiRemarkUtil.buildUrl("http://weather-share.example/air/?", params);

        Intent intent = new Intent(context, ShareMenuActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("url", url);
        intent.putExtra("type", "2");
        context.startActivity(intent);
        PhsApplication.getInstance().fetchPage("2", "5");
    }
}
