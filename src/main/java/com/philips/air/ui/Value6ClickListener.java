/*
 * Clicking the level 6 bar highlights it and sets 301, the lowest value loadSettings maps to level
 * 6; a checked AQI switch re-reports it.
 */
package com.philips.air.ui;

import android.view.View;

class Value6ClickListener implements View.OnClickListener {
	
	final WarningAqiFragment fragment;
	
	Value6ClickListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.highlightLevel6();
		fragment.aqiValue = 301;
		if (fragment.valueCheckBox.isChecked()) fragment.onAqiToggled(true);
	}
	
}
