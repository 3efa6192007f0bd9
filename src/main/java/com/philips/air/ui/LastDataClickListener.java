/*
 * On click, plots the markers of the owner's lastMoniData with 0 as the second argument, provided
 * today data exists.
 */
package com.philips.air.ui;

import android.view.View;

import com.philips.http.JsonData;

class LastDataClickListener implements View.OnClickListener {
    final WeatherItemView owner;

    LastDataClickListener(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.cityData.today != null) {
            Object obj = owner.cityData.today.get("lastMoniData");
            // Only a nested JsonData is plotted; a missing or other-typed lastMoniData value makes
            // the click do nothing.
            if (obj != null && obj instanceof JsonData) {
                owner.plotMarkers((JsonData) obj, 0);
            }
        }
    }
}
