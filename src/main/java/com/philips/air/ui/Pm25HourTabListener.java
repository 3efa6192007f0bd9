/*
 * A MapTabListener that passes its WeatherItemView owner and the fixed value 1 to the base
 * constructor.
 */
package com.philips.air.ui;

class Pm25HourTabListener extends MapTabListener {

    Pm25HourTabListener(WeatherItemView owner) {
        super(owner, 1);
    }
}
