package com.philips.air.ui;

/**
 * A MapTabListener that passes its WeatherItemView owner and the fixed value 4 to the base
 * constructor.
 */
class UsAqiTabListener extends MapTabListener {

    UsAqiTabListener(WeatherItemView owner) {
        super(owner, 4);
    }
}
