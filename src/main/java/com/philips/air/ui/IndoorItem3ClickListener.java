/*
 * Binds the third indoor item's arrow and text to ItemToggleListener's expand toggle.
 */
package com.philips.air.ui;

import com.philips.air.R;

class IndoorItem3ClickListener extends ItemToggleListener {
	
	IndoorItem3ClickListener(IndoorAirActivity activity) {
		super(activity, R.id.innerdoor_item_3_iv, R.id.innerdoor_item_3_tv);
	}
	
}
