/*
 * Binds the second indoor item's arrow and text to ItemToggleListener's expand toggle.
 */
package com.philips.air.ui;

import com.philips.air.R;

class IndoorItem2ClickListener extends ItemToggleListener {
	
	IndoorItem2ClickListener(IndoorAirActivity activity) {
		super(activity, R.id.innerdoor_item_2_iv, R.id.innerdoor_item_2_tv);
	}
	
}
