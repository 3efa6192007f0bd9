/*
 * On click, steps the activity's web view back one page; nothing happens when the view is null or
 * has no earlier page.
 */
package com.philips.air.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final WebActivity activity;

    BackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView != null && activity.webView.canGoBack())
            activity.webView.goBack();
    }
}
