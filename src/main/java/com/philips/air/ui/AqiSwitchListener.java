/*
 * Forwards each check change of the AQI warning switch to WarningAqiFragment.onAqiToggled, passing
 * the new checked state.
 */
package com.philips.air.ui;

import android.widget.CompoundButton;

class AqiSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final WarningAqiFragment fragment;
	
	AqiSwitchListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean enabled) {
		fragment.onAqiToggled(enabled);
	}
	
}
