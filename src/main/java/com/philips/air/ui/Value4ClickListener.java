/*
 * Clicking the level 4 bar highlights it and sets threshold 200, which loadSettings maps back to
 * level 4; a checked AQI switch re-reports it.
 */
package com.philips.air.ui;

import android.view.View;

class Value4ClickListener implements View.OnClickListener {
	
	final WarningAqiFragment fragment;
	
	Value4ClickListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.highlightLevel4();
		fragment.aqiValue = 200;
		if (fragment.valueCheckBox.isChecked()) fragment.onAqiToggled(true);
	}
	
}
