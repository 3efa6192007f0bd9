/*
 * Handles the reply to a city data request: on success it stores the first entry of the reply's
 * result list as the cached city record's today data, then posts a trend chart redraw for the
 * owning weather view.
 */
package com.philips.air.ui;

import android.os.Handler;

import com.philips.air.PhsApplication;
import com.philips.http.HttpBase.HttpResult;
import com.philips.http.HttpTools;
import com.philips.http.JsonData;

import java.util.ArrayList;

class CityCallback extends HttpTools.HttpCallback {
    final WeatherItemView owner;
    private final String city;

    CityCallback(WeatherItemView owner, String newCity) {
        this.owner = owner;
        this.city = newCity;
    }

    @Override
    public void onSuccess(HttpResult result) {
        if (result.isSuccess()) {
            ArrayList<?> list = (ArrayList<?>) result.getData().get("result");
            // Needs a cached record for city and at least one list entry.
            PhsApplication.getInstance().cityCache.get(city).today = (JsonData) list
                    .get(0);
            // The redraw is queued through a Handler rather than run inline.
            new Handler().post(new RefreshPageTask(this));
        }
    }

    @Override
    public void onFinish() {
    }
}
