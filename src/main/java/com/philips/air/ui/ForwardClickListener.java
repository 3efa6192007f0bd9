/*
 * On click, moves the activity's web view forward one page; nothing happens when the view is null
 * or has no later page.
 */
package com.philips.air.ui;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final WebActivity activity;

    ForwardClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView != null && activity.webView.canGoForward())
            activity.webView.goForward();
    }
}
