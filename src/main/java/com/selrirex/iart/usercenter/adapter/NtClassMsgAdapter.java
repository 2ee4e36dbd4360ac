/*
 * Binds a list of class notices to swipe-layout rows. generateView inflates a row and sets up its
 * listeners once, and fillValues writes one notice's text into it. getCount and getItem read the
 * same infos list the caller passed in, held by reference. Swiping is switched off on every row.
 * The delete button hands the notice id to the presenter and does not remove the entry from infos
 * itself.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.usercenter.model.NotClassMessageInfo;
import com.selrirex.iart.usercenter.present.NotClassMessagePresent;
import com.selrirex.iart.utils.SwipeDelayUtil;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;

public class NtClassMsgAdapter extends BaseSwipeAdapter {

    private ArrayList<NotClassMessageInfo> infos;
    private Context mContext;
    private NotClassMessagePresent present;

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list are what getCount and fillValues see.
     */
    public NtClassMsgAdapter(ArrayList<NotClassMessageInfo> infos, Context mContext, NotClassMessagePresent present){
        this.infos = infos;
        this.mContext = mContext;
        this.present = present;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_notice_class_new, parent, false);
        // The id comes from getSwipeLayoutResourceId, which returns the same R.id.swipe for every
        // position, so any row layout used here must contain that id.
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // Disabled for every notice regardless of position or content, unlike the course adapter,
        // which enables it for some rows.
        swipeLayout.setSwipeEnabled(false);
        swipeLayout.addSwipeListener(new SimpleSwipeListener(){

            @Override
            public void onClose(SwipeLayout layout) {
                super.onClose(layout);
                // The close of any row updates SwipeDelayUtil's stored time, which is this
                // listener's only effect besides the default handling.
                SwipeDelayUtil.setCurrentTime();
            }
        });
        v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // sys_notice_id is an int, and concatenating an empty string turns it into the
                // text form deleteNot takes, e.g. 17 becomes "17".
                present.deleteNot(infos.get(position).sys_notice_id+"");
                // Closes the row after the delete request is sent, whatever the presenter does
                // with it.
                swipeLayout.close();
            }
        });
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        TextView tag = (TextView) convertView.findViewById(R.id.txt_tag);
        TextView title = (TextView) convertView.findViewById(R.id.txt_title);
        TextView agency = (TextView) convertView.findViewById(R.id.txt_agency);
        TextView sender = (TextView) convertView.findViewById(R.id.txt_sender);
        TextView subTitle = (TextView) convertView.findViewById(R.id.txt_sub_title);
        TextView time = (TextView) convertView.findViewById(R.id.txt_new_time);
        title.setText(infos.get(position).title);
        agency.setText(infos.get(position).agency_name);
        // The send_objects value follows a fixed label, so a null becomes the text "null" after
        // the label rather than an empty field.
        sender.setText("发送对象："+infos.get(position).send_objects);
        subTitle.setText(infos.get(position).sub_content);
        time.setText(infos.get(position).post_time);
        // Only is_read == 0 shows the unread tag. Any other value, e.g. 1, hides it with GONE, so
        // it also takes no space.
        if (infos.get(position).is_read == 0){
            tag.setVisibility(View.VISIBLE);
        }else {
            tag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }
}
