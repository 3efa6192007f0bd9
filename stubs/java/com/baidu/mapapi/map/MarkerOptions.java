// Stand-in for the Baidu map SDK MarkerOptions: an icon at a position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
	private LatLng position;
	private BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	// Accepted for the callers; the stand-in draws flat markers in the order they were added.
	public MarkerOptions perspective(boolean perspective) {
		return this;
	}

	public MarkerOptions zIndex(int zIndex) {
		return this;
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}
}
