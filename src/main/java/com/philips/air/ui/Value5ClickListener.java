/*
 * Clicking the level 5 bar highlights it and sets threshold 300, which loadSettings maps back to
 * level 5; a checked AQI switch re-reports it.
 */
package com.philips.air.ui;

import android.view.View;

class Value5ClickListener implements View.OnClickListener {
	
	final WarningAqiFragment fragment;
	
	Value5ClickListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.highlightLevel5();
		fragment.aqiValue = 300;
		if (fragment.valueCheckBox.isChecked()) fragment.onAqiToggled(true);
	}
	
}
