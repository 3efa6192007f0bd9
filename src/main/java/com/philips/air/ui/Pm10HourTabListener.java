/*
 * A MapTabListener that passes its WeatherItemView owner and the fixed value 3 to the base
 * constructor.
 */
package com.philips.air.ui;

class Pm10HourTabListener extends MapTabListener {

    Pm10HourTabListener(WeatherItemView owner) {
        super(owner, 3);
    }
}
