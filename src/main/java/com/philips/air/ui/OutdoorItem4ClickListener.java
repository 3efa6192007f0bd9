/*
 * Binds the fourth outdoor item's arrow and text to ItemToggleListener's expand toggle.
 */
package com.philips.air.ui;

import com.philips.air.R;

class OutdoorItem4ClickListener extends ItemToggleListener {
	
	OutdoorItem4ClickListener(OutdoorAirActivity activity) {
		super(activity, R.id.outdoor_item_4_iv, R.id.outdoor_item_4_tv);
	}
	
}
