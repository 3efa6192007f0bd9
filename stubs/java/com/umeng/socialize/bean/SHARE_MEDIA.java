// Stand-in for the sharing SDK's platform type com.umeng.socialize.bean.SHARE_MEDIA: just a platform name.
package com.umeng.socialize.bean;

public class SHARE_MEDIA {
    public final String name;

    public SHARE_MEDIA(String name) {
        this.name = name;
    }
}
