package com.selrirex.iart.loader;

import android.content.Context;
import android.widget.ImageView;

import com.selrirex.iart.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads one large item image, with the empty placeholder until it arrives or on failure.
 */
public class GlideImageLoaderItem {

    public static void displayImage(Context context, String path, ImageView imageView) {
        if (context != null && path != null && imageView != null) {
            Glide.with(context).load(path).placeholder(R.mipmap.icon_big_bg_de)
                    .error(R.mipmap.icon_big_bg_de).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }
}
