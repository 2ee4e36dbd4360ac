/*
 * Nine-grid image adapter that adds nothing to NineGridViewClickAdapter and passes the context and
 * image list straight to it.
 */
package com.selrirex.iart.adapter;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

public class CustomNineGridViewAdapter extends NineGridViewClickAdapter {

    public CustomNineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }
}
