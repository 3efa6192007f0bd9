/*
 * Flips between the two states on each click and keeps which one is current in the clicked view's
 * tag, so the listener itself holds only the activity and the two ids it looks up there.
 */
package com.philips.air.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.philips.air.R;

/**
 * Shows or hides an item's text, with its arrow pointing up while the text shows.
 */
class ItemToggleListener implements View.OnClickListener {
	
	final Activity activity;
	private final int arrowId;
	private final int textId;
	
	ItemToggleListener(Activity activity, int arrowId, int textId) {
		this.activity = activity;
		this.arrowId = arrowId;
		this.textId = textId;
	}
	
	@Override
	public void onClick(View v) {
		// A null tag means hidden: the first click shows the text and tags the view "1", and the
		// next click clears the tag.
		if (v.getTag() == null) {
			((ImageView) this.activity.findViewById(arrowId)).setImageResource(R.drawable.arrowup);
			this.activity.findViewById(textId).setVisibility(View.VISIBLE);
			v.setTag("1");
		} else {
			((ImageView) this.activity.findViewById(arrowId)).setImageResource(R.drawable.arrowdown);
			this.activity.findViewById(textId).setVisibility(View.GONE);
			v.setTag(null);
		}
	}
	
}
