/*
 * Contact page: its title button returns to the weather page, and two text views dial the contact
 * phone number or open an email to the contact address, both read from string resources.
 */
package com.philips.air.ui;

import android.view.View;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.ui.helper.AppUtils;

public class Page10Fragment extends BaseFragment {
	
	@Override
	public int getLayoutId() {
		return R.layout.page10_fragment;
	}
	
	@Override
	public void initViews() {
		initBackButton();
		setTitleText("联系我们");
		findView(R.id.page10_call_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppUtils.dialPhone(getActivity(), getString(R.string.contact_phone));
			}
		});
		findView(R.id.page10_mail_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppUtils.sendEmptyEmail(getActivity(), getString(R.string.contact_email));
			}
		});
	}

	@Override
	public void onPageShown() {
		// Logged as page "10", item "1" on creation and whenever the page becomes visible again.
		PhsApplication.getInstance().fetchPage("10", "1");
	}
}
