/*
 * Outdoor air colour explanation screen. It sets its layout, back button and title, wires six item
 * rows to click listeners, and calls fetchPage with a fixed pair.
 */
package com.philips.air.ui;

import android.os.Bundle;

import com.philips.air.PhsApplication;
import com.philips.air.R;

public class OutdoorAirActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.outdoor_air_activity);
    initBackButton();
    setTitleText("室外空气质量颜色说明");
    bindItemClicks();
    PhsApplication.getInstance().fetchPage("3", "4");
  }

  private void bindItemClicks() {
    findViewById(R.id.outdoor_item_1_rl).setOnClickListener(new OutdoorItem1ClickListener(this));

    findViewById(R.id.outdoor_item_2_rl).setOnClickListener(new OutdoorItem2ClickListener(this));

    findViewById(R.id.outdoor_item_3_rl).setOnClickListener(new OutdoorItem3ClickListener(this));

    findViewById(R.id.outdoor_item_4_rl).setOnClickListener(new OutdoorItem4ClickListener(this));

    findViewById(R.id.outdoor_item_5_rl).setOnClickListener(new OutdoorItem5ClickListener(this));

    // The sixth row gets a toggle listener instead of an item listener like the first five.
    findViewById(R.id.outdoor_item_6_rl).setOnClickListener(new OutdoorToggleListener(this));
  }
}
