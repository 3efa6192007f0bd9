// Stand-in for the sharing SDK's shared entity com.umeng.socialize.bean.n: the text and image shared.
package com.umeng.socialize.bean;

public class n {
    public final String text;
    public final String imagePath;

    public n(String text, String imagePath) {
        this.text = text;
        this.imagePath = imagePath;
    }
}
