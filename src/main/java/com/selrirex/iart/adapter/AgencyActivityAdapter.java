/*
 * Binds an organization's activities to a single row layout chosen by the caller. Each row shows a
 * cover, a free tag, the address, a state label and up to three anecdotes, which a more link
 * expands to the full list. Tapping the row opens the activity detail through Goto. No layout
 * params are set on the cover, so it keeps the size the layout gives it.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.adapter.AnecdotListAdapter;
import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.campaign.model.AnecdoteListInfo;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.utils.Goto;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 机构——>活动的适配器
 */
public class AgencyActivityAdapter extends CommonAdapter<ActivityInfo> {

    private Context mContext = null;
    /**
     * Shared by all rows; each convert and each expand tap overwrites it before passing it to that
     * row's anecdote adapter.
     */
    private int listViewNum = 3;

    public AgencyActivityAdapter(Context context, int layoutId, List<ActivityInfo> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    public void convert(final ViewHolder holder, final ActivityInfo info) {
        holder.displayNetBigPic(mContext, info.getCoverSrc(), R.id.img_information);

        // activity_type 1 blanks the free tag; any other value shows the free label.
        if(info.activity_type == 1) {
            holder.setText(R.id.txt_is_free,"");
        } else {
            holder.setText(R.id.txt_is_free,"免费");
        }

        holder.setText(R.id.txt_information_title, info.getTitle());
        holder.setText(R.id.txt_activity_address, info.admin_address);

        int state = info.getActivityState();
        holder.setVisible(R.id.txt_activity_state, true);
        // is_online 2 (offline, as in ActivityAdapter and the detail) selects the offline signup label.
        if (info.is_online == 2) {//1.线下活动
            holder.setText(R.id.txt_activity_state, "线下报名");
        } else {//2.普通活动
            // Reached only when is_online is not 2: state 1 is a preview, state 2 is open signup,
            // and any other state hides the label.
            if (state == 1) {
                holder.setText(R.id.txt_activity_state, "活动预告");
            } else if (state == 2) {
                holder.setText(R.id.txt_activity_state, "报名进行中");
            } else {
                holder.setVisible(R.id.txt_activity_state, false);
            }
        }

        // A new list per row, so the expand handler keeps this row's anecdotes; a null
        // anecdote_list leaves it empty, which hides the block below.
        final List<AnecdoteListInfo> anecdoteListInfo = new ArrayList<>();
        if (info.anecdote_list != null) {
            anecdoteListInfo.clear();
            //轶事
            anecdoteListInfo.addAll(info.anecdote_list);
        }
        //给轶事列表赋值
        if (anecdoteListInfo.size() <= 3 && anecdoteListInfo.size() != 0) {
            holder.setVisible(R.id.ll_more, false);
            holder.setVisible(R.id.ll_list, true);
            listViewNum = anecdoteListInfo.size();
        } else if (anecdoteListInfo.size() > 3) {
            listViewNum = 3;
            holder.setVisible(R.id.ll_list, true);
            holder.setVisible(R.id.ll_more, true);
        } else if (anecdoteListInfo.size() == 0) {
            listViewNum = 0;
            holder.setVisible(R.id.ll_more, false);
            holder.setVisible(R.id.ll_list, false);
        }
        final AnecdotListAdapter adapter = new AnecdotListAdapter(mContext, anecdoteListInfo);
        adapter.setCount(listViewNum);
        holder.setBaseAdapter(R.id.lv_activity, adapter);

        //查看更多
        holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the visible count to the full size, e.g. from 3 to 4, then redraws the
                // embedded list.
                listViewNum = anecdoteListInfo.size();
                //布局不可见
                holder.setVisible(R.id.ll_more, false);
                //刷新适配器
                adapter.setCount(listViewNum);
                adapter.notifyDataSetChanged();
            }
        });


        holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's type and id decide which detail screen Goto opens.
                int type = info.getType();
                int typeId = info.getTypeId();
                Goto.toActivityDetail(mContext, type, typeId);
            }
        });
    }
}
