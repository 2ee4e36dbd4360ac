// Stand-in for the zzhoujay RichText library: shows HTML in a TextView; each <img> shows the placeholder until Glide has loaded it.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class RichText {
    private final String mSource;
    private boolean mAutoFix = true;
    private Drawable mPlaceHolder;
    private Drawable mError;

    private RichText(String source) {
        mSource = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText autoFix(boolean autoFix) {
        mAutoFix = autoFix;
        return this;
    }

    /**
     * The flag is ignored in this stub, so into() always converts the HTML synchronously on the
     * calling thread, unlike RichText, where async(true) parses it in the background.
     */
    public RichText async(boolean async) {
        return this;
    }

    public RichText placeHolder(Drawable placeHolder) {
        mPlaceHolder = placeHolder;
        return this;
    }

    public RichText error(Drawable error) {
        mError = error;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final ImageDrawable drawable = new ImageDrawable();
                drawable.show(mPlaceHolder, textView);
                Glide.with(textView.getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        drawable.show(new BitmapDrawable(textView.getResources(), resource), textView);
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        drawable.show(mError, textView);
                        textView.setText(textView.getText());
                    }
                });
                return drawable;
            }
        };
        textView.setText(Html.fromHtml(mSource, imageGetter, null));
    }

    private class ImageDrawable extends Drawable {
        private Drawable mInner;

        void show(Drawable inner, TextView textView) {
            mInner = inner;
            if (inner == null) {
                setBounds(0, 0, 0, 0);
                return;
            }
            int w = inner.getIntrinsicWidth();
            int h = inner.getIntrinsicHeight();
            int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (max <= 0) {
                max = textView.getResources().getDisplayMetrics().widthPixels;
            }
            if (w <= 0 || h <= 0) {
                w = max;
                h = max / 2;
            } else if (mAutoFix) {
                h = h * max / w;
                w = max;
            }
            inner.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
        }

        @Override
        public void draw(Canvas canvas) {
            if (mInner != null) {
                mInner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
