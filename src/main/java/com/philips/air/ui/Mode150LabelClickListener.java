/*
 * Repeats the Mode150ClickListener steps: highlights level 3, sets aqiValue to 150 and, while
 * valueCheckBox is checked, calls onAqiToggled(true).
 */
package com.philips.air.ui;

import android.view.View;

/**
 * 中度污染
 */
class Mode150LabelClickListener implements View.OnClickListener {
    final WarningAqiFragment host;

    Mode150LabelClickListener(WarningAqiFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.highlightLevel3();
        host.aqiValue = 150;
        // 提醒已经打开，需要发送新的AQI值
		if (host.valueCheckBox.isChecked()) {
			host.onAqiToggled(true);
		}
    }
}
