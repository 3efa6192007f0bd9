/*
 * Lottery entry screen. The submit button reads a phone number and rejects an empty one with a
 * toast. Otherwise it shows a progress dialog and sends the number with the device id, and
 * LotteryCallback gets the reply along with this activity.
 */
package com.philips.air.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.ui.helper.AqiRemarkUtil;

import java.util.HashMap;

public class LotteryActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lottery_activity);
    initBackButton();
    setTitleText("抽奖");
    bindSubmitClick();
  }

  private void bindSubmitClick() {
    findViewById(R.id.lottery_submit_tv).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        submitLottery();
      }
    });
  }

  final void submitLottery() {
    // Only emptiness after trimming is checked; any other text, letters included, is sent as
    // typed.
    final String mobile = ((EditText) findViewById(R.id.lottery_contact_edt)).getText().toString().trim();
    if (mobile.length() == 0) {
      showToast("请输入手机号码");
      return;
    }

    showProgressDialog();
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("mobile", mobile);
    params.put("deviceid", PhsApplication.getInstance().deviceId);
    String requestUrl = AqiRemarkUtil.buildUrl("http://203.0.113.10/app_new/lottery.php", params);
    PhsApplication.getInstance().getApiClient().request(requestUrl, new LotteryCallback(this));
  }
}
