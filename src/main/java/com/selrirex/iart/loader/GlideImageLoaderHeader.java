/*
 * Loads an image from a path into an ImageView with Glide, using the same big empty-image drawable
 * while it loads and when it fails. A custom target keeps Glide's request under a keyed view tag
 * instead of the view's plain tag.
 */
package com.selrirex.iart.loader;

import android.content.Context;
import android.widget.ImageView;

import com.selrirex.iart.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideImageLoaderHeader {

    public static void displayImage(Context context, String path, final ImageView imageView) {
        // Any null argument turns the call into a silent no-op.
        if (context != null && path != null && imageView != null) {
            Glide.with(context).load(path).placeholder(R.mipmap.ic_img_empyt_big)
                    .error(R.mipmap.ic_img_empyt_big).skipMemoryCache(false)
                    .into(new ImageViewTarget<GlideDrawable>(imageView) {

                        @Override
                        protected void setResource(GlideDrawable drawable) {
                            imageView.setImageDrawable(drawable);
                        }

                        @Override
                        public void setRequest(Request request) {
                            // Storing the request under R.id.adapter_item_tag_key leaves
                            // setTag(Object) free for other code. getRequest must read the same
                            // key so Glide can find and clear an earlier request when the view is
                            // reused.
                            imageView.setTag(R.id.adapter_item_tag_key, request);
                        }

                        @Override
                        public Request getRequest() {
                            return (Request) imageView.getTag(R.id.adapter_item_tag_key);
                        }
                    });
        }
    }
}
