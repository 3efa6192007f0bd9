/*
 * Calls the share menu's shareLink when its link entry is tapped.
 */
package com.philips.air.ui;

import android.view.View;

class ShareMenuLinkListener implements View.OnClickListener {
    final ShareMenuActivity activity;

    ShareMenuLinkListener(ShareMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareLink();
    }
}
