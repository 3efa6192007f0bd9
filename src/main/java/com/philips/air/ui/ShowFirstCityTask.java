/*
 * Loads the first city into the first page when any page exists; refreshPages posts it when the
 * requested city cannot be selected.
 */
package com.philips.air.ui;

class ShowFirstCityTask implements Runnable {
    final WeatherFragment fragment;

    ShowFirstCityTask(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public void run() {
        if (fragment.pages.size() > 0) {
            fragment.pages.get(0).loadCity(fragment.cities.get(0));
        }
    }
}
