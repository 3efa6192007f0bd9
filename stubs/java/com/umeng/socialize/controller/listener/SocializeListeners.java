// Stand-in for the sharing SDK's listener holder (only the share-result listener is used).
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    public interface SnsPostListener {
        /** Share started. */
        void onStart();

        /** Share finished; status 200 means success. */
        void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
    }
}
