/*
 * Binds the first indoor item's arrow and text to ItemToggleListener's expand toggle.
 */
package com.philips.air.ui;

import com.philips.air.R;

class IndoorItem1ClickListener extends ItemToggleListener {
	
	IndoorItem1ClickListener(IndoorAirActivity activity) {
		super(activity, R.id.innerdoor_item_1_iv, R.id.innerdoor_item_1_tv);
	}
	
}
