/*
 * Contract for types filled from a JSONObject that expose the parsed JsonData.
 */
package com.philips.http;

import org.json.JSONException;
import org.json.JSONObject;

interface JsonContainer {
	void load(JSONObject jobject)  throws JSONException;
	JsonData getData();
	boolean hasData();
}
