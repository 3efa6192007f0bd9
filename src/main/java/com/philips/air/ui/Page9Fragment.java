/*
 * Holds the about page of the app. It shows the version code, opens the market listing for the
 * app's own package when the rate entry is tapped, and reports each showing through fetchPage.
 */
package com.philips.air.ui;

import android.view.View;
import android.widget.TextView;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.ui.helper.AppUtils;

public class Page9Fragment extends BaseFragment {
	
	@Override
	public int getLayoutId() {
		return R.layout.page9_fragment;
	}
	
	@Override
	public void initViews() {
		initBackButton();
		setTitleText("关于");
		((TextView) findView(R.id.page9_version_tv)).setText("版本 " + AppUtils.getVersionCode(getActivity()));
		findView(R.id.page9_rate_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Uses getActivity() twice, so it relies on the fragment still being attached when
				// the click arrives.
				AppUtils.openMarket(getActivity(), getActivity().getPackageName());
			}
		});
	}

	@Override
	public void onPageShown() {
		PhsApplication.getInstance().fetchPage("9", "1");
	}
}
