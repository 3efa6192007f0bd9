/*
 * Writes a picked time into the fragment's time label and, when the time switch is checked,
 * reports it through onTimeToggled(true).
 */
package com.philips.air.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	
	final TimePickerClickListener pickerListener;
	
	TimeSetListener(TimePickerClickListener timePickerClickListener) {
		this.pickerListener = timePickerClickListener;
	}
	
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Zero-padded HH:MM: hour 7 and minute 5 give "07:05", the form TimePickerClickListener
		// parses.
		String theTime = new StringBuilder().append(String.format("%02d", hourOfDay)).append(":").append(String.format("%02d", minute)).toString();
		this.pickerListener.fragment.timeTextView.setText(theTime);
		if (this.pickerListener.fragment.timeCheckBox.isChecked()) this.pickerListener.fragment.onTimeToggled(true);
	}
	
}
