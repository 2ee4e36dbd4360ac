package com.selrirex.iart.widget.tagview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One tag of a TagView. With no background drawable, the tag is drawn as a rounded rectangle of
 * layoutColor. radius is in dp, tagTextSize in sp.
 */
public class Tag {
    public String text;
    public int tagTextColor = Color.WHITE;
    public float tagTextSize = 13f;
    public int layoutColor = Color.GRAY;
    public Drawable background;
    public float radius = 5f;
    public boolean isDeletable;

    public Tag(String text) {
        this.text = text;
    }
}
