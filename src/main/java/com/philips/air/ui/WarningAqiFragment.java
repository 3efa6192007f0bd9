/*
 * Edits and uploads the push warning settings: an AQI threshold picked from six level bars and a
 * daily time, each behind its own switch. loadSettings restores both from ConfigPrefs, attaches
 * the click and switch listeners and highlights the bar for the stored threshold. The level
 * listeners change aqiValue and call one highlightLevel method each. The save button calls
 * uploadSettings, which sends the current state, and UploadCallback writes that state back to
 * ConfigPrefs on success. The fields are package-private so those listener classes can read and
 * set them directly.
 */
package com.philips.air.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.air.push.PushHelper;
import com.philips.ui.helper.AppUtils;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.ui.helper.ConfigPrefs;

import java.util.HashMap;

public class WarningAqiFragment extends BaseFragment {
	
	/**
	 * Alias for View.INVISIBLE: unselected labels are hidden but still take their layout space, so
	 * the bars do not shift when the selection changes.
	 */
	protected static final int INVISIBLE = View.INVISIBLE;
	
	/**
	 * Assigned in initViews and read by the listener classes and UploadCallback.
	 */
	CheckBox timeCheckBox;
	CheckBox valueCheckBox;
	/**
	 * Holds HH:MM text that TimePickerClickListener parses, so it has to stay in that form.
	 */
	TextView timeTextView;
	
	/**
	 * Current threshold. In ConfigPrefs, 0 means off, but loadSettings leaves this field nonzero.
	 * The level 4 to 6 listeners set it to 200, 300 and 301.
	 */
	int aqiValue = 200;
	
	@Override
	public int getLayoutId() {
		return R.layout.waringaqi_fragment;
	}
	
	@Override
	public void initViews() {
		timeCheckBox = (CheckBox) findView(R.id.warinaqi_time_tgbtn);
		valueCheckBox = (CheckBox) findView(R.id.warinaqi_value_tgbtn);
		timeTextView = (TextView) findView(R.id.warningaqi_time_tv);
		setTitleText("预警通知");
		initBackButton();
		// The title bar's right button saves through uploadSettings.
		findView(R.id.title_right_btn).setOnClickListener(new SaveClickListener(this));
	}
	
	/**
	 * Reads both switches once, shows the progress dialog, builds the request from the address and
	 * parameters with AqiRemarkUtil.buildUrl, and hands it to the application's API client.
	 */
	final void uploadSettings() {
		final boolean timeEnabled = timeCheckBox.isChecked();
		final boolean aqiEnabled = valueCheckBox.isChecked();
		showProgressDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("devicetoken", PushHelper.getUserId(getActivity()));
		// The ternary mixes int and String, so +"" turns its result into text: 200 with the switch
		// on gives "200", and off gives "".
		params.put("aqi", (aqiEnabled ? aqiValue : "") + "");
		// The colon is removed, so "08:00" is sent as "0800"; an unchecked time switch sends "".
		params.put("pushtime", timeEnabled ? timeTextView.getText().toString().trim().replace(":", "") : "");
		params.put("os", "2");
		// Needs at least one saved city; only the first one is sent.
		params.put("city", ConfigPrefs.getCityList().get(0));
		// "1" when either warning is on, and "2" when both are off.
		params.put("op", (aqiEnabled || timeEnabled) ? "1" : "2");
		// The switch states captured above go to UploadCallback, which stores them on success and
		// hides the dialog when the request finishes.
		PhsApplication.getInstance().getApiClient().request(AqiRemarkUtil
				.buildUrl("http://203.0.113.10/app_new/push/uploadsetting.php", params),new UploadCallback(this,aqiEnabled, timeEnabled));
	}
	
	/**
	 * Each highlightLevel method shows one level's label and hides the other five. It gives the
	 * other five bars the shorter height and the chosen bar the taller one. loadSettings picks
	 * this level for a stored threshold of at most 50.
	 */
	final void highlightLevel1() {
		findView(R.id.waringaqi_value_1_label_tv).setVisibility(View.VISIBLE);
		findView(R.id.waringaqi_value_2_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_3_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_4_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_5_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_6_label_tv).setVisibility(INVISIBLE);
		// Full width with weight 1. Height is density-scaled with factor 10, while the selected bar
		// uses 15.
		LayoutParams smaller = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 10.0F), 1.0F);
		// One LayoutParams object is shared by the five unselected bars.
		findView(R.id.waringaqi_value_2_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_3_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_4_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_5_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_6_tv).setLayoutParams(smaller);
		// The chosen bar gets its own params with factor 15, applied after the others.
		findView(R.id.waringaqi_value_1_tv).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 15.0F), 1.0F));
	}
	
	/**
	 * Used by loadSettings for a stored threshold from 51 to 100.
	 */
	final void highlightLevel2() {
		findView(R.id.waringaqi_value_1_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_2_label_tv).setVisibility(View.VISIBLE);
		findView(R.id.waringaqi_value_3_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_4_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_5_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_6_label_tv).setVisibility(INVISIBLE);
		LayoutParams smaller = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 10.0F), 1.0F);
		findView(R.id.waringaqi_value_1_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_3_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_4_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_5_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_6_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_2_tv).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 15.0F), 1.0F));
	}
	
	/**
	 * Used by loadSettings for 101 to 150, and also for a stored 0, the off state.
	 */
	final void highlightLevel3() {
		findView(R.id.waringaqi_value_1_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_2_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_3_label_tv).setVisibility(View.VISIBLE);
		findView(R.id.waringaqi_value_4_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_5_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_6_label_tv).setVisibility(INVISIBLE);
		LayoutParams smaller = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 10.0F), 1.0F);
		findView(R.id.waringaqi_value_1_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_2_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_4_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_5_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_6_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_3_tv).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 15.0F), 1.0F));
	}
	
	/**
	 * Used by loadSettings for 151 to 200, and by the level 4 listeners, which set 200.
	 */
	final void highlightLevel4() {
		findView(R.id.waringaqi_value_1_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_2_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_3_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_4_label_tv).setVisibility(View.VISIBLE);
		findView(R.id.waringaqi_value_5_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_6_label_tv).setVisibility(INVISIBLE);
		LayoutParams smaller = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 10.0F), 1.0F);
		findView(R.id.waringaqi_value_1_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_2_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_3_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_5_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_6_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_4_tv).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 15.0F), 1.0F));
	}
	
	/**
	 * Used by loadSettings for 201 to 300, and by the level 5 listeners, which set 300.
	 */
	final void highlightLevel5() {
		findView(R.id.waringaqi_value_1_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_2_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_3_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_4_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_5_label_tv).setVisibility(View.VISIBLE);
		findView(R.id.waringaqi_value_6_label_tv).setVisibility(INVISIBLE);
		LayoutParams smaller = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 10.0F), 1.0F);
		findView(R.id.waringaqi_value_1_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_2_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_3_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_4_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_6_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_5_tv).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 15.0F), 1.0F));
	}
	
	/**
	 * Used by loadSettings above 300, and by the level 6 listeners, which set 301.
	 */
	final void highlightLevel6() {
		findView(R.id.waringaqi_value_1_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_2_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_3_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_4_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_5_label_tv).setVisibility(INVISIBLE);
		findView(R.id.waringaqi_value_6_label_tv).setVisibility(View.VISIBLE);
		LayoutParams smaller = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 10.0F), 1.0F);
		findView(R.id.waringaqi_value_1_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_2_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_3_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_4_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_5_tv).setLayoutParams(smaller);
		findView(R.id.waringaqi_value_6_tv).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.multiplyRound(getActivity().getResources().getDisplayMetrics().density, 15.0F), 1.0F));
	}
	
	@Override
	public void loadSettings() {
		// The picker needs timeTextView to hold HH:MM, which the next lines set from ConfigPrefs
		// or to the default "08:00".
		findView(R.id.warningaqi_settime_btn).setOnClickListener(new TimePickerClickListener(this));
		// A non-empty stored time means the time warning is on, which matches UploadCallback
		// storing "" when it is off.
		timeCheckBox.setChecked(ConfigPrefs.getString("key_warning_time", "").length() > 0);
		// a switched-off time is stored as "", which the picker cannot open on
		timeTextView.setText(timeCheckBox.isChecked() ? ConfigPrefs.getString("key_warning_time", "") : "08:00");
		// Each of the six bars and its label gets a listener; for levels 4 to 6 these set aqiValue
		// to 200, 300 and 301 and move the highlight.
		findView(R.id.waringaqi_value_1_tv).setOnClickListener(new Mode50ClickListener(this));
		findView(R.id.waringaqi_value_1_label_tv).setOnClickListener(new Mode50LabelClickListener(this));
		findView(R.id.waringaqi_value_2_tv).setOnClickListener(new Mode100ClickListener(this));
		findView(R.id.waringaqi_value_2_label_tv).setOnClickListener(new Mode100LabelClickListener(this));
		findView(R.id.waringaqi_value_3_tv).setOnClickListener(new Mode150ClickListener(this));
		findView(R.id.waringaqi_value_3_label_tv).setOnClickListener(new Mode150LabelClickListener(this));
		findView(R.id.waringaqi_value_4_tv).setOnClickListener(new Value4ClickListener(this));
		findView(R.id.waringaqi_value_4_label_tv).setOnClickListener(new Value4LabelClickListener(this));
		findView(R.id.waringaqi_value_5_tv).setOnClickListener(new Value5ClickListener(this));
		findView(R.id.waringaqi_value_5_label_tv).setOnClickListener(new Value5LabelClickListener(this));
		findView(R.id.waringaqi_value_6_tv).setOnClickListener(new Value6ClickListener(this));
		findView(R.id.waringaqi_value_6_label_tv).setOnClickListener(new Value6LabelClickListener(this));
		// a stored threshold of 0 means the AQI warning is off
		aqiValue = ConfigPrefs.getInt("key_warning_aqi", 0);
		// Worked values: 0 gives level 3, 40 gives level 1, 80 gives level 2, 120 gives level 3,
		// 200 gives level 4, 250 gives level 5 and 400 gives level 6. A negative value falls into
		// the branch for at most 50.
		if (aqiValue == 0) highlightLevel3();
		else if (aqiValue <= 50) highlightLevel1();
		else if (50 < aqiValue && aqiValue <= 100) highlightLevel2();
		else if (100 < aqiValue && aqiValue <= 150) highlightLevel3();
		else if (150 < aqiValue && aqiValue <= 200) highlightLevel4();
		else if (200 < aqiValue && aqiValue <= 300) highlightLevel5();
		else if (300 < aqiValue) highlightLevel6();
		// The switch is checked only for a positive stored threshold, so 0 leaves the AQI warning
		// off.
		valueCheckBox.setChecked(aqiValue > 0);
		// The listeners are attached after both switches are set, so restoring their state does
		// not call onAqiToggled or onTimeToggled.
		valueCheckBox.setOnCheckedChangeListener(new AqiSwitchListener(this));
		timeCheckBox.setOnCheckedChangeListener(new TimeSwitchListener(this));
		// Gives a working threshold of 150, the level 3 shown, so turning the switch on later sends
		// the shown level.
		if (aqiValue == 0) aqiValue = 150;
	}
	
	void onAqiToggled(boolean b) {
	}
	
	void onTimeToggled(boolean b) {
	}
	
	@Override
	public void refreshViews() {
	}
}
