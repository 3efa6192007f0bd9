/*
 * Binds the fourth indoor item's arrow and text to ItemToggleListener's expand toggle.
 */
package com.philips.air.ui;

import com.philips.air.R;

class IndoorItem4ClickListener extends ItemToggleListener {
	
	IndoorItem4ClickListener(IndoorAirActivity activity) {
		super(activity, R.id.innerdoor_item_4_iv, R.id.innerdoor_item_4_tv);
	}
	
}
