/*
 * Opens ProductRegActivity for a tapped product row. The row's JsonData goes through the
 * application singleton instead of Intent extras, so the registration screen has to read
 * chosenProduct.
 */
package com.philips.air.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.philips.air.PhsApplication;
import com.philips.http.JsonData;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
	
	final ProductListActivity activity;
	
	ProductItemClickListener(ProductListActivity productListActivity) {
		this.activity = productListActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stores the tapped item in the application's chosenProduct field before ProductRegActivity
		// is started.
		PhsApplication.getInstance().chosenProduct = (JsonData) parent.getItemAtPosition(position);
		// The Intent carries no extras; the product travels only through chosenProduct.
		activity.startActivity(new Intent(activity, ProductRegActivity.class));
	}
	
}
