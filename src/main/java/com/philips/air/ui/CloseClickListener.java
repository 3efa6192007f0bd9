/*
 * Closes the owning web activity by calling finish whenever the attached view is clicked.
 */
package com.philips.air.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebActivity activity;

    CloseClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
