package com.philips.air;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.philips.air.model.CityRecord;
import com.philips.http.HttpTools;
import com.philips.http.JsonData;
import com.philips.ui.helper.AppUtils;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.ui.helper.ConfigPrefs;
import com.philips.ui.helper.FileUtils;
import com.philips.ui.helper.ImageLoaderUtils;
import com.philips.ui.helper.ToastHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PhsApplication extends Application {
	private static PhsApplication instance;

	public String deviceId = "";
	/** The located city, "" until a position is known. */
	public String cityName = "";
	/** Weather data by city name, shared by every page. */
	public Map<String, CityRecord> cityCache = new HashMap<String, CityRecord>();
	/** The product chosen in the product list, read by the registration screen. */
	public JsonData chosenProduct;
	public Handler mainHandler;
	private HttpTools apiClient;

	public static PhsApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mainHandler = new Handler();
		ConfigPrefs.init();
		deviceId = AppUtils.getDeviceId(this);
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		if (deviceId == null) {
			deviceId = "";
		}
		apiClient = new HttpTools(null, null, this);
		File imageDir = new File(StoragePaths.IMAGE_DIR);
		imageDir.mkdirs();
		FileUtils.trimCache(StoragePaths.IMAGE_DIR);
		ImageLoaderUtils.initImageLoader(this, ImageLoaderUtils.buildDisplayOptions(true, 0, 0, 0, 0, 0), imageDir, false);
	}

	public HttpTools getApiClient() {
		return apiClient;
	}

	public void showToast(String text) {
		ToastHelper.showToast(this, text);
	}

	/**
	 * Takes the city of the last known position; with location enabled that city goes first in the
	 * saved list.
	 */
	public void requestLocation() {
		try {
			LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
			Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location == null) {
				location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			if (location == null) {
				return;
			}
			List<Address> addresses = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(),
					location.getLongitude(), 1);
			if (addresses == null || addresses.isEmpty() || TextUtils.isEmpty(addresses.get(0).getLocality())) {
				return;
			}
			cityName = addresses.get(0).getLocality().replace("市", "");
		} catch (Exception e) {
			return;
		}
		if (ConfigPrefs.getBoolean(ConfigPrefs.KEY_ENABLE_LOCATION, true)) {
			// addCityFirst leaves a city already saved in its place: take it out first
			ConfigPrefs.removeCity(cityName);
			ConfigPrefs.addCityFirst(cityName);
		}
	}

	/**
	 * Page statistics: which page (and which item on it) was shown.
	 */
	public void fetchPage(String page, String item) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("item", item);
		params.put("deviceid", deviceId);
		params.put("tss", "" + System.currentTimeMillis());
		apiClient.request(AqiRemarkUtil.buildUrl("http://203.0.113.10/app_new/pagestat.php", params), null);
	}
}
