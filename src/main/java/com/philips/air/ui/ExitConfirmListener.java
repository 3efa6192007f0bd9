package com.philips.air.ui;

import android.view.View;

/**
 * The second back press within the window closes the app.
 */
class ExitConfirmListener implements View.OnClickListener {
  final IndexActivity activity;

  ExitConfirmListener(IndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
