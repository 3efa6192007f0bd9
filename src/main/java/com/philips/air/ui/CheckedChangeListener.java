package com.philips.air.ui;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeatherItemView owner;

    CheckedChangeListener(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chart reads the switch itself, drawing one line or the comparison.
        owner.showTrendChart();
    }
}
