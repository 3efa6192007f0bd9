/*
 * Sends the warning settings through WarningAqiFragment.uploadSettings when the title bar's right
 * button is clicked.
 */
package com.philips.air.ui;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	
	final WarningAqiFragment fragment;
	
	SaveClickListener(WarningAqiFragment warningAqiFragment) {
		this.fragment = warningAqiFragment;
	}
	
	@Override
	public void onClick(View v) {
		this.fragment.uploadSettings();
	}
	
}
