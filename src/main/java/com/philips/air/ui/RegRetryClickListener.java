/*
 * Calls ProductRegActivity.refreshReg on click, the same call RegRefreshClickListener makes.
 */
package com.philips.air.ui;

import android.view.View;

class RegRetryClickListener implements View.OnClickListener {
	
	final ProductRegActivity activity;
	
	RegRetryClickListener(ProductRegActivity productRegActivity) {
		this.activity = productRegActivity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.refreshReg();
	}
	
}
