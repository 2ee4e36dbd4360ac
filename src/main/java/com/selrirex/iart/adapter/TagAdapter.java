/*
 * Backs a list view of selectable tags held as SelectTagInfo entries, reusing row views through a
 * holder kept in each view's tag. getView shows an optional category label, shows a check image
 * with orange text for checked tags or hides it with gray text for unchecked ones, and sets the
 * tag name. Clicks on the title text are passed by position to the optional ItemClickListener. The
 * adapter never changes the checked state itself, so the listener's owner must update the entries
 * and refresh the list.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.SelectTagInfo;

import java.util.List;

public class TagAdapter extends BaseAdapter {
    private ItemClickListener clickListener;
    private LayoutInflater mInflater;
    private List<SelectTagInfo> list;

    /**
     * Same as the three-argument form with no listener, so title clicks do nothing.
     */
    public TagAdapter(Context context, List<SelectTagInfo> list) {
        this(context, list, null);
    }

    public TagAdapter(Context context, List<SelectTagInfo> list, ItemClickListener listener) {
        this.list = list;
        this.clickListener = listener;
        // The inflater is fetched once here and reused for every new row.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // The id is the position itself, so row 3 has id 3.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its holder in its tag, so the three child lookups run
        // only when a row is first inflated.
        if (convertView != null){
            viewHolder = (ViewHolder)convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_release_tag, null);
            viewHolder.tag_title = (TextView)convertView.findViewById(R.id.title_tag);
            viewHolder.tag_check = (ImageView)convertView.findViewById(R.id.image_tag);
            viewHolder.tag_title_count = (TextView) convertView.findViewById(R.id.title_tag_count);
            convertView.setTag(viewHolder);
        }
        SelectTagInfo mBean = list.get(position);
        // GONE hides the category label and frees its space; both branches set visibility because
        // a reused row may still show the previous entry's state.
        if (mBean.isHave_cate()){
            viewHolder.tag_title_count.setText(mBean.getCate_name());
            viewHolder.tag_title_count.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tag_title_count.setVisibility(View.GONE);
        }
        if (null != mBean) {
            boolean isCheck = mBean.isChecked();

            // Unchecked gives a hidden check image and gray text rgb(87,87,87); checked gives a
            // visible image and orange text rgb(255,165,0); both are set on every bind for reused
            // rows.
            if (!isCheck) {
                viewHolder.tag_check.setVisibility(View.GONE);
                viewHolder.tag_title.setTextColor(Color.rgb(87, 87, 87));
            } else {
                viewHolder.tag_check.setVisibility(View.VISIBLE);
                viewHolder.tag_title.setTextColor(Color.rgb(255, 165, 0));
            }
            if (null != mBean.getName()) {
                viewHolder.tag_title.setText(mBean.getName().toString());
            }
        }
        // Only the title text reacts to clicks, not the whole row; each bind replaces the listener
        // so it reports the position this row now shows.
        viewHolder.tag_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null){
                    clickListener.clickListener(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the title, category label and check image of one item_release_tag row.
     */
    public class ViewHolder {
        TextView tag_title, tag_title_count;
        ImageView tag_check;
    }

    public interface ItemClickListener{
        void clickListener(int position);
    }

}
