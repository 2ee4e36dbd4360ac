/*
 * Lists anecdote titles and opens an item's detail page when its title is tapped. The row count
 * comes only from setCount and not from the list size, and getView calls list.get(position), so
 * count must not exceed the list size. Rows use the item_recommend layout with its divider hidden,
 * and a ViewHolder stored in the view tag keeps findViewById from running again when a row is
 * reused.
 */
package com.selrirex.iart.campaign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.AnecdoteListInfo;
import com.selrirex.iart.utils.Goto;

import java.util.List;

/**
 * 活动现场 艺术逸事
 */
public class AnecdotListAdapter extends BaseAdapter{

    private LayoutInflater mInflater;
    private List<AnecdoteListInfo> list;
    private Context context;
    /**
     * Starts at 0, so no rows show until setCount is called; for example, count 3 with a five-item
     * list shows only the first three items.
     */
    private int count = 0;

    public AnecdotListAdapter(Context ctx, List<AnecdoteListInfo> list) {
        this.list = list;
        this.context = ctx;
        this.mInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Object getItem(int position) {
        // Always null; item data is read from list inside getView instead.
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_recommend, null);
            viewHolder.tag_title = (TextView) convertView
                    .findViewById(R.id.txt_recommend_title);
            viewHolder.line = convertView.findViewById(R.id.line);
            // The divider is hidden once, when the row is first built; reused rows keep that
            // state.
            viewHolder.line.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        }

        AnecdoteListInfo info = list.get(position);
        // A null entry skips setting the title.
        if(info != null) {
            viewHolder.tag_title.setText(info.title);
        }
        // A new listener is set on every bind so its captured position matches the row now shown;
        // type and type_id are read at tap time, not at bind time.
        viewHolder.tag_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = list.get(position).type;
                int id = list.get(position).type_id;
                Goto.toActivityDetail(context, type, id);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView tag_title;
        View line;
    }
}
