/*
 * Applies popup option 0 through the activity, then dismisses the popup dialog; clicks while no
 * dialog exists are ignored.
 */
package com.philips.air.ui;

import android.view.View;

class PopupOption0ClickListener implements View.OnClickListener {
    final WebActivity activity;

    PopupOption0ClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupDialog != null) {
            activity.handlePopupOption(0);
            activity.popupDialog.dismiss();
        }
    }
}
