package com.selrirex.iart.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row clicks of a recyclerview CommonAdapter; o is the row's item.
 */
public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
