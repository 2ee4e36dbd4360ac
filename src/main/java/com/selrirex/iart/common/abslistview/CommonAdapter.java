/*
 * Backs an AbsListView whose getCount is the list size, or 0 for a null list. getView gets a
 * holder for the layout of that position, reusing convertView when it carries a holder for the
 * same layout, and hands the holder and item to convert. Subclasses override getLayoutId to vary
 * the layout per row.
 */
package com.selrirex.iart.common.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrirex.iart.common.ViewHolder;

import java.util.List;

/**
 * ListView/GridView adapter over a caller-owned list: callers change the list and call
 * notifyDataSetChanged. Each row is inflated from one layout and filled by convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, getLayoutId(position));
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    protected int getLayoutId(int position) {
        return mLayoutId;
    }

    public abstract void convert(ViewHolder holder, T t);
}
