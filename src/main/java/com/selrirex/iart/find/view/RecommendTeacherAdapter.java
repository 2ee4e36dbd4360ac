/*
 * Fills the recommended-teacher grid with a round avatar and a name per teacher, sizing each cell
 * from the screen width. The list is held by reference, so the caller refills it in place and
 * calls notifyDataSetChanged. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.selrirex.iart.find.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.find.model.TeacherBean;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.utils.DensityUtil;

import java.util.List;

/**
 * 老师的adapter
 */
public class RecommendTeacherAdapter extends BaseAdapter {

    private Context context = null;
    private List<TeacherBean> list = null;
    private LayoutInflater inflater = null;
    //屏幕宽度
    private int width;
    //左右padding及间距
    private int white_px;

    public RecommendTeacherAdapter(Context context, List<TeacherBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.width = DensityUtil.getScreenWidth();
        // Two outer paddings plus three gaps between four columns; if sp2px(10) returns 30 and
        // sp2px(20) returns 60, this is 60 + 180 = 240 px.
        this.white_px = DensityUtil.sp2px(10) * 2 + DensityUtil.sp2px(20) * 3;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.find_recommend_teacher_grid_item, null);
            holder.find_recommend_teacher_avatar = (ImageView) convertView.findViewById(R.id.find_recommend_teacher_avatar);
            holder.find_recommend_teacher_name = (TextView) convertView.findViewById(R.id.find_recommend_teacher_name);

            // Each avatar is a square one quarter of the width left after padding and gaps, e.g.
            // (1080 - 240) / 4 = 210 px.
            LinearLayout.LayoutParams param_avatar = new LinearLayout.LayoutParams((width - white_px) / 4, (width - white_px) / 4);
            holder.find_recommend_teacher_avatar.setLayoutParams(param_avatar);

            // The name is as wide as the avatar so it lines up beneath it, and its height wraps
            // the text.
            LinearLayout.LayoutParams param_name = new LinearLayout.LayoutParams((width - white_px) / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.find_recommend_teacher_name.setLayoutParams(param_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TeacherBean bean = list.get(position);
        // A null entry keeps whatever a recycled view last showed.
        if (bean != null) {
            ImageLoaderUtil.displayImageCircle(AysApplication.getInstance(), holder.find_recommend_teacher_avatar, bean.icon_src);
            holder.find_recommend_teacher_name.setText(bean.realname);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView find_recommend_teacher_avatar = null;
        private TextView find_recommend_teacher_name = null;
        private TextView find_recommend_teacher_school = null;
    }
}
