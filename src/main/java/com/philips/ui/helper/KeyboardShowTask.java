/*
 * Second stage of AppUtils.showKeyboard, run 500 ms after KeyboardFocusTask: it makes the field
 * focusable, focuses it and asks the input method to show the soft keyboard.
 */
package com.philips.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class KeyboardShowTask implements Runnable {

    final KeyboardFocusTask parentTask;
    private final Activity activity;
    private final EditText editText;

    KeyboardShowTask(KeyboardFocusTask parentTask, Activity activity, EditText editText){
        this.parentTask = parentTask;
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        // The activity may have started finishing during the delay, so the check made in
        // showKeyboard is repeated here.
        if (activity == null || activity.isFinishing() || editText == null) {
            return;
        }
        // Focusability is forced on in both modes so that requestFocus can succeed even if the
        // field had been made unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

}
