/*
 * Binds the first outdoor item's arrow and text to ItemToggleListener's expand toggle.
 */
package com.philips.air.ui;

import com.philips.air.R;

class OutdoorItem1ClickListener extends ItemToggleListener {
	
	OutdoorItem1ClickListener(OutdoorAirActivity activity) {
		super(activity, R.id.outdoor_item_1_iv, R.id.outdoor_item_1_tv);
	}
	
}
