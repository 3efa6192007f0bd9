// Stand-in for the Baidu map SDK GeoCodeResult: the address asked for and where it is.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
	private final String address;
	private final LatLng location;

	GeoCodeResult(String address, LatLng location, ERRORNO error) {
		this.address = address;
		this.location = location;
		this.error = error;
	}

	public String getAddress() {
		return address;
	}

	public LatLng getLocation() {
		return location;
	}
}
