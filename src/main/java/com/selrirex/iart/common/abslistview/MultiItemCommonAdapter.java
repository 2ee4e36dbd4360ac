/*
 * Sends the row layout, the view type and the type count to the MultiItemTypeSupport, and the base
 * getView then reuses or inflates the row for that layout.
 */
package com.selrirex.iart.common.abslistview;

import android.content.Context;

import java.util.List;

/**
 * CommonAdapter whose row layout is chosen per item; convert can switch on holder.getLayoutId().
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // The -1 is never used as a layout, because getLayoutId is overridden and the base class
        // reads mLayoutId only there.
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getViewTypeCount() {
        // ListView reads this when the adapter is set, so the count must not change afterwards.
        return mMultiItemTypeSupport.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, getItem(position));
    }

    @Override
    protected int getLayoutId(int position) {
        return mMultiItemTypeSupport.getLayoutId(position, getItem(position));
    }
}
