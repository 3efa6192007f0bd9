/*
 * Handles swipe removal in the city list, refusing to delete the last saved city.
 */
package com.philips.air.ui;

import com.mobeta.android.dslv.DragSortListView;
import com.philips.ui.helper.ConfigPrefs;

/**
 * A row swiped away is deleted like the edit mode's delete button does.
 */
class CityRemoveListener implements DragSortListView.RemoveListener {
  final CityListFragment outerFragment;

  CityRemoveListener(CityListFragment fragment) {
    this.outerFragment = fragment;
  }

  @Override
  public void remove(int which) {
    String city = outerFragment.cityNames.get(which);
    // The check reads the saved list, not cityNames; with one city saved nothing is removed and
    // only a toast shows.
    if (ConfigPrefs.getCityList().size() == 1) {
      outerFragment.showToast("唯一城市不可删除");
    } else {
      ConfigPrefs.removeCity(city);
      outerFragment.cityNames.remove(which);
      outerFragment.showToast(city + " 已删除");
      outerFragment.editRequested = true;
    }
    // Called in both branches so the list redraws from cityNames, whether or not a city was
    // removed.
    outerFragment.cityAdapter.notifyDataSetChanged();
  }
}
