/*
 * Static helpers that start Glide loads for the app. Each one pairs a placeholder and error
 * drawable with cache settings, and some add a circle or rounded-corner transformation. Every call
 * binds Glide to AysApplication's instance, so requests follow the application's lifecycle rather
 * than an Activity's. The view-based methods return early when the target view is null, but which
 * of them also reject a null path differs from method to method. One variant hands the decoded
 * drawable to a Handler instead of drawing it into a view.
 */
package com.selrirex.iart.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.loader.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtil {


    /**
     * Circular avatar: the image is cropped to a circle, and the default header drawable fills in
     * while loading and on error, with the memory cache left on.
     */
    public static void displayImageCircle(Context con, ImageView img, String imgPath) {
        if (img == null || imgPath == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.mipmap.icon_header_de)
                .error(R.mipmap.icon_header_de)
                .skipMemoryCache(false)
                .bitmapTransform(new CropCircleTransformation(AysApplication.getInstance()))
                .into(img);
    }

    /**
     * Same load as the overload above, for callers that have no Context.
     */
    public static void displayImageCircle(ImageView img, String imgPath) {
        if (img == null || imgPath == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.mipmap.icon_header_de)
                .error(R.mipmap.icon_header_de)
                .skipMemoryCache(false)
                .bitmapTransform(new CropCircleTransformation(AysApplication.getInstance()))
                .into(img);
    }

    /**
     * Nothing is drawn here. The circle-cropped drawable is placed in a new Message's obj and sent
     * to handler, so the receiving Handler must cast obj back to a drawable. The memory cache is
     * skipped, so each call decodes again. onResourceReady is the only overridden callback, so a
     * failed load posts no message.
     */
    public static void displayImageListenter(Context con, String imgPath, final Handler handler) {

        if (handler == null || imgPath == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.mipmap.icon_header_de)
                .error(R.mipmap.icon_header_de)
                .skipMemoryCache(true)
                .bitmapTransform(new CropCircleTransformation(con))
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        Message msg = new Message();
                        msg.obj = drawable;
                        handler.sendMessage(msg);
                    }
                });

    }

    public static void displayImageGrayBg(Context con, ImageView img, String imgPath) {
        if (img == null || imgPath == null) {
            return;
        }
        // Uses a color placeholder, and DiskCacheStrategy.ALL keeps both the source data and the
        // resized result on disk.
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.color.line)
                .error(R.color.line)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(img);
    }

    /**
     * Overload for a drawable resource id; there is no path check because an int cannot be null.
     */
    public static void displayImageGrayBg(Context con, ImageView img, int imgPath) {
        if (img == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.color.line)
                .error(R.color.line)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(img);
    }

    /**
     * Like displayImageGrayBg but with the item default drawable, and dontAnimate shows the result
     * without Glide's default cross-fade.
     */
    public static void displayImageEmptyBg(Context con, ImageView img, String imgPath) {
        if (img == null || imgPath == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.mipmap.icon_item_de)
                .error(R.mipmap.icon_item_de)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(img);
    }

    /**
     * Resource-id overload; unlike the String version it keeps Glide's default animation.
     */
    public static void displayImageEmptyBg(Context con, ImageView img, int imgPath) {
        if (img == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.mipmap.icon_item_de)
                .error(R.mipmap.icon_item_de)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }

    public static void displayImageBigEmptyBg(Context con, ImageView img, String imgPath) {
        if (img == null || imgPath == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.mipmap.icon_big_bg_de)
                .error(R.mipmap.icon_big_bg_de)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }

    /**
     * Uses the big empty-image drawable instead and checks only the view, so path reaches Glide as
     * given.
     */
    public static void displayImageBigEmptyBg(ImageView img, String imgPath) {
        if (img == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.mipmap.ic_img_empyt_big)
                .error(R.mipmap.ic_img_empyt_big)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }
    /**
     * thumbnail(0.1f) first loads a copy at a tenth of the full size and shows it until the full
     * image is ready.
     */
    public static void displayCircleVedioImageBigEmptyBg(ImageView img, String imgPath) {
        if (img == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(imgPath)
                .placeholder(R.mipmap.icon_item_de)
                .thumbnail(0.1f)
                .skipMemoryCache(false)
                .error(R.mipmap.icon_item_de)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }

    /**
     * Rounded corners through GlideRoundTransform with a fixed radius of 5; the disk cache keeps
     * Glide's default strategy here.
     */
    public static void displayRoundImage(Context con, String path, final ImageView imageView) {
        if (imageView != null) {
            Glide.with(AysApplication.getInstance()).load(path).placeholder(R.mipmap.icon_item_de)
                    .error(R.mipmap.icon_item_de).skipMemoryCache(false)
                    .transform(new GlideRoundTransform(con, 5))
                    .into(imageView);
        }
    }

    /**
     * Same as above, but with a radius chosen by the caller and DiskCacheStrategy.ALL.
     */
    public static void displayRoundImage(Context con, String path, final ImageView imageView, int raidus) {
        if (imageView != null) {
            Glide.with(AysApplication.getInstance()).load(path).placeholder(R.mipmap.icon_item_de)
                    .error(R.mipmap.icon_item_de).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(con, raidus))
                    .into(imageView);
        }
    }

    /**
     * Loads a content or file Uri with the launcher icon as the placeholder and default cache
     * settings.
     */
    public static void displayLocalImage(ImageView img, Uri fileUri) {
        if (img == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(fileUri)
                .placeholder(R.drawable.ic_launcher)
                .into(img);
    }

    /**
     * Plain resource load with Glide defaults: no placeholder, no error drawable and no
     * transformation.
     */
    public static void displayResImage(ImageView img, int resId) {
        if (img == null) {
            return;
        }
        Glide.with(AysApplication.getInstance())
                .load(resId)
                .into(img);
    }

}
