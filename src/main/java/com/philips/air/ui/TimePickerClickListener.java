/*
 * Opens a 24-hour TimePickerDialog preset to the fragment's time label; TimeSetListener writes the
 * chosen time back.
 */
package com.philips.air.ui;

import android.app.TimePickerDialog;
import android.view.View;

class TimePickerClickListener implements View.OnClickListener {
	
	final WarningAqiFragment fragment;
	
	TimePickerClickListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onClick(View v) {
		// Expects HH:MM text: for example "08:00" becomes "0800", which gives hour 8 and minute 0.
		String timeString = fragment.timeTextView.getText().toString().trim().replace(":", "");
		TimePickerDialog tpd = new TimePickerDialog(fragment.getActivity(),
				new TimeSetListener(this),
				Integer.parseInt(timeString.substring(0, 2)),
				Integer.parseInt(timeString.substring(2, 4)), true);
		tpd.show();
	}
}
