/*
 * Runnable posted by BannerLoadCallback that shows the banner on that callback's menu.
 */
package com.philips.air.ui;

class DelayedStartTask implements Runnable {
  final BannerLoadCallback owner;

  DelayedStartTask(BannerLoadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.outerMenu.showBanner();
  }
}
