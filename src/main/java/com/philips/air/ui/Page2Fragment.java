/*
 * Air-knowledge page: three entries each start their own activity, for indoor pollutants, outdoor
 * air and indoor air, and the title button leads back to the weather page.
 */
package com.philips.air.ui;

import android.content.Intent;
import android.view.View;

import com.philips.air.PhsApplication;
import com.philips.air.R;

public class Page2Fragment extends BaseFragment {
	
	@Override
	public int getLayoutId() {
		return R.layout.page2_fragment;
	}
	
	@Override
	public void initViews() {
		// Needs the inflated view, which BaseFragment provides by calling initViews from
		// onCreateView after inflating.
		initBackButton();
		setTitleText("空气知识");
		findView(R.id.page2_indoor_pollutants_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), IndoorPollutantsActivity.class));
			}
		});
		findView(R.id.page2_outdoor_air_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), OutdoorAirActivity.class));
			}
		});
		findView(R.id.page2_indoor_air_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), IndoorAirActivity.class));
			}
		});
	}

	@Override
	public void onPageShown() {
		// Logged as page "3", item "1" on creation and whenever the page becomes visible again.
		PhsApplication.getInstance().fetchPage("3", "1");
	}
}
