/*
 * Adapts ProductListActivity.products to a list view, reading the activity's field on every call
 * so a newly assigned list is picked up.
 */
package com.philips.air.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.philips.http.JsonData;

class ProductListAdapter extends BaseAdapter {
	
	final ProductListActivity activity;
	
	ProductListAdapter(ProductListActivity productListActivity) {
		this.activity = productListActivity;
	}
	
	@Override
	public int getCount() {
		return activity.products.size();
	}
	
	public JsonData getProduct(int index) {
		// Every element must be a JsonData, or this cast throws ClassCastException.
		return (JsonData) activity.products.get(index);
	}
	
	@Override
	public Object getItem(int position) {
		return getProduct(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Builds a new row view on each call; convertView is not reused.
		return activity.createItemView(getProduct(position));
	}
	
}
