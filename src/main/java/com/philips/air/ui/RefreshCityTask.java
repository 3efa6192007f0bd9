/*
 * Runnable that rebuilds the fragment's city pages and tries to select the stored city; it is
 * posted to the UI thread.
 */
package com.philips.air.ui;

class RefreshCityTask implements Runnable {
    private final String city;
    final WeatherFragment fragment;

    RefreshCityTask(WeatherFragment weatherFragment, String city) {
        this.fragment = weatherFragment;
        this.city = city;
    }

    @Override
    public void run() {
        fragment.refreshPages(city);
    }
}
