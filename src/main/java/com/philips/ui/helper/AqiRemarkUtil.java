package com.philips.ui.helper;

import android.content.Context;
import android.text.TextUtils;

import com.philips.air.PhsApplication;
import com.philips.air.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AqiRemarkUtil {
	/** City name to city code, read once from the table in the app's assets. */
	private static LinkedHashMap<String, String> cityCodes;

	/**
	 * Appends the URL-encoded params to url, after "?" or "&" as url needs.
	 */
	public static String buildUrl(String url, Map<String, String> params) {
		StringBuilder sb = new StringBuilder(url);
		String separator = url.endsWith("?") ? "" : url.contains("?") ? "&" : "?";
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append(separator).append(entry.getKey()).append('=').append(encode(entry.getValue()));
			separator = "&";
		}
		return sb.toString();
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * The AQI band: 0 up to 50, 1 up to 100, 2 up to 150, 3 up to 200, 4 up to 300, 5 above.
	 */
	private static int band(int aqi) {
		if (aqi <= 50) {
			return 0;
		} else if (aqi <= 100) {
			return 1;
		} else if (aqi <= 150) {
			return 2;
		} else if (aqi <= 200) {
			return 3;
		} else if (aqi <= 300) {
			return 4;
		}
		return 5;
	}

	public static String getAqiRemark(Context context, int aqi) {
		return context.getResources().getStringArray(R.array.aqi_remarks)[band(aqi)];
	}

	public static String getTips(Context context, int aqi) {
		return context.getResources().getStringArray(R.array.aqi_tips)[band(aqi)];
	}

	/**
	 * Gives "" for a city the table does not hold.
	 */
	public static String getCityCode(String city) {
		String code = city == null ? null : getCityCodes().get(city);
		return code == null ? "" : code;
	}

	/**
	 * The cities of the table whose name contains part, in table order.
	 */
	public static ArrayList<String> findCities(String part) {
		ArrayList<String> found = new ArrayList<String>();
		if (!TextUtils.isEmpty(part)) {
			for (String city : getCityCodes().keySet()) {
				if (city.contains(part)) {
					found.add(city);
				}
			}
		}
		return found;
	}

	private static synchronized Map<String, String> getCityCodes() {
		if (cityCodes == null) {
			cityCodes = new LinkedHashMap<String, String>();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						PhsApplication.getInstance().getAssets().open("cities.txt"), "UTF-8"));
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					String[] parts = line.split(",");
					if (parts.length == 2) {
						cityCodes.put(parts[1].trim(), parts[0].trim());
					}
				}
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cityCodes;
	}

	public static boolean isNumeric(String str) {
		return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
	}

	/**
	 * Drops blanks and the dash placeholders the server sends for a missing value.
	 */
	public static String normalize(String value) {
		return value == null ? "" : value.replace("—", "").replace("-", "").trim();
	}
}
