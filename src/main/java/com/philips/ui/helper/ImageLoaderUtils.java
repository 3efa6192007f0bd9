/*
 * Helpers around the Universal Image Loader singleton: one-time global configuration, per-request
 * display options, synchronous lookup of an already cached image, and pausing or stopping loads.
 * The loader's display calls need initImageLoader to have run first, since all of these act on the
 * shared ImageLoader instance.
 */
package com.philips.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

public class ImageLoaderUtils {
    public static String TAG = "ImageLoaderUtils";

    /**
     * Same as the overload below, with Md5FileNameGenerator as the disk cache name generator.
     */
    public static void initImageLoader(Context context, DisplayImageOptions options, File cacheDir, boolean isClearDiskCache) {
        initImageLoader(context, options, cacheDir, new Md5FileNameGenerator(), isClearDiskCache);
    }

    public static void initImageLoader(Context context, DisplayImageOptions options, File cacheDir, FileNameGenerator diskCacheNameGenerator, boolean isClearDiskCache) {
        // Setup runs only while the loader is not initialised. Repeated calls leave the first
        // configuration in place.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
            // Sets five download threads and keeps one cached size per image in memory. Queueing
            // is last-in-first-out, so the most recently requested image starts loading first.
            builder.threadPoolSize(5);
            builder.denyCacheImageMultipleSizesInMemory();
            builder.tasksProcessingOrder(QueueProcessingType.LIFO);
            builder.defaultDisplayImageOptions(options);
            // With no usable cacheDir, only the file name generator is set and the library builds
            // its default disk cache. Otherwise an unlimited cache in cacheDir is used, with no
            // reserve directory.
            if (cacheDir == null || !cacheDir.exists()) {
                builder.diskCacheFileNameGenerator(diskCacheNameGenerator);
            } else {
                builder.diskCache(new UnlimitedDiskCache(cacheDir, null, diskCacheNameGenerator));
            }
            builder.threadPriority(6);
            ImageLoader.getInstance().init(builder.build());
            // Because this is inside the guard, the disk cache is cleared only by the call that
            // performs initialisation.
            if (isClearDiskCache) {
                ImageLoader.getInstance().clearDiskCache();
            }
        }
    }

    /**
     * Non-positive ids, times and sizes leave the matching option unset. RGB_565 stores two bytes
     * per pixel and has no alpha.
     */
    public static DisplayImageOptions buildDisplayOptions(boolean cacheOnDisk, int loadingResId, int failId, int fadeInTime, int cornerRadiusPixels, int marginPixels) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(cacheOnDisk);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        if (loadingResId > 0) {
            builder.showImageOnLoading(loadingResId);
        }
        if (failId > 0) {
            builder.showImageOnFail(failId);
        }
        if (fadeInTime > 0) {
            builder.displayer(new FadeInBitmapDisplayer(fadeInTime));
        }
        // Each displayer call replaces the previous one, so only the last positive argument wins:
        // a fade-in of 300 with a corner radius of 10 gives rounded corners and no fade.
        if (cornerRadiusPixels > 0) {
            builder.displayer(new RoundedBitmapDisplayer(cornerRadiusPixels));
        }
        if (marginPixels > 0) {
            builder.displayer(new RoundedBitmapDisplayer(0, marginPixels));
        }
        builder.considerExifParams(false);
        return builder.build();
    }

    /**
     * Decodes the disk-cached file for url at full size on the calling thread. Returns null when
     * nothing is cached, decoding fails or any exception occurs.
     */
    public static Drawable getCachedDrawable(String url, DiskCache diskCache) {
        try {
            File cachedImgFile = DiskCacheUtils.findInCache(url, diskCache);
            if (cachedImgFile != null) {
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
        ImageLoader.getInstance().pause();
    }

    public static void stopImageLoading() {
        ImageLoader.getInstance().stop();
    }
}
