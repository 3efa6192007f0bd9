package com.philips.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.d.a.b.c_2;
import com.d.a.b.d_2;
import com.d.a.b.e_2;

import java.io.File;

public class ImageLoaderUtils {
    public static String TAG = "ImageLoaderUtils";

    /**
     * Same as the overload below, with com.d.a.a.a.b.c as the disk cache name generator.
     */
    public static void initImageLoader(Context context, c_2 options, File cacheDir, boolean isClearDiskCache) {
        initImageLoader(context, options, cacheDir, new com.d.a.a.a.b.c(), isClearDiskCache);
    }

    public static void initImageLoader(Context context, c_2 options, File cacheDir, com.d.a.a.a.b.a_2 diskCacheNameGenerator, boolean isClearDiskCache) {
        // Setup runs only while d_2.a().b() is false. Repeated calls leave the first configuration
        // in place.
        if (!d_2.a().b()) {
            e_2.a_2 builder = new e_2.a_2(context);
            builder.b(5);
            builder.a();
            builder.a(com.d.a.b.a.k.LIFO);
            builder.a(options);
            // Without an existing cacheDir, only the name generator is passed. Otherwise cacheDir
            // and the generator are wrapped together.
            if (cacheDir == null || !cacheDir.exists()) {
                builder.a(diskCacheNameGenerator);
            } else {
                builder.a(new com.d.a.a.a.a.d(cacheDir, diskCacheNameGenerator));
            }
            if (isClearDiskCache) {
                builder.b();
            }
            builder.a(6);
            d_2.a().a(builder.c());
        }
    }

    /**
     * Each optional setting is applied only when its argument is positive. Zero or a negative
     * value leaves the builder default.
     */
    public static c_2 buildDisplayOptions(boolean cacheOnDisk, int loadingResId, int failId, int fadeInTime, int cornerRadiusPixels, int marginPixels) {
        c_2.a_2 builder = new c_2.a_2();
        // RGB_565 uses 2 bytes per pixel and no alpha, against 4 bytes for ARGB_8888.
        builder.a(Bitmap.Config.RGB_565);
        builder.c(true);
        builder.b(cacheOnDisk);
        builder.a(com.d.a.b.a.e.EXACTLY);
        if (loadingResId > 0) {
            builder.b(loadingResId);
        }
        if (failId > 0) {
            builder.c(failId);
        }
        if (fadeInTime > 0) {
            builder.d(fadeInTime);
        }
        if (cornerRadiusPixels > 0) {
            builder.a(new com.d.a.b.c.c(cornerRadiusPixels));
        }
        if (marginPixels > 0) {
            builder.a(new com.d.a.b.c.b_2(marginPixels));
        }
        builder.a(false);
        return builder.d();
    }

    /**
     * Returns null when the cached file is missing, cannot be decoded, or any exception is thrown.
     */
    public static Drawable getCachedDrawable(String url, com.d.a.a.a.b_2 cacheKeyGenerator) {
        try {
            File cachedImgFile = com.d.a.b.a.a_2.a(url, cacheKeyGenerator);
            if (cachedImgFile.exists()) {
                Bitmap b = BitmapFactory.decodeFile(cachedImgFile.getAbsolutePath());
                if (b != null) {
                    return new BitmapDrawable(b);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static void pauseImageLoading() {
        d_2.a().j();
    }

    public static void stopImageLoading() {
        d_2.a().f();
    }
}
