/*
 * Shows one grid cell per major and fills only the major's name into the inflated item layout. A
 * null list counts as zero cells.
 */
package com.selrirex.iart.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.MajorCate;

import java.util.List;

/**
 * 机构某一专业分类下可教专业的网格
 */
public class TeachMajorAdapter extends BaseAdapter {

    private Context context;
    private List<MajorCate.Major> majors;

    public TeachMajorAdapter(Context context, List<MajorCate.Major> majors) {
        this.context = context;
        this.majors = majors;
    }

    @Override
    public int getCount() {
        return majors != null ? majors.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return majors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only for a cell that cannot be recycled; the name is set on every call
        // so that a reused cell shows its current major.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ds_major_gv, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.find_cate_major_name)).setText(majors.get(position).name);
        return convertView;
    }
}
