/*
 * Shows school tags in a grid where each cell is a square image. A cell's icon comes from the
 * fixed res_id list by position, not from the SchoolTag, and it is set only when the tag at that
 * position is non-null. The cell size is worked out once from the screen width in the constructor
 * and applied to each newly inflated row.
 */
package com.selrirex.iart.find.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.SchoolTag;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolRecommondAdapter extends BaseAdapter {
    private Context context = null;
    private List<SchoolTag> list = null;
    private LayoutInflater inflater = null;
    private List<Integer> res_id = null;
    private int width;

    private int white_px;

    public SchoolRecommondAdapter(Context context, List<SchoolTag> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        width = DensityUtil.getScreenWidth();
        // Reserves six 10sp gaps, converted to pixels, around the five cells of a row.
        white_px = DensityUtil.sp2px(10.0F) * 6;//五个方格,约束为显示效果


        // Positions 0 to 4 map to these five icons in order.
        res_id = new ArrayList<>();
        res_id.add(R.mipmap.fx_ys_31);
        res_id.add(R.mipmap.fx_ys_yy);
        res_id.add(R.mipmap.fx_ys_ms);
        res_id.add(R.mipmap.fx_ys_wd);
        res_id.add(R.mipmap.fx_ys_qt);
    }

    @Override
    public int getCount() {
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
        // Only a fresh row is inflated and sized. A recycled row reuses the holder stored in its
        // tag and keeps the size set here.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.find_recommend_school_grid_item, null);
            holder.find_recommend_school_avatar = (ImageView) convertView.findViewById(R.id.find_recommend_school_logo);
            // Each side is (width − white_px) / 5. For example, a 1080 px screen with sp2px(10) =
            // 30 gives white_px = 180 and a logo (1080 − 180) / 5 = 180 px square.
            LinearLayout.LayoutParams param_avatar = new LinearLayout.LayoutParams((width - white_px) / 5, (width - white_px) / 5);
            holder.find_recommend_school_avatar.setLayoutParams(param_avatar);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SchoolTag bean = list.get(position);
        if (null != bean) {

            // The icon is chosen by position alone; the tag only decides whether one is shown.
            ImageLoaderUtil.displayResImage(holder.find_recommend_school_avatar, res_id.get(position));
        }

        return convertView;
    }

    class ViewHolder {
        private ImageView find_recommend_school_avatar = null;

    }
}
