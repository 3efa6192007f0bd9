/*
 * Reports the outcome of a share started from ShareMenuActivity. Only a completed share with
 * status 200 reaches onShareSuccess; any other status is ignored.
 */
package com.philips.air.ui;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareMenuResultListener implements SocializeListeners.SnsPostListener {
    final ShareMenuActivity activity;

    ShareMenuResultListener(ShareMenuActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when the share starts.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
        // Only status 200 counts as a successful share.
        if (status == 200) {
            activity.onShareSuccess();
        }
    }
}
