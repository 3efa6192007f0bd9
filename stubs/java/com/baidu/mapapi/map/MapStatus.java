// Stand-in for the Baidu map SDK MapStatus: the centre and zoom the stand-in map draws around.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
	public LatLng target;
	public float zoom = 12.0f;
}
