package com.philips.air.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.philips.ui.helper.ConfigPrefs;

/**
 * Saves the location switch; the located city's row follows it, and the saved list is rewritten
 * when the page is left.
 */
class LocationToggleListener implements CompoundButton.OnCheckedChangeListener {
  final CityListFragment outerFragment;

  LocationToggleListener(CityListFragment fragment) {
    this.outerFragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    ConfigPrefs.putBoolean(ConfigPrefs.KEY_ENABLE_LOCATION, isChecked);
    boolean show = isChecked && !TextUtils.isEmpty(outerFragment.currentCity);
    outerFragment.currentCityRow.setVisibility(show ? View.VISIBLE : View.GONE);
    outerFragment.indexChanged = true;
  }
}
