package com.philips.air.model;

import com.philips.http.JsonData;

import java.util.ArrayList;

/**
 * What the weather server gave for one city: current weather, today's AQI and the 3-hour forecast.
 * A null part has not arrived yet.
 */
public class CityRecord {
	public String cityName;
	public JsonData current;
	public JsonData today;
	public ArrayList<JsonData> forecast;
}
