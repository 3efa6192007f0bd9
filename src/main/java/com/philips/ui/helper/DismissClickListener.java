/*
 * Dialog button listener that only dismisses the dialog in which it was clicked.
 */
package com.philips.ui.helper;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    DismissClickListener(){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
