package com.philips.air.ui;

import com.philips.ui.helper.ConfigPrefs;

import java.util.ArrayList;

class ReloadCitiesTask implements Runnable {
    final WeatherFragment fragment;

    ReloadCitiesTask(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public void run() {
        fragment.cities = ConfigPrefs.getCityList();
        ArrayList<WeatherItemView> temp = new ArrayList<WeatherItemView>(
                fragment.cities.size());
        // Reorders existing pages to the saved city order. Pages whose city is gone are dropped,
        // and a city without a page gets a new one.
        for (String str : fragment.cities) {
            int found = temp.size();
            for (WeatherItemView vi : fragment.pages) {
                if (str.equals(vi.cityName)) {
                    temp.add(vi);
                }
            }
            if (temp.size() == found) {
                temp.add(new WeatherItemView(fragment.getActivity(), str));
            }
        }
        fragment.pages.clear();
        fragment.pages.addAll(temp);

        if (fragment.pager != null) {
            // A fresh adapter makes the pager rebuild from the reordered list.
            fragment.pager.setAdapter(fragment.new PageAdapter());
        }
        // Requires at least one saved city.
        fragment.setTitleText(fragment.cities.get(0));
    }
}
