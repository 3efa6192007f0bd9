// Stand-in for the sharing SDK's listener holder (only the share-result listener is used).
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;

public class SocializeListeners {

    public interface SnsPostListener {
        /** Share started. */
        void a();

        /** Share finished; status 200 means success. */
        void a(h platform, int status, n entity);
    }
}
