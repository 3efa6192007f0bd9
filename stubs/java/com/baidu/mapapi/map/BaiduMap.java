// Stand-in for the Baidu map SDK BaiduMap: keeps the map status and the markers that its
// MapView draws.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMapDoubleClickListener {
		void onMapDoubleClick(LatLng point);
	}

	private final MapView view;
	private final MapStatus status = new MapStatus();
	private final UiSettings uiSettings = new UiSettings();
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	OnMapClickListener clickListener;
	OnMapDoubleClickListener doubleClickListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void clear() {
		markers.clear();
		view.postInvalidate();
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.zoom != null) {
			status.zoom = update.zoom;
		}
		if (update.target != null) {
			status.target = update.target;
		}
		view.postInvalidate();
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		clickListener = listener;
	}

	public void setOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
		doubleClickListener = listener;
	}

	/** Only markers are drawn; other overlay kinds are accepted and ignored. */
	public Overlay addOverlay(OverlayOptions options) {
		if (options instanceof MarkerOptions) {
			markers.add((MarkerOptions) options);
			view.postInvalidate();
		}
		// This stub returns a bare Overlay even for MarkerOptions, unlike the Baidu SDK, where
		// marker options give a Marker that can be cast and removed.
		return new Overlay();
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}
}
