// Stand-in for the sharing SDK's WeChat callback Activity base com.umeng.socialize.weixin.view.WXCallbackActivity.
// There is no WeChat SDK here, so it just closes itself.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
