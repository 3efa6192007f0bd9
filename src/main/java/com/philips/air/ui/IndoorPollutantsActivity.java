/*
 * Static indoor pollutants screen that sets its layout, back button and title, then calls
 * fetchPage with a fixed pair.
 */
package com.philips.air.ui;

import android.os.Bundle;

import com.philips.air.PhsApplication;
import com.philips.air.R;

public class IndoorPollutantsActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.indoor_pollutants_activity);
    initBackButton();
    setTitleText("室内污染物");
    PhsApplication.getInstance().fetchPage("3", "2");
  }
}
