/*
 * Configures Glide at startup to keep its disk cache at AppConfig.CACHE_PATH under a fixed size
 * cap, and registers no extra components, so Glide's defaults stay in place.
 */
package com.selrirex.iart.loader;

import android.content.Context;

import com.selrirex.iart.config.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class CustomCachingGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 100 * 1024 * 1024 = 104,857,600 bytes, which fits in an int.
        int cacheSize100MegaBytes = 100*1024*1024;
        builder.setDiskCache(
                new DiskLruCacheFactory(AppConfig.CACHE_PATH, cacheSize100MegaBytes));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
