/*
 * Sets the owner's trend chart to range 0 and redraws it; FourWeekClickListener uses range 2.
 */
package com.philips.air.ui;

import android.view.View;

class OneWeekClickListener implements View.OnClickListener {
    final WeatherItemView owner;

    OneWeekClickListener(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Range 0: the last 1 week(s).
        owner.trendRange = 0;
        owner.showTrendChart();
    }
}
