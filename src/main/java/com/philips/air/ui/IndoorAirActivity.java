/*
 * Shows the indoor air colour explanation screen. It sets its layout, back button and title, gives
 * each of the four item rows its own click listener, and calls fetchPage with a fixed pair.
 */
package com.philips.air.ui;

import android.os.Bundle;

import com.philips.air.PhsApplication;
import com.philips.air.R;

public class IndoorAirActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.indoor_air_activity);
    initBackButton();
    setTitleText("室内空气水平颜色说明");
    bindItemClicks();
    PhsApplication.getInstance().fetchPage("3", "5");
  }

  private void bindItemClicks() {
    // setContentView must run before these lookups, which search the layout it sets.
    findViewById(R.id.innerdoor_item_1_rl).setOnClickListener(new IndoorItem1ClickListener(this));

    findViewById(R.id.innerdoor_item_2_rl).setOnClickListener(new IndoorItem2ClickListener(this));

    findViewById(R.id.innerdoor_item_3_rl).setOnClickListener(new IndoorItem3ClickListener(this));

    findViewById(R.id.innerdoor_item_4_rl).setOnClickListener(new IndoorItem4ClickListener(this));
  }
}
