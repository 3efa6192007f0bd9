// Stand-in for the Baidu map SDK UiSettings. The stand-in map has no gestures or compass, so
// these switches change nothing.
package com.baidu.mapapi.map;

public class UiSettings {
	public void setScrollGesturesEnabled(boolean enabled) {
	}

	public void setAllGesturesEnabled(boolean enabled) {
	}

	public void setRotateGesturesEnabled(boolean enabled) {
	}

	public void setZoomGesturesEnabled(boolean enabled) {
	}

	public void setCompassEnabled(boolean enabled) {
	}
}
