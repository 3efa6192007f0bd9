/*
 * Side menu page: initViews binds each menu text view to a MenuItemClickListener carrying a page
 * number for IndexActivity.showPage. loadBanner requests a banner with the device id and a
 * timestamp, passing the response to BannerLoadCallback, and showBanner opens the stored banner as
 * a download dialog.
 */
package com.philips.air.ui;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.http.JsonData;
import com.philips.ui.helper.AppUtils;
import com.philips.ui.helper.AqiRemarkUtil;

import java.util.HashMap;

/**
 * The side menu: one entry per page of IndexActivity, plus a banner dialog loaded when the menu
 * opens.
 */
public class MenuFragment extends BaseFragment {
	
	/**
	 * Null until a banner has been stored; while null, each loadBanner call sends a new request
	 * and showBanner does nothing.
	 */
	JsonData banner;
	
	@Override
	public int getLayoutId() {
		return R.layout.menu_fragment;
	}
	
	@Override
	public void initViews() {
		findView(R.id.menu_weather_tv).setOnClickListener(new MenuItemClickListener(this, 1));
		findView(R.id.menu_knowledge_tv).setOnClickListener(new MenuItemClickListener(this, 2));
		findView(R.id.menu_mycity_tv).setOnClickListener(new MenuItemClickListener(this, 3));
		findView(R.id.menu_warning_tv).setOnClickListener(new MenuItemClickListener(this, 4));
		findView(R.id.menu_product_tv).setOnClickListener(new MenuItemClickListener(this, 5));
		findView(R.id.menu_lottery_tv).setOnClickListener(new MenuItemClickListener(this, 6));
		findView(R.id.menu_feedback_tv).setOnClickListener(new MenuItemClickListener(this, 7));
		// No entry maps to page 8; about goes to 9 and contact to 10.
		findView(R.id.menu_about_tv).setOnClickListener(new MenuItemClickListener(this, 9));
		findView(R.id.menu_contact_tv).setOnClickListener(new MenuItemClickListener(this, 10));
	}
	
	/**
	 * Requests the banner once; after it has arrived, later calls do nothing.
	 */
	void loadBanner() {
		if (banner != null) {
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("deviceid", PhsApplication.getInstance().deviceId);
		params.put("tss", "" + System.currentTimeMillis());
		String requestUrl = AqiRemarkUtil.buildUrl("http://203.0.113.10/app_new/getmenubanner.php", params);
		PhsApplication.getInstance().getApiClient().request(requestUrl, new BannerLoadCallback(this));
	}
	
	void showBanner() {
		// Stops when the response arrives after the fragment was detached, since getActivity can
		// then be null and no dialog can be built.
		if (banner == null || !isAdded() || getActivity() == null) {
			return;
		}
		AppUtils.createAlertBuilder(getActivity())
			.setTitle(banner.getString("title"))
			.setMessage(banner.getString("content"))
			.setPositiveButton("下载", new DownloadClickListener(this))
			.setNegativeButton("取消", new DismissClickListener(this))
			.show();
	}
}
