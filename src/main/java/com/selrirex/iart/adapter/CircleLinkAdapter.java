/*
 * Lists external links by title and, on tap, opens the detail screen that the link's type selects,
 * passing along its type_id.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.model.info.CircleLinkInfo;
import com.selrirex.iart.utils.Goto;

import java.util.List;

/**
 * @Description: 专家馆->外链适配器
 */
public class CircleLinkAdapter extends CommonAdapter<CircleLinkInfo> {
    private Context context;
    private List<CircleLinkInfo> list;

    public CircleLinkAdapter(Context context, int layoutId, List<CircleLinkInfo> datas) {
        super(context, layoutId, datas);
        this.context = context;
        list = datas;
    }

    @Override
    public void convert(ViewHolder holder, final CircleLinkInfo commentInfo) {
        holder.setText(R.id.tv_link_title, commentInfo.title);
        holder.setOnClickListener(R.id.ll_link, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(commentInfo);
            }
        });
    }

    /**
     * A null item returns at once, and a type outside 1 to 6 falls through every branch, so either
     * does nothing.
     */
    private void goActivity(CircleLinkInfo circleInfo) {
        if (circleInfo == null) {
            return;
        }
        int subType = circleInfo.type;
        int typeId = circleInfo.type_id;
        if (subType == 1) {//1: 艺术家（专家馆）
            Goto.toIartTeaDetail(context,typeId);
        } else if (subType == 2) {//2: 历史上的今天
            Goto.toTodayHistoryDetail(context,typeId);
        } else if (subType == 3) {//3: 免费活动
            // Types 3 and 4 both open the activity detail and differ only in the activity type
            // they pass, 1 or 2.
            int activityType = 1;
            Goto.toActivityDetail(context, activityType,typeId);
        } else if (subType == 4) {
            int activityType = 2;//4: 付费活动
            Goto.toActivityDetail(context, activityType,typeId);
        } else if (subType == 5) {//5: 课程
            // The course and organization screens take the id as a string, so the int is
            // converted, e.g. 42 becomes "42".
            Goto.toCourseDetail(context, String.valueOf(typeId));
        } else if (subType == 6) {//6: 机构
            Goto.toAgencyDetail(context, String.valueOf(typeId));
        }
    }
}
