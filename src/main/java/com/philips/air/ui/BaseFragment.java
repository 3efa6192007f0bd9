package com.philips.air.ui;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.philips.air.PhsApplication;
import com.philips.air.R;

/**
 * A page of IndexActivity. The view is built from getLayoutId, then initViews, loadData,
 * loadSettings and refreshViews run in that order; loadSettings and onPageShown run again each time
 * the page shows.
 */
public abstract class BaseFragment extends Fragment {
	private View rootView;
	private ProgressDialog progressDialog;

	public abstract int getLayoutId();

	public void initViews() {
	}

	public void loadData() {
	}

	public void loadSettings() {
	}

	public void refreshViews() {
	}

	public void refresh() {
	}

	public void onPageShown() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), container, false);
		initViews();
		loadData();
		loadSettings();
		refreshViews();
		onPageShown();
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			loadSettings();
			onPageShown();
		}
	}

	/**
	 * Runs refresh after the current message, so a caller inside initViews finishes first.
	 */
	public void refreshBase() {
		PhsApplication.getInstance().mainHandler.post(new Runnable() {

			@Override
			public void run() {
				if (isAdded()) {
					refresh();
				}
			}
		});
	}

	public View findView(int id) {
		return rootView.findViewById(id);
	}

	public void setTitleText(String text) {
		((TextView) findView(R.id.title_text_tv)).setText(text);
	}

	/**
	 * The title's left button goes back to the weather page.
	 */
	public void initBackButton() {
		findView(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((IndexActivity) getActivity()).showPage(1);
			}
		});
	}

	public void showToast(String text) {
		PhsApplication.getInstance().showToast(text);
	}

	public void showProgressDialog() {
		dismissProgressDialog();
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("处理中，请稍后...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
