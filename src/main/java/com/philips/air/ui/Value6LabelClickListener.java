/*
 * Clicking the level 6 label acts like the bar: it highlights level 6, sets 301 and re-reports
 * when the AQI switch is checked.
 */
package com.philips.air.ui;

import android.view.View;

class Value6LabelClickListener implements View.OnClickListener {
	
	final WarningAqiFragment fragment;
	
	Value6LabelClickListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.highlightLevel6();
		fragment.aqiValue = 301;
		if (fragment.valueCheckBox.isChecked()) fragment.onAqiToggled(true);
	}
	
}
