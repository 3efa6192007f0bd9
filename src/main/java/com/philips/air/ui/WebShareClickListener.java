/*
 * Opens the web page's share popup when the share button is tapped.
 */
package com.philips.air.ui;

import android.view.View;

class WebShareClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebShareClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSharePopup();
    }
}
