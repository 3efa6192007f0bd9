/*
 * Click handler for the city list's add button: it opens the city search screen from the
 * fragment's activity, then calls fetchPage with a fixed pair.
 */
package com.philips.air.ui;

import android.content.Intent;
import android.view.View;

import com.philips.air.PhsApplication;

class AddCityListener implements View.OnClickListener {
  final CityListFragment outerFragment;

  AddCityListener(CityListFragment fragment) {
    this.outerFragment = fragment;
  }

  @Override
  public void onClick(View v) {
    outerFragment.startActivity(new Intent(outerFragment.getActivity(), SearchCityActivity2.class));
    PhsApplication.getInstance().fetchPage("4", "2");
  }
}
