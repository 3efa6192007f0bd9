/*
 * On confirm, ProductRegActivity prepares first, then the application is asked to fetch a page
 * with the arguments "9" and "3".
 */
package com.philips.air.ui;

import android.view.View;

import com.philips.air.PhsApplication;

class RegConfirmClickListener implements View.OnClickListener {
	
	final ProductRegActivity activity;
	
	RegConfirmClickListener(ProductRegActivity productRegActivity) {
		this.activity = productRegActivity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.prepareConfirm();
		PhsApplication.getInstance().fetchPage("9", "3");
	}
}
