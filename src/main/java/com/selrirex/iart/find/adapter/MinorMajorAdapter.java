/*
 * Supplies one row per TagList, each made of a title TextView and a grid of that tag's majors.
 * getView inflates item_ds_right only when no view is recycled, and keeps the two child views in a
 * Holder stored as the view's tag. On every bind it gives the grid a new anonymous CommonAdapter
 * built from majorBean.major_list. Each cell shows the major's name and selected state, and a tap
 * opens the major's list screen.
 */
package com.selrirex.iart.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.find.model.DsMajor;
import com.selrirex.iart.find.model.TagList;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.widget.CustomerGridView;

import java.util.List;

public class MinorMajorAdapter extends BaseAdapter {

    private List<TagList> list;
    private LayoutInflater mInflater;
    private Context context;
    private List<DsMajor> parentList;

    public MinorMajorAdapter(List<TagList> list, Context context, List<DsMajor> parentList) {
        this.list = list;
        this.context = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.parentList = parentList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (null == convertView) {
            holder = new Holder();
            // Inflated with a null parent, so the row is not attached here, and the ListView
            // attaches the returned view itself.
            convertView = mInflater.inflate(R.layout.item_ds_right, null);
            holder.tag = (TextView) convertView.findViewById(R.id.tv_title);
            holder.gridView = (CustomerGridView) convertView.findViewById(R.id.minor_major_gv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        TagList majorBean = list.get(position);
        holder.tag.setText(majorBean.tag_name);
        // A new adapter is built on each bind, so a recycled row's grid is pointed at the current
        // tag's majors rather than keeping the previous tag's.
        holder.gridView.setAdapter(new CommonAdapter<MajorInfo>(context, R.layout.item_ds_major_gv, majorBean.major_list) {
            @Override
            public void convert(ViewHolder holder, final MajorInfo majorInfo) {
                holder.setText(R.id.find_cate_major_name, majorInfo.getMajorName());
                holder.setSelect(R.id.find_cate_major_name, majorInfo.isSelected());       //是否是选择狀態
                holder.setOnClickListener(R.id.find_cate_major_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.isFastClick()) {         //快速点击判断
                            String major = majorInfo.getMajorName();
                            // When the major has no id, the name is cleared too, so toDistoryList
                            // receives an empty id and an empty name together, with 1 as its
                            // second argument.
                            if (TextUtils.isEmpty(majorInfo.getMajorId())) {
                                major = "";
                            }
                            // The outer adapter's context is named explicitly because this code
                            // sits inside two nested anonymous classes.
                            Goto.toDistoryList(MinorMajorAdapter.this.context, 1, majorInfo.getMajorId(), major);
                        }
                    }
                });
            }
        });


        return convertView;
    }


    class Holder {
        public TextView tag;
        public CustomerGridView gridView;
    }
}
