package com.philips.air.ui;

import android.view.View;
import android.widget.TextView;

import com.philips.air.R;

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
        // The second slot is a station: its name follows the city's.
        FirstShareClickListener.share(owner, (Integer) v.getTag(), owner.cityData.cityName
                + ((TextView) owner.findViewById(R.id.city_jiancedian_2_name_tv)).getText(), "2");
    }
}
