/*
 * Sets the owner's trend chart to range 2 and redraws it; OneWeekClickListener does the same with
 * range 0.
 */
package com.philips.air.ui;

import android.view.View;

class FourWeekClickListener implements View.OnClickListener {
    final WeatherItemView owner;

    FourWeekClickListener(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Range 2: the last 4 week(s).
        owner.trendRange = 2;
        owner.showTrendChart();
    }
}
