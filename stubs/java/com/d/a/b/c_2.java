// Stand-in for the obfuscated display options com.d.a.b.c_2 and its builder c_2.a_2.
// Wraps Universal Image Loader's DisplayImageOptions.
package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public a_2 a(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public a_2 c(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public a_2 b(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public a_2 a(com.d.a.b.a.e scaleType) {
            builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        public a_2 b(int loadingResId) {
            builder.showImageOnLoading(loadingResId);
            return this;
        }

        public a_2 c(int failResId) {
            builder.showImageOnFail(failResId);
            return this;
        }

        public a_2 d(int fadeInMillis) {
            builder.displayer(new FadeInBitmapDisplayer(fadeInMillis));
            return this;
        }

        public a_2 a(BitmapDisplayer displayer) {
            builder.displayer(displayer);
            return this;
        }

        public a_2 a(boolean considerExif) {
            builder.considerExifParams(considerExif);
            return this;
        }

        public c_2 d() {
            return new c_2(builder.build());
        }
    }
}
