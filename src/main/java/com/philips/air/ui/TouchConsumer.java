/*
 * Swallows every touch on the view it is attached to by reporting each event as handled.
 */
package com.philips.air.ui;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumer implements View.OnTouchListener {
    final WeatherItemView owner;

	TouchConsumer(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
