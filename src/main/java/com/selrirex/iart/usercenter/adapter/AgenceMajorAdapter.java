/*
 * Two-level list of major categories: each row shows a category name above a three-column grid of
 * its majors. That grid is drawn by an AgenceMajorChildAdapter built anew on every bind. The child
 * receives this adapter and the full category list, so in single-select mode a tap can clear
 * selections across all categories and then rebind every row. Selection is stored in the MajorInfo
 * objects rather than in the views.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.MajorCateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明: TODO(专业)
 */
public class AgenceMajorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MajorCateInfo> list = new ArrayList<>();
    private boolean isSingle = false;
    private Context context;

    public AgenceMajorAdapter(Context context, boolean isSingle) {
        this.context = context;
        this.isSingle = isSingle;
    }

    /**
     * Stores the caller's list as is and does not refresh; call notifyDataSetChanged afterwards. A
     * null list shows zero rows.
     */
    public void setList(List<MajorCateInfo> lst) {
        list = lst;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_agence_major, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MajorCateInfo majorBean = list.get(position);
        ((MyViewHolder) holder).tv_major.setText(majorBean.getMajorCateName());
        // A fresh child adapter on each bind reads the current selection flags from the model,
        // which is what lets a parent-wide notifyDataSetChanged redraw selection changes.
        AgenceMajorChildAdapter adapter = new AgenceMajorChildAdapter(context, isSingle,
                list, this);
        adapter.setList(majorBean.getMajor_list());
        ((MyViewHolder) holder).rv_child_major.setLayoutManager(new GridLayoutManager
                (context, 3));
        ((MyViewHolder) holder).rv_child_major.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_major)
        TextView tv_major;
        @Bind(R.id.rv_child_major)
        RecyclerView rv_child_major;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
