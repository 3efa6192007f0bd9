/*
 * Dialog button handler that opens the menu banner's "downloadurl" through AppUtils, so
 * BannerLoadCallback must already have set the banner.
 */
package com.philips.air.ui;

import android.content.DialogInterface;

import com.philips.ui.helper.AppUtils;

class DownloadClickListener implements DialogInterface.OnClickListener {
  final MenuFragment outerMenu;

  DownloadClickListener(MenuFragment menu) {
    this.outerMenu = menu;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppUtils.openUrl(outerMenu.getActivity(), outerMenu.banner.getString("downloadurl"));
  }
}
