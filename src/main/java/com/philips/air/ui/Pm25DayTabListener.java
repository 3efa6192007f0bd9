/*
 * A MapTabListener that passes its WeatherItemView owner and the fixed value 2 to the base
 * constructor.
 */
package com.philips.air.ui;

class Pm25DayTabListener extends MapTabListener {

    Pm25DayTabListener(WeatherItemView owner) {
        super(owner, 2);
    }
}
