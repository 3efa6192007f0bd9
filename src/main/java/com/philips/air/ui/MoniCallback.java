/*
 * On a successful reply, stores the result object as the owner's current data and shows it; in
 * onFinish it clears weatherRequested and updates the display.
 */
package com.philips.air.ui;

import com.philips.http.HttpBase.HttpResult;
import com.philips.http.HttpTools;
import com.philips.http.JsonData;

class MoniCallback extends HttpTools.HttpCallback {
    final WeatherItemView owner;

    MoniCallback(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(HttpResult result) {
        if (result.isSuccess()) {
            owner.cityData.current = ((JsonData) result.getData().get("result"));
            owner.showCurrentWeather();
        }
    }

    @Override
    public void onFinish() {
        // Cleared here rather than in onSuccess, so a failed reply also resets the flag.
        owner.weatherRequested = false;
        owner.updateDisplay();
    }
}
