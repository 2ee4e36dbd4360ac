/*
 * Turns lists of strings into tag chips and picture grids for list rows and headers. The three
 * public tag setters differ only in their colours and in whether the background is filled or
 * outlined, and all of them go through fill. fill empties the TagView before adding, so it can be
 * called again on a recycled row. setNineGrid wraps each URL in an ImageInfo, using the same URL
 * for the thumbnail and the large image, and hands them to CustomNineGridViewAdapter.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.selrirex.iart.R;
import com.selrirex.iart.widget.tagview.Tag;
import com.selrirex.iart.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills tag rows and picture grids of list items and detail headers.
 */
public class AdapterUtils {
    /**
     * Used in dp: it is multiplied by the screen density for the drawable's corner, and also
     * passed unscaled to Tag.radius.
     */
    private static final float RADIUS = 10f;
    private static final float TEXT_SIZE = 10f;

    /** Tags on a filled background of bgColor. */
    public static void setTags(Context context, List<String> titles, TagView tagView, int textColor, int bgColor) {
        fill(context, titles, tagView, textColor, bgColor, false);
    }

    /** Tags with an empty background, outlined in bgColor. */
    public static void setTagsEmtryBg(Context context, List<String> titles, TagView tagView, int textColor, int bgColor) {
        fill(context, titles, tagView, textColor, bgColor, true);
    }

    /** Agency majors, outlined in the app's orange. */
    public static void setAgencyTagColor(Context context, List<String> titles, TagView tagView) {
        int orange = ContextCompat.getColor(context, R.color.orange_fb9f16);
        fill(context, titles, tagView, orange, orange, true);
    }

    private static void fill(Context context, List<String> titles, TagView tagView, int textColor, int color, boolean outlined) {
        // Removing index 0 until the size is 0 clears tags from an earlier bind, so a recycled row
        // does not keep the previous item's tags.
        while (tagView.getTags().size() > 0) {
            tagView.remove(0);
        }
        // The view is cleared before this check, so null titles leave an empty TagView rather than
        // stale tags.
        if (titles == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        for (String title : titles) {
            Tag tag = new Tag(title);
            tag.tagTextColor = textColor;
            tag.tagTextSize = TEXT_SIZE;
            tag.radius = RADIUS;
            tag.isDeletable = false;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(RADIUS * density);
            if (outlined) {
                bg.setColor(Color.TRANSPARENT);
                // The stroke width is the density truncated to int, at least 1 px: density 1.5
                // gives 1 px, and density 3 gives 3 px.
                bg.setStroke(Math.max(1, (int) density), color);
            } else {
                bg.setColor(color);
            }
            // layoutColor gets the same colour in both modes; only the drawable differs between
            // filled and outlined.
            tag.layoutColor = color;
            tag.background = bg;
            tagView.addTag(tag);
        }
    }

    /** Shows the picture URLs in the grid; a tap opens the preview. */
    public static void setNineGrid(Context context, List<String> imgs, NineGridView nineGridView) {
        List<ImageInfo> infos = new ArrayList<>();
        // With null imgs an adapter over an empty list is still set, so any previous pictures are
        // replaced.
        if (imgs != null) {
            for (String url : imgs) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                infos.add(info);
            }
        }
        nineGridView.setAdapter(new CustomNineGridViewAdapter(context, infos));
    }
}
