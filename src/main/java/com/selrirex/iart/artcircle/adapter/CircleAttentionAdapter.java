/*
 * Feeds a swipe-capable list with follower notices. generateView inflates the shared message row,
 * and fillValues binds one CirclePointsInfo into it: it hides the like, tip and arrow parts and
 * shows the content and right-hand text. Swiping is switched off on every row, so each row acts as
 * a plain clickable item. A tap stores the row index in CircleAttentionFragment.curPosition before
 * opening the follower's page. The list is kept by reference rather than copied, so changes its
 * owner makes appear once the adapter is notified.
 */
package com.selrirex.iart.artcircle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.CircleAttentionFragment;
import com.selrirex.iart.artcircle.bean.CirclePointsInfo;
import com.selrirex.iart.artcircle.present.TipAttentionPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;

/**
 * New-follower notices, in the row of the circle message list (swipe off); a tap opens the
 * follower's page (main_id).
 */
public class CircleAttentionAdapter extends BaseSwipeAdapter {
    private ArrayList<CirclePointsInfo> infos;
    private Activity mContext;
    private TipAttentionPresent present;

    public CircleAttentionAdapter(ArrayList<CirclePointsInfo> infos, Activity mContext, TipAttentionPresent present) {
        this.infos = infos;
        this.mContext = mContext;
        this.present = present;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row finds its SwipeLayout by this one id, whatever the position; fillValues relies
        // on it to reach the layout.
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup viewGroup) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_circle_message, viewGroup, false);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final CirclePointsInfo info = infos.get(position);
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
        // With swiping disabled the row never slides open to hidden actions, so taps go only to
        // the click listener below.
        swipeLayout.setSwipeEnabled(false);
        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped, and a notice whose main_id is 0 has no page to
                // open, so tapping it does nothing.
                if (CommonUtil.isFastClick() || info.main_id == 0) {
                    return;
                }
                // The value stored in the fragment's static field is the position captured when
                // this row was bound.
                CircleAttentionFragment.curPosition = position;
                Goto.toPeopleDetail(mContext, String.valueOf(info.main_id), false);
            }
        });
        ImageLoaderUtil.displayImageCircle(mContext, (ImageView) convertView.findViewById(R.id.iv_message_header), info.icon_src);
        ((TextView) convertView.findViewById(R.id.tv_message_name)).setText(info.user_name);
        ((TextView) convertView.findViewById(R.id.tv_message_time)).setText(info.post_time);
        TextView content = (TextView) convertView.findViewById(R.id.tv_message_content);
        content.setText(info.content);
        content.setVisibility(View.VISIBLE);
        // Visibility is set both ways on each bind, so a reused row never keeps the state an
        // earlier binding left on it.
        convertView.findViewById(R.id.tv_message_tip).setVisibility(View.GONE);
        convertView.findViewById(R.id.ll_like).setVisibility(View.GONE);
        convertView.findViewById(R.id.iv_last).setVisibility(View.GONE);
        TextView last = (TextView) convertView.findViewById(R.id.tv_last);
        last.setText(info.right_content);
        last.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int i) {
        return infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they do not stay stable when the list changes.
        return i;
    }
}
