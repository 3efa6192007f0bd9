/*
 * Shows the product list. The list view and its adapter are set up empty first, then the product
 * request goes out with a progress dialog. ProductListCallback receives the answer, and
 * createItemView builds each row from a product's "name" and "image".
 */
package com.philips.air.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.http.JsonData;
import com.philips.ui.helper.AqiRemarkUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the products from the server; tapping one opens ProductRegActivity.
 */
public class ProductListActivity extends BaseActivity {
	
	/**
	 * Package-visible so helpers in this package can fill it; refreshList turns a null value back
	 * into an empty list.
	 */
	ArrayList products = new ArrayList();
	private ListView listView;
	private ProductListAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_list_activity);
		initBackButton();
		setTitleText("选择产品");
		listView = (ListView) findViewById(R.id.product_list_lv);
		listView.setOnItemClickListener(new ProductItemClickListener(this));
		// Called before the request so the list view already has an adapter; later calls only
		// notify it.
		refreshList();
		
		showProgressDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("deviceid", PhsApplication.getInstance().deviceId);
		// The current time in milliseconds makes every request URL different.
		params.put("tss", "" + System.currentTimeMillis());
		String requestUrl = AqiRemarkUtil.buildUrl("http://203.0.113.10/app_new/products.php", params);
		// Asynchronous. The progress dialog shown above stays up until ProductListCallback handles
		// the answer.
		PhsApplication.getInstance().getApiClient().request(requestUrl, new ProductListCallback(this));
		PhsApplication.getInstance().fetchPage("5", "2");
	}
	
	/**
	 * Creates and attaches the adapter on the first call. Each later call only asks the existing
	 * adapter to redraw from products.
	 */
	void refreshList() {
		// An empty array in the answer comes back as null.
		if (products == null) {
			products = new ArrayList();
		}
		if (adapter == null) {
			adapter = new ProductListAdapter(this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Inflates without a parent, so the row's layout parameters come from the list that shows it.
	 */
	View createItemView(JsonData product) {
		View row = LayoutInflater.from(this).inflate(R.layout.product_item, null);
		((TextView) row.findViewById(R.id.product_item_name_tv)).setText(product.getString("name"));
		ImageLoader.getInstance().displayImage(product.getString("image"), (ImageView) row.findViewById(R.id.product_item_iv));
		return row;
	}
}
