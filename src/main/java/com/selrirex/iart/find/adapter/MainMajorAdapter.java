/*
 * Builds one row per DsMajor of the list it was given. Each row shows the category name and takes
 * its selected state and background from the item's isSelect(), so changing an item's selection
 * and then notifying the adapter redraws the highlight.
 */
package com.selrirex.iart.find.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.DsMajor;

import java.util.List;

/**
 * 发现页左侧专业分类列表，选中项高亮
 */
public class MainMajorAdapter extends BaseAdapter {

    private List<DsMajor> list;
    private Activity context;

    public MainMajorAdapter(List<DsMajor> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view instead of an exception.
        return list != null ? list.size() : 0;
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
        // Inflates only when there is no recycled row, so the rows that come back are filled in
        // again below.
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.cate_main_major_list_item, parent, false);
        }
        DsMajor major = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.find_cate_main_major_name);
        name.setText(major.major_cate_name);
        // Both the selection state and the background are set on every call, because a recycled
        // row still carries the state of the item it showed before.
        convertView.setSelected(major.isSelect());
        convertView.setBackgroundResource(major.isSelect() ? R.color.white_ff : R.color.bg_light);
        return convertView;
    }
}
