/*
 * Grid adapter for the majors of one category, showing each name in the selected state held by
 * MajorInfo.isSelected. A tap changes that model flag. In multi-select mode only the tapped item
 * flips, and its view is updated directly. In single-select mode every item across parentList is
 * walked: the tapped one flips, all others are cleared, and then the owning AgenceMajorAdapter
 * redraws every category.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.MajorCateInfo;
import com.selrirex.iart.model.info.MajorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明: TODO(专业)
 */
public class AgenceMajorChildAdapter extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {
    private List<MajorInfo> list = new ArrayList<>();
    private Context context;
    private boolean isSingle = false;
    private List<MajorCateInfo> parentList = new ArrayList<>();
    private AgenceMajorAdapter parentAdapter;

    public AgenceMajorChildAdapter(Context context, boolean isSingle,
                                   List<MajorCateInfo> pl, AgenceMajorAdapter pa) {
        this.context = context;
        this.isSingle = isSingle;
        // Shares the parent's list object, so selection changes made here are seen by the parent
        // and by sibling child adapters.
        this.parentList = pl;
        this.parentAdapter = pa;
    }

    public void setList(List<MajorInfo> lst) {
        list = lst;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_agence_major_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MajorInfo majorBean = list.get(position);
        ((MyViewHolder) holder).tv_major.setText(majorBean.getMajorName());
        ((MyViewHolder) holder).tv_major.setSelected(majorBean.isSelected());
        // Reset on each bind with the current majorBean and holder, so a recycled holder always
        // acts on the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingle) {
                    // 单选：切换当前项，清除其余所有分类下的选中状态
                    if (parentList != null) {
                        for (MajorCateInfo cateInfo : parentList) {
                            for (MajorInfo c : cateInfo.getMajor_list()) {
                                // Matching uses MajorInfo.equals. A second tap on a selected item
                                // clears it, so single-select can end with nothing selected.
                                if (c.equals(majorBean)) {
                                    majorBean.setSelected(!majorBean.isSelected());
                                } else {
                                    c.setSelected(false);
                                }
                            }
                        }
                        // Rebinding the parent recreates every child adapter, which is how other
                        // categories' grids show the cleared flags. When parentList is null the
                        // tap does nothing.
                        parentAdapter.notifyDataSetChanged();
                    }
                } else {
                    ((MyViewHolder) holder).tv_major.setSelected(!majorBean
                            .isSelected());
                    // The view was set from the negated old flag before the flag flips, so both
                    // end equal; only this row changes, so no notify is needed.
                    majorBean.setSelected(!majorBean.isSelected());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_major)
        TextView tv_major;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
