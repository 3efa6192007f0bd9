/*
 * Switches IndexActivity to a fixed page number when its menu entry is clicked; the menu's
 * activity must be an IndexActivity.
 */
package com.philips.air.ui;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
	
	final MenuFragment menu;
	final int page;
	
	MenuItemClickListener(MenuFragment menu, int page) {
		this.menu = menu;
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		((IndexActivity) menu.getActivity()).showPage(page);
	}
}
