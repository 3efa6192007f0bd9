package com.philips.air.ui;

import com.mobeta.android.dslv.DragSortListView;

/**
 * Moves the dropped city in the list; the new order is saved when the page is left.
 */
class CityDropListener implements DragSortListView.DropListener {
  final CityListFragment outerFragment;

  CityDropListener(CityListFragment fragment) {
    this.outerFragment = fragment;
  }

  @Override
  public void drop(int from, int to) {
    if (from != to) {
      String city = outerFragment.cityNames.remove(from);
      outerFragment.cityNames.add(to, city);
      outerFragment.indexChanged = true;
      outerFragment.cityAdapter.notifyDataSetChanged();
    }
  }
}
