// Stand-in for the SlidingMenu library's SlidingFragmentActivity (com.jeremyfeinstein.slidingmenu.lib.app).
// The content set with setContentView goes into a SlidingMenu, which d_() makes the window content.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends Activity {
	private SlidingMenu menu;
	private boolean attached;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menu = new SlidingMenu(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		d_();
	}

	/** Attaches the sliding menu to the window (once). */
	protected void d_() {
		if (!attached) {
			attached = true;
			super.setContentView(menu);
		}
	}

	public SlidingMenu getSlidingMenu() {
		return menu;
	}

	/** The menu view, from a layout. */
	public void setBehindContentView(int layoutResId) {
		menu.setMenu(getLayoutInflater().inflate(layoutResId, menu, false));
	}

	@Override
	public void setContentView(int layoutResId) {
		setContentView(getLayoutInflater().inflate(layoutResId, menu, false));
	}

	@Override
	public void setContentView(View view) {
		menu.setContent(view);
	}

	/** Closes the menu. */
	public void showContent() {
		menu.showContent();
	}

	// Views inside the menu are found before d_() has attached it (fragment transactions run first).
	@Override
	public <T extends View> T findViewById(int id) {
		T view = super.findViewById(id);
		if (view == null && menu != null) {
			view = menu.findViewById(id);
		}
		return view;
	}
}
