/*
 * Repeats the Mode100ClickListener steps: highlights level 2, sets aqiValue to 100 and, while
 * valueCheckBox is checked, calls onAqiToggled(true).
 */
package com.philips.air.ui;

import android.view.View;

/**
 * 轻度污染
 */
class Mode100LabelClickListener implements View.OnClickListener {
    final WarningAqiFragment host;

    Mode100LabelClickListener(WarningAqiFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.highlightLevel2();
        host.aqiValue = 100;
        // 提醒已经打开，需要发送新的AQI值
		if (host.valueCheckBox.isChecked()) {
			host.onAqiToggled(true);
		}
    }
}
