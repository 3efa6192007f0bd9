/*
 * Clicking the level 4 label acts like the bar: it highlights level 4, sets 200 and re-reports
 * when the AQI switch is checked.
 */
package com.philips.air.ui;

import android.view.View;

class Value4LabelClickListener implements View.OnClickListener {
	
	final WarningAqiFragment fragment;
	
	Value4LabelClickListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.highlightLevel4();
		fragment.aqiValue = 200;
		if (fragment.valueCheckBox.isChecked()) fragment.onAqiToggled(true);
	}
	
}
