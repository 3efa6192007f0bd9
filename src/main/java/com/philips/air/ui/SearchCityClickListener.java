/*
 * Runs the activity's search when the search button is tapped.
 */
package com.philips.air.ui;

import android.view.View;

class SearchCityClickListener implements View.OnClickListener {
    final SearchCityActivity2 activity;

    SearchCityClickListener(SearchCityActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }
}
