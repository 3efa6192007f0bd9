/*
 * Holds the lottery page of the app. Tapping its lottery entry opens LotteryActivity, and each
 * showing of the page reports itself through fetchPage.
 */
package com.philips.air.ui;

import android.content.Intent;
import android.view.View;

import com.philips.air.PhsApplication;
import com.philips.air.R;

public class Page6Fragment extends BaseFragment {
	
	@Override
	public int getLayoutId() {
		return R.layout.page6_fragment;
	}
	
	@Override
	public void initViews() {
		initBackButton();
		setTitleText("抽奖");
		findView(R.id.page6_lottery_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), LotteryActivity.class));
			}
		});
	}

	/**
	 * Invoked on each showing of the page, so fetchPage receives "6" and "1" on every visit, not
	 * just the first.
	 */
	@Override
	public void onPageShown() {
		PhsApplication.getInstance().fetchPage("6", "1");
	}
}
