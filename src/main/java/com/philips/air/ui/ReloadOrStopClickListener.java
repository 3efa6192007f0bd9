/*
 * Works as a toggle: while the activity reports loading, a click stops it; otherwise the web view,
 * if present, reloads its page.
 */
package com.philips.air.ui;

import android.view.View;

class ReloadOrStopClickListener implements View.OnClickListener {
    final WebActivity activity;

    ReloadOrStopClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.loading) {
            activity.stopLoading();
        } else {
            if (activity.webView != null)
                activity.webView.reload();
        }

    }
}
