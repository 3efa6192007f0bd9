/*
 * Maps a choice in a dialog list to an image source: index 0 opens the gallery and index 1 the
 * camera. Other indexes, such as the negative button codes, do nothing.
 */
package com.philips.ui.helper;

import android.app.Activity;
import android.content.DialogInterface;

class ChooserClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    ChooserClickListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            ImageChooser.openGallery(activity);
            break;
        case 1:
            ImageChooser.openCamera(activity);
            break;
        default:
            break;
        }
    }

}
