package com.philips.air.ui;

import com.common.event.bus.CityEvent;
import com.common.event.bus.EventBus;
import com.common.event.bus.EventType;
import com.philips.http.HttpBase.HttpResult;
import com.philips.http.HttpTools;
import com.philips.http.JsonData;

import java.util.ArrayList;

class AqiCallback extends HttpTools.HttpCallback {
    final WeatherItemView owner;

    AqiCallback(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(HttpResult result) {
        if (result.isSuccess()) {
            // Only the first result element is kept as today's data.
            owner.cityData.today = (JsonData) ((ArrayList<?>) result.getData().get("result")).get(0);
            owner.showAqi();
            // Other pages may compare against this city, so their charts are flagged for a redraw.
            EventBus.getInstance().post(new CityEvent(EventType.UPDATE_BIJIAO).put("city", owner.cityData.cityName));
        }
    }

    @Override
    public void onFinish() {
        owner.aqiRequested = false;
        owner.updateDisplay();
    }
}
