/*
 * Forwards each check change of the time warning switch to WarningAqiFragment.onTimeToggled,
 * passing the new checked state.
 */
package com.philips.air.ui;

import android.widget.CompoundButton;

class TimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	final WarningAqiFragment fragment;
	
	TimeSwitchListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean enabled) {
		fragment.onTimeToggled(enabled);
	}
	
}
