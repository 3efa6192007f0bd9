/*
 * Offers two ways to share from the "city" and "url" extras: text with the link, or the link with
 * the saved weather screenshot. The picture option shows only for type "0".
 * ShareMenuResultListener reports success back, and the menu then closes.
 */
package com.philips.air.ui;

import android.os.Bundle;
import android.view.View;

import com.philips.air.R;
import com.philips.air.StoragePaths;
import com.umeng.socialize.controller.ShareSender;

import java.io.File;

/**
 * 分享菜单：分享链接或分享天气页截图。
 */
public class ShareMenuActivity extends BaseActivity {
    private String city;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_menu_activity);
        initBackButton();

        city = getIntent().getStringExtra("city");
        url = getIntent().getStringExtra("url");
        // A missing city becomes "" so the title and shared text never contain "null".
        if (city == null) {
            city = "";
        }
        setTitleText("分享" + city);

        findViewById(R.id.share_menu_link_tv).setOnClickListener(new ShareMenuLinkListener(this));
        findViewById(R.id.share_menu_image_tv).setOnClickListener(new ShareMenuImageListener(this));
        findViewById(R.id.share_menu_cancel_tv).setOnClickListener(new FinishClickListener(this));
        // Only the weather share (type "0") saved a screenshot of its page; a station share offers no picture.
        if (!"0".equals(getIntent().getStringExtra("type"))) {
            findViewById(R.id.share_menu_image_tv).setVisibility(View.GONE);
        }
    }

    /**
     * Sends the city and the link separated by a space, with no image.
     */
    void shareLink() {
        ShareSender.share(this, city + " " + url, null, new ShareMenuResultListener(this));
    }

    /**
     * Sends only the url as text; the city is not included here.
     */
    void shareImage() {
        // Without a saved screenshot only the text is shared.
        String image = new File(StoragePaths.WEATHER_SCREEN_IMAGE).exists() ? StoragePaths.WEATHER_SCREEN_IMAGE : null;
        ShareSender.share(this, url, image, new ShareMenuResultListener(this));
    }

    /**
     * Closes the menu only on success; a failed share leaves it open.
     */
    void onShareSuccess() {
        showToast("分享成功");
        finish();
    }
}
