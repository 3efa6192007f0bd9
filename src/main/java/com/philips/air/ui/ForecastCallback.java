/*
 * Stores the forecast response on the owner's city record and shows today's forecast; onFinish
 * clears forecastRequested and calls updateDisplay.
 */
package com.philips.air.ui;

import com.philips.http.HttpBase.HttpResult;
import com.philips.http.HttpTools;
import com.philips.http.JsonData;

import java.util.ArrayList;

class ForecastCallback extends HttpTools.HttpCallback {
    final WeatherItemView owner;

    ForecastCallback(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(HttpResult result) {
        if (result.isSuccess()) {
            ArrayList<JsonData> forecast = new ArrayList<JsonData>();
            // Each element is cast to JsonData into a new list, which replaces the record's old
            // forecast rather than appending to it.
            for (Object item : (ArrayList<?>) result.getData().get("result")) {
                forecast.add((JsonData) item);
            }
            owner.cityData.forecast = forecast;
            owner.showTodayForecast();
        }
    }

    @Override
    public void onFinish() {
        owner.forecastRequested = false;
        owner.updateDisplay();
    }
}
