package com.philips.air.ui;

import com.philips.http.HttpCallback;
import com.philips.net.http.result.HttpError;
import com.philips.net.http.result.HttpResponse;

import java.util.ArrayList;

class ProductListCallback extends HttpCallback {
	
	final ProductListActivity activity;
	
	ProductListCallback(ProductListActivity productListActivity) {
		this.activity = productListActivity;
	}
	
	@Override
	public void onSuccess(HttpResponse t) {
		// Replaces the whole list with the response's "data" entry, then redraws.
		this.activity.products = (ArrayList) t.getData().get("data");
		
		this.activity.refreshList();
	}
	
	@Override
	public void onError(HttpError e, String message) {
	}
	
	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
