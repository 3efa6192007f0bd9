/*
 * Binds the fifth outdoor item's arrow and text to ItemToggleListener's expand toggle.
 */
package com.philips.air.ui;

import com.philips.air.R;

class OutdoorItem5ClickListener extends ItemToggleListener {
	
	OutdoorItem5ClickListener(OutdoorAirActivity activity) {
		super(activity, R.id.outdoor_item_5_iv, R.id.outdoor_item_5_tv);
	}
	
}
