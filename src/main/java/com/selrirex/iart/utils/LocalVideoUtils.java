/*
 * Reads one frame from a video at the given path or URL with MediaMetadataRetriever. The retriever
 * is released in a finally block, whether the frame is returned or an exception propagates.
 */
package com.selrirex.iart.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class LocalVideoUtils {

    public static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(url);
            return media.getFrameAtTime();//获取第一帧图片
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
    }
}
