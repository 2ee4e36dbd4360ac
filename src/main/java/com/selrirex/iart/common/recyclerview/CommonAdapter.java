/*
 * Creates every holder from the single layout id. On each bind it attaches fresh click and
 * long-click listeners to the row before convert fills it. The listeners report to the
 * OnItemClickListener, which is looked up at click time, so it may be set or replaced after rows
 * are bound.
 */
package com.selrirex.iart.common.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.common.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list, one row layout, filled by convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item and position are captured at this bind, so a click reports them as they were
        // when the row was last bound.
        final T item = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, item, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the long click returns false and is not consumed.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, item, position);
            }
        });
        convert(holder, item);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public abstract void convert(ViewHolder holder, T t);
}
