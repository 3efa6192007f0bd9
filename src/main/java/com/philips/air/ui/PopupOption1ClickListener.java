/*
 * Applies popup option 1 through the activity, then dismisses the popup dialog; clicks while no
 * dialog exists are ignored.
 */
package com.philips.air.ui;

import android.view.View;

class PopupOption1ClickListener implements View.OnClickListener {
    final WebActivity activity;

    PopupOption1ClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupDialog != null) {
            activity.handlePopupOption(1);
            activity.popupDialog.dismiss();
        }
    }
}
