package com.philips.air.ui;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
    final WebActivity activity;

    ShareResultListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(h response, int st, n entity) {
        // Only status 200 counts as a successful share; every other status is silently ignored.
        if (st == 200) {
            activity.onShareSuccess();
        }
    }
}
