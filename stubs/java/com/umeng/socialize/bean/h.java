// Stand-in for the sharing SDK's platform type com.umeng.socialize.bean.h: just a platform name.
package com.umeng.socialize.bean;

public class h {
    public final String name;

    public h(String name) {
        this.name = name;
    }
}
