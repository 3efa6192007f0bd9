/*
 * Deletes the city named by the clicked view's parent row tag from prefs and from the fragment's
 * list, keeping edit mode on and refreshing the rows.
 */
package com.philips.air.ui;

import android.view.View;

import com.philips.ui.helper.ConfigPrefs;

class DeleteCityListener implements View.OnClickListener {
  final CityListFragment outerFragment;

  DeleteCityListener(CityListFragment fragment) {
    this.outerFragment = fragment;
  }

  @Override
  public void onClick(View v) {
    final String city = String.valueOf(((View) v.getParent()).getTag());
    // The check counts the saved prefs list, which may include the located city: with prefs [A
    // located, B], deleting B is allowed and leaves only A.
    if (ConfigPrefs.getCityList().size() == 1) {
      outerFragment.showToast("唯一城市不可删除");
    } else {
      ConfigPrefs.removeCity(city);
      outerFragment.cityNames.remove(city);
      outerFragment.showToast(city + " 已删除");
      outerFragment.editRequested = true;
      outerFragment.cityAdapter.notifyDataSetChanged();
    }
  }
}
