/*
 * Handles the menu's banner response. A successful result stores the "data" entry in the menu's
 * banner field, and three seconds later a DelayedStartTask asks the menu to show it. Errors are
 * ignored, so no banner appears then.
 */
package com.philips.air.ui;

import android.os.Handler;

import com.philips.http.HttpBase.ErrorCode;
import com.philips.http.HttpBase.HttpResult;
import com.philips.http.JsonData;

import java.util.ArrayList;

class BannerLoadCallback extends com.philips.http.HttpTools.HttpCallback {
  final MenuFragment outerMenu;

  BannerLoadCallback(MenuFragment menu) {
    this.outerMenu = menu;
  }

  @Override
  public void onSuccess(HttpResult response) {
    if (response.isSuccess()) {

      // "data" may arrive as a list, whose first element is taken, or as a single object.
      Object data = response.getData().get("data");
      if (data instanceof ArrayList) {
        outerMenu.banner = (JsonData) ((ArrayList) data).get(0);
      } else {
        outerMenu.banner = (JsonData) response.getData().get("data");
      }
      // The no-argument Handler binds to the looper of the thread running this callback.
      new Handler().postDelayed(new DelayedStartTask(this), 3000);
    }
  }

  @Override
  public void onError(ErrorCode e, String msg) {
  }
}
