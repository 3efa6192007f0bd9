package com.philips.air.ui;

import android.view.View;
import android.widget.ImageView;

import com.philips.air.R;

class OutdoorItem1ClickListener implements View.OnClickListener {
	
	final OutdoorAirActivity activity;
	
	OutdoorItem1ClickListener(OutdoorAirActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The view's tag holds the expand state: null means collapsed, "1" means expanded.
		if (v.getTag() == null) {
			((ImageView) this.activity.findViewById(R.id.outdoor_item_1_iv)).setImageResource(R.drawable.arrowup);
			this.activity.findViewById(R.id.outdoor_item_1_tv).setVisibility(View.VISIBLE);
			v.setTag("1");
		} else {
			((ImageView) this.activity.findViewById(R.id.outdoor_item_1_iv)).setImageResource(R.drawable.arrowdown);
			this.activity.findViewById(R.id.outdoor_item_1_tv).setVisibility(View.GONE);
			v.setTag(null);
		}
	}
	
}
