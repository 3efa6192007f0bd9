/*
 * Base screen for the activities here: it removes the window title and keeps a single progress
 * dialog reference. It also offers helpers for toasts, for a back button that finishes the
 * activity and for a title label. Each view helper does nothing when the current layout lacks its
 * view.
 */
package com.philips.air.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.philips.air.PhsApplication;
import com.philips.air.R;

public class BaseActivity extends Activity {
	
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, so it comes ahead of
		// super.onCreate and any subclass setContentView call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
	
	protected void showProgressDialog() {
		// A dialog that is still showing is dismissed before the field is overwritten, so it is
		// not left on screen with no reference to close it.
		if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
			progressDialog.dismiss();
		}
		progressDialog = new ProgressDialog(BaseActivity.this);
		progressDialog.setMessage("处理中，请稍后...");
		progressDialog.setCanceledOnTouchOutside(false);
		try {
			progressDialog.show();
		} catch (WindowManager.BadTokenException bte) {
			// window token is no longer valid; ignored
		}
	}
	
	protected void dismissProgressDialog() {
		// Nothing is dismissed while the activity is finishing; a BadTokenException from a dead
		// window is swallowed like in showProgressDialog.
		if (!isFinishing() && progressDialog != null) {
			try {
				if (progressDialog.isShowing())
					progressDialog.dismiss();
			} catch (WindowManager.BadTokenException bte) {
				// window token is no longer valid; ignored
			}
		}
	}
	
	protected void showToast(String text) {
		PhsApplication.getInstance().showToast(text);
	}
	
	protected void initBackButton() {
		View backHome = findViewById(R.id.title_left_btn);
		if (backHome != null)
			backHome.setOnClickListener(new FinishClickListener(this));
	}
	
	protected void setTitleText(String text) {
		View titleText = findViewById(R.id.title_text_tv);
		if (titleText != null && titleText instanceof TextView)
			((TextView) titleText).setText(text);
	}
}
