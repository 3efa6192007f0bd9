/*
 * Repeats the Mode50ClickListener steps: highlights level 1, sets aqiValue to 50 and, while
 * valueCheckBox is checked, calls onAqiToggled(true).
 */
package com.philips.air.ui;

import android.view.View;

/**
 * 达标
 */
class Mode50LabelClickListener implements View.OnClickListener {
    final WarningAqiFragment host;

    Mode50LabelClickListener(WarningAqiFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.highlightLevel1();
        host.aqiValue = 50;
        // 提醒已经打开，需要发送新的AQI值
		if (host.valueCheckBox.isChecked()) {
			host.onAqiToggled(true);
		}
    }
}
