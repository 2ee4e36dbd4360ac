/*
 * Builds one centred TextView per option in code, with no layout file, and reuses convertView.
 * Each row's colour depends on whether its position equals checkItemPosition; setCheckItem changes
 * that position and redraws the list. The first option starts out checked.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.iart.R;

import java.util.List;

/**
 * Options of a drop-down menu; the checked option is shown in orange.
 */
public class ListDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * Starts at 0, so the first option is highlighted. A position outside the list highlights no
     * row.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes a non-null list; getCount returns 0 for null, so the list does not ask for rows
        // then.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter returns only TextViews as rows.
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            // 12dp of padding in pixels: density 2 gives 24 px.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        text.setText(list.get(position));
        // The colour is set on every bind, because a recycled view keeps the colour of the row it
        // showed last.
        text.setTextColor(position == checkItemPosition
                ? ContextCompat.getColor(context, R.color.orange_fb9f16)
                : ContextCompat.getColor(context, R.color.gray_txt_72));
        return text;
    }
}
