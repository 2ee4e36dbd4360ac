/*
 * Shows each user in a vertical cell: a 44dp circular avatar above a single-line name. The cell's
 * views are built in code once per new row and kept in a Holder stored as the view's tag. Recycled
 * cells take their Holder from the tag and are only refilled. A null list yields no rows.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.artcircle.model.NoticeUserBean;
import com.selrirex.iart.loader.ImageLoaderUtil;

import java.util.List;

/**
 * The users mentioned (@) in a post being written: avatar and name.
 */
public class NoticeAdapter extends BaseAdapter {
    private Context context;
    private List<NoticeUserBean> list;

    public NoticeAdapter(Context context, List<NoticeUserBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is never called with it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            // 4dp of space above and below each cell, converted to pixels.
            item.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            holder = new Holder();
            holder.icon = new ImageView(context);
            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A 44dp square avatar: density 2 gives 88 px on each side.
            int size = (int) (44 * density);
            item.addView(holder.icon, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.name.setSingleLine(true);
            holder.name.setGravity(Gravity.CENTER);
            item.addView(holder.name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Storing the holder as the tag lets the else branch reach the child views without
            // building them again.
            item.setTag(holder);
            convertView = item;
        } else {
            holder = (Holder) convertView.getTag();
        }
        NoticeUserBean user = list.get(position);
        // The image is rebound on every call so a recycled cell does not show the previous user's
        // avatar.
        ImageLoaderUtil.displayImageCircle(context, holder.icon, user.icon_src);
        holder.name.setText(user.user_name);
        return convertView;
    }

    private static class Holder {
        ImageView icon;
        TextView name;
    }
}
