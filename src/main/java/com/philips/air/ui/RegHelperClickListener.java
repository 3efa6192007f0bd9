/*
 * Opens the ImageChooser dialog over the registration screen when the helper view is clicked, with
 * the activity as its host.
 */
package com.philips.air.ui;

import android.view.View;

import com.philips.ui.helper.ImageChooser;

class RegHelperClickListener implements View.OnClickListener {
	
	final ProductRegActivity activity;
	
	RegHelperClickListener(ProductRegActivity productRegActivity) {
		this.activity = productRegActivity;
	}
	
	@Override
	public void onClick(View v) {
		ImageChooser.showChooseDialog(this.activity);
	}
	
}
