/*
 * Click listener that sends every click to the held activity's onBackPressed. It never reads the
 * view, so callers may pass null, as ClickThrottle does.
 */
package com.philips.ui.helper;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    BackClickListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
