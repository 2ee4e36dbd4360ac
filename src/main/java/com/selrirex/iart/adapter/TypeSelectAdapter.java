/*
 * Lists CommendInfo entries as RecyclerView rows inflated from item_examination_select_lv, showing
 * each entry's name. The list comes from setList, and a null list counts as zero rows. A row click
 * goes only to the listener, with the holder's layout position at the moment of the click.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.CommendInfo;

import java.util.List;

public class TypeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<CommendInfo> list;
    private OnItemClickListener mOnItemClickLitener;

    public void setOnItemClickLitener(com.selrirex.iart.adapter.TypeSelectAdapter.OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setList(List<CommendInfo> list) {
        this.list = list;
    }

    public TypeSelectAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // HomeViewHolder is the only holder type created, which makes the cast in onBindViewHolder
        // hold.
        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_examination_select_lv, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((HomeViewHolder) holder).txtSelect.setText(list.get(position).getName());

        // The click handler is attached only if a listener is set when the row is bound; rows
        // bound earlier get none, so set the listener before the list is shown.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time rather than captured at bind time,
                    // so it stays right after items shift without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(v, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Holds the row's name text and image; imgSelect is bound but this adapter never sets it.
     */
    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_select)
        TextView txtSelect;
        @Bind(R.id.img_select)
        ImageView imgSelect;

        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
