/*
 * On click, starts the city search activity with a "from" extra of "weather", then calls fetchPage
 * with the codes 2 and 3.
 */
package com.philips.air.ui;

import android.content.Intent;
import android.view.View;

import com.philips.air.PhsApplication;

class SearchClickListener implements View.OnClickListener {
    final WeatherFragment fragment;

    SearchClickListener(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SearchCityActivity2.class);
        intent.putExtra("from", "weather");
        fragment.getActivity().startActivity(intent);
        PhsApplication.getInstance().fetchPage("2", "3");
    }
}
