// Stand-in for the sharing SDK's shared entity com.umeng.socialize.bean.SocializeEntity: the text and image shared.
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String text;
    public final String imagePath;

    public SocializeEntity(String text, String imagePath) {
        this.text = text;
        this.imagePath = imagePath;
    }
}
