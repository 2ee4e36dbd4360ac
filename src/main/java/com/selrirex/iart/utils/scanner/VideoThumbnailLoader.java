/*
 * Caches thumbnails per video path in an LruCache sized in bytes. On a miss,
 * VideoUtil.createVideoThumbnail runs in an AsyncTask.
 */
package com.selrirex.iart.utils.scanner;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Loads video thumbnails off the main thread, keeps them in memory, and sets one only while the
 * ImageView's tag is still the same video path (rows are recycled).
 */
public class VideoThumbnailLoader {
    private static final int THUMB_SIZE = 200;
    /**
     * The budget is one sixteenth of the VM's maximum heap in bytes. sizeOf counts each bitmap's
     * bytes, so the units match.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 16)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /**
     * The caller must set the ImageView's tag to videoPath for a loaded thumbnail to be shown. A
     * cache hit is set at once, without checking the tag.
     */
    public void showThumbByAsynctack(final String videoPath, final ImageView imageView, final String name) {
        Bitmap cached = cache.get(videoPath);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return VideoUtil.createVideoThumbnail(videoPath, THUMB_SIZE, THUMB_SIZE,
                        MediaStore.Video.Thumbnails.MINI_KIND, name);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A failed thumbnail is not cached, so the next request tries again.
                if (bitmap == null) {
                    return;
                }
                // Cached even when the view now shows another video, so scrolling back finds it in
                // the cache.
                cache.put(videoPath, bitmap);
                if (videoPath.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }
}
