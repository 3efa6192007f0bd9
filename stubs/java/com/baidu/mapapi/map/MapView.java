// Stand-in for the Baidu map SDK MapView: no tiles, a plain background with the markers' bitmaps
// placed by a linear projection around the map centre (scale doubles with each zoom level).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
		map.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xffe9e5dc);
		MapStatus status = map.getMapStatus();
		if (status.target == null) {
			return;
		}
		// pixels per degree: 256 px for the whole world at zoom 0
		double scale = 256.0 * Math.pow(2, status.zoom) / 360.0 * getResources().getDisplayMetrics().density;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		for (MarkerOptions m : map.getMarkers()) {
			LatLng p = m.getPosition();
			if (p == null || m.getIcon() == null || m.getIcon().getBitmap() == null) {
				continue;
			}
			Bitmap b = m.getIcon().getBitmap();
			float x = (float) (cx + (p.longitude - status.target.longitude) * scale);
			float y = (float) (cy - (p.latitude - status.target.latitude) * scale);
			canvas.drawBitmap(b, x - b.getWidth() / 2f, y - b.getHeight() / 2f, null);
		}
	}
}
