package com.philips.air.ui;

import android.view.View;

import com.philips.http.JsonData;

/**
 * A map tab: plots the stations with the value of its type (see WeatherItemView.plotMarkers).
 */
class MapTabListener implements View.OnClickListener {
    final WeatherItemView owner;
    private final int type;

    MapTabListener(WeatherItemView owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until today's data exists and holds a lastMoniData JsonData object.
        if (owner.cityData.today != null) {
            Object obj = owner.cityData.today.get("lastMoniData");
            if (obj != null && obj instanceof JsonData) {
                owner.plotMarkers((JsonData) obj, type);
            }
        }
    }
}
