// Stand-in for the obfuscated image loader com.d.a.b.d_2.
// Hands on to Universal Image Loader's ImageLoader singleton.
package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public boolean b() {
        return ImageLoader.getInstance().isInited();
    }

    public void a(e_2 config) {
        ImageLoader.getInstance().init(config.configuration);
        if (config.clearDiskCache) {
            ImageLoader.getInstance().clearDiskCache();
        }
    }

    public void j() {
        ImageLoader.getInstance().pause();
    }

    public void f() {
        ImageLoader.getInstance().stop();
    }

    /** Loads uri into view. */
    public void a(String uri, ImageView view) {
        ImageLoader.getInstance().displayImage(uri, view);
    }

    /** Loads uri into the caches without a view; options and listener may be null. */
    public void a(String uri, c_2 options, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(uri, options == null ? null : options.options, listener);
    }
}
