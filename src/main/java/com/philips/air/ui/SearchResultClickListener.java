/*
 * Hands the tapped search result to selectCity.
 */
package com.philips.air.ui;

import android.view.View;
import android.widget.AdapterView;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchCityActivity2 activity;

    SearchResultClickListener(SearchCityActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the adapter by position, so it is the text of the tapped row.
        activity.selectCity(activity.adapter.getItem(position));
    }
}
