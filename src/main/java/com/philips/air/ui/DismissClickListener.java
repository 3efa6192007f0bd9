/*
 * Dialog button handler that closes the dialog it belongs to and changes nothing else.
 */
package com.philips.air.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final MenuFragment outerMenu;

  DismissClickListener(MenuFragment menu) {
    this.outerMenu = menu;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
