/*
 * Calls ProductRegActivity.refreshReg on click, the same call RegRetryClickListener makes.
 */
package com.philips.air.ui;

import android.view.View;

class RegRefreshClickListener implements View.OnClickListener {
	
	final ProductRegActivity activity;
	
	RegRefreshClickListener(ProductRegActivity productRegActivity) {
		this.activity = productRegActivity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.refreshReg();
	}
	
}
