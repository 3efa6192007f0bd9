/*
 * Switches the owner's trend chart to trendRange 1 and redraws it through showTrendChart.
 */
package com.philips.air.ui;

import android.view.View;

class TwoWeekClickListener implements View.OnClickListener {
    final WeatherItemView owner;

    TwoWeekClickListener(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Range 1: the last 2 week(s).
        owner.trendRange = 1;
        owner.showTrendChart();
    }
}
