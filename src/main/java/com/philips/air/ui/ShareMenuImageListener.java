/*
 * Calls the share menu's shareImage when its picture entry is tapped.
 */
package com.philips.air.ui;

import android.view.View;

class ShareMenuImageListener implements View.OnClickListener {
    final ShareMenuActivity activity;

    ShareMenuImageListener(ShareMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImage();
    }
}
