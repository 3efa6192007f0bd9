// Stand-in for the Baidu map SDK GeoCoder: asks android.location.Geocoder (with the context given
// to SDKInitializer) on a background thread and delivers the result on the main looper.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

public class GeoCoder {
	private volatile OnGetGeoCoderResultListener listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void geocode(GeoCodeOption option) {
		final String address = option.address;
		new Thread(new Runnable() {
			@Override
			public void run() {
				LatLng location = null;
				Context context = SDKInitializer.getContext();
				if (context != null) {
					try {
						List<Address> found = new Geocoder(context).getFromLocationName(address, 1);
						if (found != null && !found.isEmpty()) {
							location = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
						}
					} catch (IOException e) {
						// reported as RESULT_NOT_FOUND below
					}
				}
				final GeoCodeResult result = new GeoCodeResult(address, location, location != null
						? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						OnGetGeoCoderResultListener l = listener;
						if (l != null) {
							l.onGetGeoCodeResult(result);
						}
					}
				});
			}
		}).start();
	}

	/** Results still in flight are dropped. */
	public void destroy() {
		listener = null;
	}
}
