/*
 * Builds each grid cell as a plain centred TextView in code, with no layout resource. A cell is
 * styled once, when it is created, and only the city name changes when the cell is reused. A null
 * list counts as zero cells.
 */
package com.selrirex.iart.home.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.home.model.HomeCityInfo;
import com.selrirex.iart.utils.DensityUtil;

import java.util.List;

/**
 * City names for the grid of HomeCitySelectActivity.
 */
public class HomeCityAdapter extends BaseAdapter {
    private List<HomeCityInfo> cityInfos;
    private Activity activity;

    public HomeCityAdapter(List<HomeCityInfo> cityInfos, Activity activity) {
        this.cityInfos = cityInfos;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return cityInfos == null ? 0 : cityInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return cityInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the only recycled views this grid hands back are the TextViews
        // made below.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            // Applies 10 dp, converted to pixels by DensityUtil, as the padding on all four sides.
            int padding = DensityUtil.dip2px(10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(activity.getResources().getColor(R.color.text_dark));
        }
        // Runs for both new and reused cells, so a recycled cell always shows the city at this
        // position.
        textView.setText(cityInfos.get(position).city_name);
        return textView;
    }
}
