/*
 * Holds the feedback page of the app. Its send button trims the typed text and hands it to
 * AppUtils.sendEmail, with the feedback_email string resource as the address, unless the text is
 * blank.
 */
package com.philips.air.ui;

import android.view.View;
import android.widget.EditText;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.ui.helper.AppUtils;

public class Page7Fragment extends BaseFragment {
	
	@Override
	public int getLayoutId() {
		return R.layout.page7_fragment;
	}
	
	@Override
	public void initViews() {
		initBackButton();
		setTitleText("意见反馈");
		findView(R.id.page7_send_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendFeedback();
			}
		});
	}

	/**
	 * Text made only of spaces counts as empty after trim, so it gets the toast and no mail is
	 * sent.
	 */
	final void sendFeedback() {
		String text = ((EditText) findView(R.id.page7_feedback_edt)).getText().toString().trim();
		if (text.length() == 0) {
			showToast("请输入反馈内容");
			return;
		}
		AppUtils.sendEmail(getActivity(), getString(R.string.feedback_email), text);
	}

	/**
	 * Reports "7" and "1" through fetchPage on every showing of the page.
	 */
	@Override
	public void onPageShown() {
		PhsApplication.getInstance().fetchPage("7", "1");
	}
}
