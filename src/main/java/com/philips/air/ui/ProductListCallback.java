/*
 * Handles the product list response: on success it replaces the activity's products with the
 * response's "data" list and redraws the list, and on finish it hides the progress dialog.
 */
package com.philips.air.ui;

import com.philips.http.HttpTools.HttpCallback;
import com.philips.http.HttpBase.ErrorCode;
import com.philips.http.HttpBase.HttpResult;

import java.util.ArrayList;

class ProductListCallback extends HttpCallback {
	
	final ProductListActivity activity;
	
	ProductListCallback(ProductListActivity productListActivity) {
		this.activity = productListActivity;
	}
	
	@Override
	public void onSuccess(HttpResult result) {
		this.activity.products = (ArrayList) result.getData().get("data");
		
		this.activity.refreshList();
	}
	
	@Override
	public void onError(ErrorCode e, String message) {
	}
	
	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
