/*
 * Shows each page title the web view reports in the activity's title text view.
 */
package com.philips.air.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.philips.air.R;

/**
 * 绑定webView的标题的监听器
 */
class WebTitleChromeClient extends WebChromeClient {
    final WebActivity activity;
    /**
     * @param activity 外部Activity的实例
     */
    WebTitleChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    /**
     * 当接收到Web的标题信息执行
     * @param view 当前的WebView
     * @param title 接收到的标题字符串
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The view is looked up again on each title event rather than kept in a field.
        TextView titleTv = (TextView) activity.findViewById(R.id.title_text_tv);
        titleTv.setText(title);
    }
}
