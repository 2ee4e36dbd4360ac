/*
 * Binds activity records to list rows, choosing one of two layouts from each record's type. Types
 * 0 and 1 use the full card, with a half-height cover, a free tag, a state label and a collapsible
 * list of up to three anecdotes. Any other type uses the video card, with only a cover and a
 * title. Both cards open the activity detail through Goto when CommonUtil.isFastClick returns
 * false. The listViewNum field is shared by all rows and is rewritten on each bind and on each
 * expand tap.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.adapter.AnecdotListAdapter;
import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.campaign.model.AnecdoteListInfo;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.MultiItemCommonAdapter;
import com.selrirex.iart.common.abslistview.MultiItemTypeSupport;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 活动列表适配器
 */
public class ActivityAdapter extends MultiItemCommonAdapter<ActivityInfo> {
    /**
     * Kept so the row click handlers and image loads can reach the context; it is assigned after
     * super returns.
     */
    private Context mContext = null;
    private static int ACTIVIVTY = 0;
    private static int ACTIVIVTY_HS = 1;
    /**
     * Number of anecdote rows to show; convert overwrites it for every bound row before handing it
     * to that row's AnecdotListAdapter.
     */
    private int listViewNum = 3;

    public ActivityAdapter(Context context, List<ActivityInfo> datas) {
        // The type support is an anonymous class passed to super, so it cannot read instance
        // fields and uses the static ACTIVIVTY constants instead.
        super(context, datas, new MultiItemTypeSupport<ActivityInfo>() {
            @Override
            public int getLayoutId(int position, ActivityInfo iartTeaInfo) {
                //根据 type 切换不同布局
                if (iartTeaInfo.getType() == 1 || iartTeaInfo.getType() == 0) {
                    return R.layout.item_activity;
                } else {
                    return R.layout.item_activity_vedio;
                }
            }

            @Override
            public int getViewTypeCount() {
                // Two view types, one for each layout that getLayoutId can return.
                return 2;
            }

            // Types 0 and 1 map to view type 0, as they share a layout. All other types map to
            // view type 1.
            @Override
            public int getItemViewType(int position, ActivityInfo circleInfo) {
                //        判断 type 应该显示哪一种布局
                return circleInfo.getType() == 1 || circleInfo.getType() == 0 ? ACTIVIVTY : ACTIVIVTY_HS;
            }
        });
        mContext = context;
    }

    @Override
    public void convert(final ViewHolder holder, final ActivityInfo info) {
        // Dispatches on the layout the holder was built with, which getLayoutId picked by the same
        // type rule.
        switch (holder.getLayoutId()) {
            //普通
            case R.layout.item_activity:
                //封面
                int itemWidth = DensityUtil.getScreenWidth();
                int itemHeight = itemWidth / 2;
                holder.setRelativeLayoutParams(R.id.img_information, new RelativeLayout.LayoutParams(itemWidth, itemHeight));
                holder.displayNetBigPic(mContext, info.getCoverSrc(), R.id.img_information);

                // activity_type 1 leaves the free tag blank; any other value shows the free label.
                if (info.activity_type == 1) {
                    holder.setText(R.id.txt_is_free, "");
                } else {
                    holder.setText(R.id.txt_is_free, "免费");
                }

                holder.setText(R.id.txt_information_title, info.getTitle());
                holder.setText(R.id.txt_activity_pos, info.admin_address);

                int state = info.getActivityState();
                holder.setVisible(R.id.txt_activity_state, true);
                // is_online 2 always shows the offline signup label, whatever the state; otherwise
                // state 1 or 2 picks a label and any other state hides it.
                if (info.is_online == 2) {//1.线下活动
                    holder.setText(R.id.txt_activity_state, "线下报名");
                } else {//2.普通活动
                    if (state == 1) {
                        holder.setText(R.id.txt_activity_state, "活动预告");
                    } else if (state == 2) {
                        holder.setText(R.id.txt_activity_state, "报名进行中");
                    } else {
                        holder.setVisible(R.id.txt_activity_state, false);
                    }
                }

                // A fresh list per bind, so the expand handler below captures this row's
                // anecdotes; a null anecdote_list leaves it empty.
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
                // setCount caps the rows the anecdote adapter reports, so only listViewNum entries
                // of the list are drawn.
                final AnecdotListAdapter adapter = new AnecdotListAdapter(mContext, anecdoteListInfo);
                adapter.setCount(listViewNum);
                holder.setBaseAdapter(R.id.lv_activity, adapter);

                //查看更多
                holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanding shows every anecdote, e.g. all 5 instead of 3, and hides the
                        // link; notifyDataSetChanged makes the embedded list redraw with the new
                        // count.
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
                        if (!CommonUtil.isFastClick()) {
                            int type = info.getType();
                            int typeId = info.getTypeId();
                            Goto.toActivityDetail(mContext, type, typeId);
                        }
                    }
                });
                break;
            //视频
            case R.layout.item_activity_vedio:
                // The video card uses the same 2:1 cover sizing, but inside a LinearLayout, so it
                // needs LinearLayout params.
                int itemWidth1 = DensityUtil.getScreenWidth();
                int itemHeight1 = itemWidth1 / 2;
                holder.setLinearLayoutParams(R.id.img_activity, new LinearLayout.LayoutParams(itemWidth1, itemHeight1));
                holder.displayNetBigPic(mContext, info.getCoverSrc(), R.id.img_activity);
                holder.setText(R.id.txt_activity_title, info.getTitle());

                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.isFastClick()) {
                            int type = info.getType();
                            int typeId = info.getTypeId();
                            Goto.toActivityDetail(mContext, type, typeId);
                        }
                    }
                });
                break;
        }

    }
}
