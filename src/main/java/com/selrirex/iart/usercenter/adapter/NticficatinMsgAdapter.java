/*
 * Builds notice rows on SwipeLayout. User dragging is turned off, and closing a swipe records the
 * time through SwipeDelayUtil. fillValues fills title, sub-content, post time and an unread tag.
 * It wires the delete button to present.deleteNot with the notice id. It wires the row surface to
 * open the notice detail after storing the position in SystemNotFragemtn.curPosition.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.usercenter.model.NotificationMessageInfo;
import com.selrirex.iart.usercenter.present.NotificationMessagePresent;
import com.selrirex.iart.usercenter.widget.SystemNotFragemtn;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.SwipeDelayUtil;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;

/**
 * System-notice rows, shaped like NtClassMsgAdapter on item_notice_class_new (no agency/sender
 * lines). A tap opens the notice and remembers its row for the "is_read" event.
 */
public class NticficatinMsgAdapter extends BaseSwipeAdapter {

    private ArrayList<NotificationMessageInfo> infos;
    private Context mContext;
    private NotificationMessagePresent present;

    public NticficatinMsgAdapter(ArrayList<NotificationMessageInfo> infos, Context mContext, NotificationMessagePresent present) {
        this.infos = infos;
        this.mContext = mContext;
        this.present = present;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_notice_class_new, parent, false);
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // Dragging is off, so the row does not open by a user swipe.
        swipeLayout.setSwipeEnabled(false);
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                super.onClose(layout);
                // Each close records the current time in SwipeDelayUtil.
                SwipeDelayUtil.setCurrentTime();
            }
        });
        // The shared layout's agency and sender lines are hidden for system notices.
        v.findViewById(R.id.txt_agency).setVisibility(View.GONE);
        v.findViewById(R.id.txt_sender).setVisibility(View.GONE);
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final NotificationMessageInfo info = infos.get(position);
        final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
        ((TextView) convertView.findViewById(R.id.txt_title)).setText(info.title);
        ((TextView) convertView.findViewById(R.id.txt_sub_title)).setText(info.sub_content);
        ((TextView) convertView.findViewById(R.id.txt_new_time)).setText(info.post_time);
        // The unread tag shows only when is_read is 0.
        convertView.findViewById(R.id.txt_tag).setVisibility(info.is_read == 0 ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request carries the id as a string, and the row is closed right away
                // without waiting for a result.
                present.deleteNot(info.sys_notice_id + "");
                swipeLayout.close();
            }
        });
        // The click goes on the swipe layout's last child, which sits on top of the hidden delete
        // view.
        swipeLayout.getChildAt(swipeLayout.getChildCount() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters repeated taps so the detail screen opens once.
                if (!CommonUtil.isFastClick()) {
                    // The static position is stored before navigating so the notice fragment can
                    // later find the row that was opened.
                    SystemNotFragemtn.curPosition = position;
                    Goto.toNotDetailActivity(mContext, info);
                }
            }
        });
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
        return position;
    }
}
