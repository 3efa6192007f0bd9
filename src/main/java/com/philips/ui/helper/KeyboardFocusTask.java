/*
 * First stage of AppUtils.showKeyboard: it schedules KeyboardShowTask 500 ms later on a Handler
 * bound to the running thread, which is the main thread because showKeyboard posts this task
 * through runOnUiThread.
 */
package com.philips.ui.helper;

import android.app.Activity;
import android.os.Handler;
import android.widget.EditText;

class KeyboardFocusTask implements Runnable {

    private final Activity activity;
    private final EditText editText;

    KeyboardFocusTask(Activity activity, EditText editText){
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        // Added a delay of 500 ms
        Handler handler = new Handler();
        handler.postDelayed(new KeyboardShowTask(this, activity, editText), 500);
    }

}
