package com.philips.air.ui;

import android.os.Handler;

import com.philips.net.http.HttpResult.HttpError;
import com.philips.net.http.HttpResult.HttpResponse;
import com.philips.http.JsonData;

import java.util.ArrayList;

class BannerLoadCallback extends com.philips.http.HttpTools.HttpCallback {
  final MenuFragment outerMenu;

  BannerLoadCallback(MenuFragment menu) {
    this.outerMenu = menu;
  }

  @Override
  public void onSuccess(HttpResponse response) {
    if (response.isSuccess()) {

      Object data = response.getJson().get("data");
      if (data instanceof ArrayList) {
        outerMenu.banner = (JsonData) ((ArrayList) data).get(0);
      } else {
        outerMenu.banner = (JsonData) response.getJson().get("data");
      }
      new Handler().postDelayed(new DelayedStartTask(this), 3000);
    }
  }

  @Override
  public void onError(HttpError e, String msg) {
  }
}
