/*
 * Shows a web page in the app. WebTitleChromeClient and WebPageClient feed it the page title and
 * the loading state. The bottom buttons go back, forward, reload or stop, and close. With the
 * "isshare" extra, a share button opens a two-item popup, and handlePopupOption builds the text
 * from the extras or the page title.
 */
package com.philips.air.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.philips.air.R;
import com.umeng.socialize.controller.ShareSender;

/**
 * 内置网页：标题栏显示网页标题，底部有后退、前进、刷新/停止和关闭按钮。
 */
public class WebActivity extends BaseActivity {
    WebView webView;
    /**
     * Set only through setLoading, which also switches the reload button text.
     */
    boolean loading;
    /**
     * Holds the most recent popup; each showSharePopup replaces it with a new dialog.
     */
    Dialog popupDialog;

    private String url;
    private String shareLink;
    private String shareContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        initBackButton();

        url = getIntent().getStringExtra("url");
        shareLink = getIntent().getStringExtra("sharelink");
        shareContent = getIntent().getStringExtra("sharecontent");

        View shareBtn = findViewById(R.id.title_right_btn);
        // Without the extra the share button stays hidden and has no listener.
        if (getIntent().getBooleanExtra("isshare", false)) {
            shareBtn.setVisibility(View.VISIBLE);
            shareBtn.setOnClickListener(new WebShareClickListener(this));
        } else {
            shareBtn.setVisibility(View.GONE);
        }

        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebTitleChromeClient(this));
        webView.setWebViewClient(new WebPageClient(this));

        findViewById(R.id.web_back_btn).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.web_forward_btn).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.web_reload_btn).setOnClickListener(new ReloadOrStopClickListener(this));
        findViewById(R.id.web_close_btn).setOnClickListener(new CloseClickListener(this));

        // A null or empty url loads nothing, leaving the view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** 页面开始或结束加载时切换刷新按钮的文字 */
    void setLoading(boolean loading) {
        this.loading = loading;
        ((TextView) findViewById(R.id.web_reload_btn)).setText(loading ? R.string.web_stop : R.string.web_reload);
    }

    /**
     * Clears the loading state itself rather than waiting for onPageFinished.
     */
    void stopLoading() {
        if (webView != null) {
            webView.stopLoading();
        }
        setLoading(false);
    }

    /** 分享按钮弹出的两项选择 */
    void showSharePopup() {
        popupDialog = new Dialog(this, R.style.AppDialog);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.web_share_popup);
        popupDialog.findViewById(R.id.web_popup_option0_tv).setOnClickListener(new PopupOption0ClickListener(this));
        popupDialog.findViewById(R.id.web_popup_option1_tv).setOnClickListener(new PopupOption1ClickListener(this));
        popupDialog.show();
    }

    /**
     * Option 0 sends the share content and the link, or the link alone when there is no content.
     * Any other option sends the page title and the link. Example: shareLink empty, url "u",
     * shareContent "c" gives "c u" for 0.
     */
    void handlePopupOption(int option) {
        // An empty share link falls back to the page's own url.
        String link = TextUtils.isEmpty(shareLink) ? url : shareLink;
        String text;
        if (option == 0) {
            text = TextUtils.isEmpty(shareContent) ? link : shareContent + " " + link;
        } else {
            String title = webView == null ? null : webView.getTitle();
            // An empty page title falls back to the text shown in the title bar.
            if (TextUtils.isEmpty(title)) {
                title = ((TextView) findViewById(R.id.title_text_tv)).getText().toString();
            }
            text = title + " " + link;
        }
        ShareSender.share(this, text, null, new ShareResultListener(this));
    }

    /**
     * Unlike ShareMenuActivity, the page stays open after a successful share.
     */
    void onShareSuccess() {
        showToast("分享成功");
    }
}
