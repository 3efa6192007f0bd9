/*
 * Product-registration page: a single entry opens ProductListActivity, and the title button leads
 * back to the weather page.
 */
package com.philips.air.ui;

import android.content.Intent;
import android.view.View;

import com.philips.air.PhsApplication;
import com.philips.air.R;

public class Page5Fragment extends BaseFragment {
	
	@Override
	public int getLayoutId() {
		return R.layout.page5_fragment;
	}
	
	@Override
	public void initViews() {
		initBackButton();
		setTitleText("产品注册");
		findView(R.id.page5_reg_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), ProductListActivity.class));
			}
		});
	}

	@Override
	public void onPageShown() {
		// Logged as page "5", item "1" each time the page is shown.
		PhsApplication.getInstance().fetchPage("5", "1");
	}
}
