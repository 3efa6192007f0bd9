/*
 * Clicking the level 5 label acts like the bar: it highlights level 5, sets 300 and re-reports
 * when the AQI switch is checked.
 */
package com.philips.air.ui;

import android.view.View;

class Value5LabelClickListener implements View.OnClickListener {
	
	final WarningAqiFragment fragment;
	
	Value5LabelClickListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.highlightLevel5();
		fragment.aqiValue = 300;
		if (fragment.valueCheckBox.isChecked()) fragment.onAqiToggled(true);
	}
	
}
