/*
 * Handles the rating-prompt response: when the data object has show equal to "1", no prompt was
 * shown today and the activity is not finishing, it records today's date and opens a dialog whose
 * positive button opens the app's market page.
 */
package com.philips.air.ui;

import android.content.DialogInterface;

import com.philips.http.HttpBase.HttpResult;
import com.philips.http.HttpTools.HttpCallback;
import com.philips.http.JsonData;
import com.philips.ui.helper.AppUtils;
import com.philips.ui.helper.ConfigPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Asks for a rating when the server says so, at most once a day.
 */
class CommentsCallback extends HttpCallback {
  final IndexActivity activity;

  CommentsCallback(IndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(HttpResult result) {
    Object data = result.getData().get("data");
    // Stored and compared as a yyyy-MM-dd string in the device's time zone, so the prompt can show
    // again after local midnight.
    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    if (!(data instanceof JsonData) || !"1".equals(((JsonData) data).getString("show"))
        || today.equals(ConfigPrefs.getString(ConfigPrefs.KEY_SHOW_COMMEND_DATE, "")) || activity.isFinishing()) {
      return;
    }
    // Saved before the dialog shows, so closing it with 以后再说 still counts as today's prompt.
    ConfigPrefs.putString(ConfigPrefs.KEY_SHOW_COMMEND_DATE, today);
    AppUtils.createAlertBuilder(activity)
        .setTitle(((JsonData) data).getString("title"))
        .setMessage(((JsonData) data).getString("message"))
        .setPositiveButton("去评分", new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            AppUtils.openMarket(activity, activity.getPackageName());
          }
        })
        .setNegativeButton("以后再说", null)
        .show();
  }
}
