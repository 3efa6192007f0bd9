// Stand-in for the obfuscated loader configuration com.d.a.b.e_2 and its builder e_2.a_2.
// Wraps Universal Image Loader's ImageLoaderConfiguration, plus a "clear disk cache at init" flag.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class e_2 {
    final ImageLoaderConfiguration configuration;
    final boolean clearDiskCache;

    e_2(ImageLoaderConfiguration configuration, boolean clearDiskCache) {
        this.configuration = configuration;
        this.clearDiskCache = clearDiskCache;
    }

    public static class a_2 {
        private final ImageLoaderConfiguration.Builder builder;
        private boolean clearDiskCache;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public a_2 b(int threadPoolSize) {
            builder.threadPoolSize(threadPoolSize);
            return this;
        }

        public a_2 a() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public a_2 a(com.d.a.b.a.k order) {
            builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
            return this;
        }

        public a_2 a(c_2 defaultOptions) {
            builder.defaultDisplayImageOptions(defaultOptions.options);
            return this;
        }

        public a_2 a(com.d.a.a.a.b.a_2 nameGenerator) {
            builder.diskCacheFileNameGenerator(nameGenerator);
            return this;
        }

        public a_2 a(com.d.a.a.a.a.d diskCache) {
            builder.diskCache(diskCache);
            return this;
        }

        public a_2 b() {
            clearDiskCache = true;
            return this;
        }

        public a_2 a(int threadPriority) {
            builder.threadPriority(threadPriority);
            return this;
        }

        public e_2 c() {
            return new e_2(builder.build(), clearDiskCache);
        }
    }
}
