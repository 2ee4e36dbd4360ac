/*
 * A local media file with its path, thumbnail path, name, metadata, duration and size.
 */
package com.selrirex.iart.artcircle.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MediaBean implements Serializable{
    public String data;   ///media文件的真实路径
    public String thumPath;   ///media缩略图的路径
    public String name;
    public String title;
    public String artist;
    public long duration;
    public long size;
    /**
     * Transient, so it is left out of Java serialization and is null after the bean is restored.
     */
    public transient Bitmap bitmap;
}
