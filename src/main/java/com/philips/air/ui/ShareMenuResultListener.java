package com.philips.air.ui;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareMenuResultListener implements SocializeListeners.SnsPostListener {
    final ShareMenuActivity activity;

    ShareMenuResultListener(ShareMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(h response, int st, n entity) {
        // Only status 200 counts as a successful share.
        if (st == 200) {
            activity.onShareSuccess();
        }
    }
}
