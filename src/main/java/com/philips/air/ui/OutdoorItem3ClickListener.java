/*
 * Binds the third outdoor item's arrow and text to ItemToggleListener's expand toggle.
 */
package com.philips.air.ui;

import com.philips.air.R;

class OutdoorItem3ClickListener extends ItemToggleListener {
	
	OutdoorItem3ClickListener(OutdoorAirActivity activity) {
		super(activity, R.id.outdoor_item_3_iv, R.id.outdoor_item_3_tv);
	}
	
}
