/*
 * Asks the MultiItemTypeSupport for each item's view type. RecyclerView passes that type back when
 * it needs a new holder, which is inflated from the layout the support maps it to. Holders are
 * pooled per type, so a given type must always map to the same layout.
 */
package com.selrirex.iart.common.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import com.selrirex.iart.common.ViewHolder;

import java.util.List;

/**
 * CommonAdapter whose row layout follows the item view type; convert can switch on
 * holder.getLayoutId().
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, parent, mMultiItemTypeSupport.getLayoutId(viewType));
    }
}
