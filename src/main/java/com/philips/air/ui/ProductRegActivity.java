/*
 * Registers a chosen product. onCreate reads PhsApplication.chosenProduct and wires the upload,
 * refresh, retry and confirm buttons. onActivityResult crops the picked image to 200×200 into
 * TMP_CROP_IMAGE and shows it. prepareConfirm checks name, mobile and photo in that order, then
 * posts the cropped file with the file's MD5 as the "photo" parameter. RegSubmitCallback closes
 * the activity on success or shows the retry button on failure.
 */
package com.philips.air.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.StoragePaths;
import com.philips.http.JsonData;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.ui.helper.ImageChooser;
import com.philips.ui.helper.Md5Util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Registers the product chosen in ProductListActivity (PhsApplication.chosenProduct) with the buyer's
 * name, mobile number and a photo of the purchase receipt.
 */
public class ProductRegActivity extends BaseActivity {
	
	/**
	 * Read once in onCreate; every later method uses this copy.
	 */
	JsonData product;
	/**
	 * Becomes true only after a crop result decodes into a bitmap. It is never set back to false.
	 */
	boolean photoChosen = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_reg_activity);
		initBackButton();
		setTitleText("产品注册");
		product = PhsApplication.getInstance().chosenProduct;
		findViewById(R.id.reg_upload_tv).setOnClickListener(new RegHelperClickListener(this));
		findViewById(R.id.reg_refresh_tv).setOnClickListener(new RegRefreshClickListener(this));
		findViewById(R.id.reg_retry_tv).setOnClickListener(new RegRetryClickListener(this));
		findViewById(R.id.reg_confirm_tv).setOnClickListener(new RegConfirmClickListener(this));
		refreshReg();
	}
	
	/**
	 * Also hides the retry button, so a refresh clears the state left by a failed submit.
	 */
	void refreshReg() {
		((TextView) findViewById(R.id.reg_product_name_tv)).setText(product.getString("name"));
		ImageLoader.getInstance().displayImage(product.getString("image"), (ImageView) findViewById(R.id.reg_product_iv));
		findViewById(R.id.reg_retry_tv).setVisibility(View.GONE);
	}
	
	void showRetryButton() {
		findViewById(R.id.reg_retry_tv).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Each check returns after its toast. The first empty field wins, so with neither name nor
	 * mobile only the name message appears.
	 */
	void prepareConfirm() {
		String name = ((EditText) findViewById(R.id.reg_name_edt)).getText().toString().trim();
		String mobile = ((EditText) findViewById(R.id.reg_mobile_edt)).getText().toString().trim();
		if (name.length() == 0) {
			showToast("请输入姓名");
			return;
		}
		if (mobile.length() == 0) {
			showToast("请输入手机号码");
			return;
		}
		String photo;
		try {
			// The MD5 of the cropped file stands in for the photo. If reading it throws an
			// IOException, the photo counts as missing.
			photo = photoChosen ? Md5Util.fileMd5(new File(StoragePaths.TMP_CROP_IMAGE)) : null;
		} catch (IOException e) {
			photo = null;
		}
		if (photo == null) {
			showToast("请上传购买凭证");
			return;
		}
		
		showProgressDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("productid", product.getString("id"));
		params.put("name", name);
		params.put("mobile", mobile);
		params.put("deviceid", PhsApplication.getInstance().deviceId);
		params.put("photo", photo);
		String requestUrl = AqiRemarkUtil.buildUrl("http://203.0.113.10/app_new/productreg.php", params);
		// The file itself goes in the body, while the query carries its MD5, so both come from the
		// same TMP_CROP_IMAGE.
		PhsApplication.getInstance().getApiClient().postFile(requestUrl, new File(StoragePaths.TMP_CROP_IMAGE), new RegSubmitCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or crop changes nothing, so an earlier chosen photo stays in effect.
		if (resultCode != RESULT_OK) {
			return;
		}
		Uri cropOutput = Uri.fromFile(new File(StoragePaths.TMP_CROP_IMAGE));
		// Requests 1 and 2 lead to a crop written to cropOutput. The crop's own result comes back
		// as request 3.
		if (requestCode == 1) {
			// Request 1 carries the image as data's Uri; with no data there is nothing to crop.
			if (data != null) {
				ImageChooser.cropImage(this, data.getData(), 200, 200, cropOutput);
			}
		} else if (requestCode == 2) {
			// Request 2 reads the image that was written to TMP_OUTPUT_IMAGE, so it needs no data.
			ImageChooser.cropImage(this, Uri.fromFile(new File(StoragePaths.TMP_OUTPUT_IMAGE)), 200, 200, cropOutput);
		} else if (requestCode == 3) {
			Bitmap photo = BitmapFactory.decodeFile(StoragePaths.TMP_CROP_IMAGE);
			// If the crop file can't be decoded, the image view and photoChosen keep their
			// previous state.
			if (photo != null) {
				((ImageView) findViewById(R.id.reg_photo_iv)).setImageBitmap(photo);
				photoChosen = true;
			}
		}
	}
}
