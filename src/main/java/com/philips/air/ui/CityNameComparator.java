/*
 * Orders city strings by length, shorter first, and equal lengths by String.compareTo; e.g.
 * "Paris" against "Lyon" returns 1 because 5 > 4.
 */
package com.philips.air.ui;

import java.util.Comparator;

class CityNameComparator implements Comparator<Object> {
    final WeatherItemView owner;

	CityNameComparator(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Casting means any non-String argument throws ClassCastException.
        return compareCities((String) lhs, (String) rhs);
    }

    public int compareCities(String city1, String city2) {
        if (city1.length() < city2.length()) {
            return -1;
        } else if (city1.length() == city2.length()) {
            return city1.compareTo(city2);
        }
        return 1;
    }

}
