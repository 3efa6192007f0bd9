/*
 * Runnable that hands its stored city text to the fragment's geocodeCity, so the lookup can run on
 * the UI thread.
 */
package com.philips.air.ui;

class GeocodeCityTask implements Runnable {
    private final String city;
    final WeatherFragment fragment;

    GeocodeCityTask(WeatherFragment weatherFragment, String city) {
        this.fragment = weatherFragment;
        this.city = city;
    }

    @Override
    public void run() {
        fragment.geocodeCity(city);
    }
}
