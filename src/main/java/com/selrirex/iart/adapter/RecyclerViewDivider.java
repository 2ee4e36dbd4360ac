package com.selrirex.iart.adapter;

import android.content.Context;

import com.selrirex.iart.common.recyclerview.DividerItemDecoration;

/**
 * The list divider of RecyclerViews: the same decoration as DividerItemDecoration.
 */
public class RecyclerViewDivider extends DividerItemDecoration {

    public RecyclerViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
