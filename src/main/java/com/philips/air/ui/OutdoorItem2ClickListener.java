/*
 * Binds the second outdoor item's arrow and text to ItemToggleListener's expand toggle.
 */
package com.philips.air.ui;

import com.philips.air.R;

class OutdoorItem2ClickListener extends ItemToggleListener {
	
	OutdoorItem2ClickListener(OutdoorAirActivity activity) {
		super(activity, R.id.outdoor_item_2_iv, R.id.outdoor_item_2_tv);
	}
	
}
