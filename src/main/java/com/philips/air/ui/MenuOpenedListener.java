package com.philips.air.ui;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuOpenedListener implements SlidingMenu.OnOpenedListener {
  final IndexActivity activity;

  MenuOpenedListener(IndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOpened() {
    // The menu's banner is asked for when the menu is first seen.
    activity.menuFragment.loadBanner();
  }
}
