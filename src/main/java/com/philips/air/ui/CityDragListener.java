/*
 * Empty drag callback for the city list; reordering is left to CityDropListener, which acts on
 * drop.
 */
package com.philips.air.ui;

import com.mobeta.android.dslv.DragSortListView;

class CityDragListener implements DragSortListView.DragListener {
  final CityListFragment outerFragment;

  CityDragListener(CityListFragment fragment) {
    this.outerFragment = fragment;
  }

  @Override
  public void drag(int from, int to) {
    // The row only moves on drop.
  }
}
