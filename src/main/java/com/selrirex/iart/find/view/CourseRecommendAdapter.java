/*
 * Grid adapter that shows each class as a cover image with its title. Every cell is as wide as one
 * third of the screen width minus fixed spacing. Cells are recycled through a ViewHolder kept in
 * the view's tag. The cell sizes are applied only when a cell is first inflated.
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
import com.selrirex.iart.find.model.Class;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.utils.DensityUtil;

import java.util.List;

public class CourseRecommendAdapter extends BaseAdapter {

    private Context context = null;
    private List<Class> list = null;
    private LayoutInflater inflater = null;
    private int width;
    private int white_px;

    public CourseRecommendAdapter(Context context, List<Class> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        width = DensityUtil.getScreenWidth();
        // Four 10sp gaps in pixels. For example, if sp2px(10) gives 30, white_px is 120, and on a
        // 1080 px screen each cell is (1080 - 120) / 3 = 320 px square.
        white_px = DensityUtil.sp2px(10F) * 4;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Size params are set only on fresh views; recycled ones keep theirs.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the LinearLayout params set below decide the image and
            // name sizes.
            convertView = inflater.inflate(R.layout.find_recommond_school_grid_item, null);
            holder.find_recommend_school_avatar = (ImageView) convertView.findViewById(R.id.find_recommend_school_avatar);
            holder.find_recommend_school_name = (TextView) convertView.findViewById(R.id.find_recommend_school_name);
            LinearLayout.LayoutParams param_avatar = new LinearLayout.LayoutParams((width - white_px) / 3, (width - white_px) / 3);
            holder.find_recommend_school_avatar.setLayoutParams(param_avatar);
            LinearLayout.LayoutParams param_name = new LinearLayout.LayoutParams((width - white_px) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.find_recommend_school_name.setLayoutParams(param_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Class bean = list.get(position);
        // A null entry skips the update, so a recycled cell keeps what it showed before.
        if (bean != null) {
            ImageLoaderUtil.displayImageEmptyBg(AysApplication.getInstance(), holder.find_recommend_school_avatar, bean.cover_url);
            holder.find_recommend_school_name.setText(bean.title);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView find_recommend_school_avatar = null;
        private TextView find_recommend_school_name = null;
    }

}
