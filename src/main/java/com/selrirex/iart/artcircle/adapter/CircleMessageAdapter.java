/*
 * Shows circle notifications in a swipe-layout list and opens the matching post or comment screen
 * when a row is tapped. getCount and getItem read the infos list, generateView inflates
 * item_circle_message, and fillValues finds the SwipeLayout by the id from
 * getSwipeLayoutResourceId, then binds the avatar, name, time and the right-hand preview. The
 * message type field chooses both the tap target and which of the content, tip and like views
 * appear. Before navigating, the tapped position is written to SystemNotFragemtn.curPosition, a
 * static field that class shares.
 */
package com.selrirex.iart.artcircle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.present.TipMessagePresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.usercenter.model.NotCircleMessageInfo;
import com.selrirex.iart.usercenter.widget.SystemNotFragemtn;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.SwipeDelayUtil;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;

public class CircleMessageAdapter extends BaseSwipeAdapter {
    private ArrayList<NotCircleMessageInfo> infos;
    private Context mContext;
    private TipMessagePresent present;

    public CircleMessageAdapter(ArrayList<NotCircleMessageInfo> infos, Context mContext, TipMessagePresent present) {
        this.infos = infos;
        this.mContext = mContext;
        this.present = present;

    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same id, and fillValues relies on it to find the SwipeLayout in the
        // inflated view.
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup viewGroup) {
        // Passing false leaves attaching the new view to the list itself.
        return LayoutInflater.from(mContext).inflate(R.layout.item_circle_message, viewGroup, false);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
        // Swiping is turned off, so rows respond only to taps.
        swipeLayout.setSwipeEnabled(false);

        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that CommonUtil.isFastClick reports as repeated are dropped.
                if(CommonUtil.isFastClick()) {
                    return;
                }
                // Navigation happens only when the row is closed and SwipeDelayUtil.compareTime
                // returns at least 300; in any other case the tap does nothing.
                if(swipeLayout.getOpenStatus() == SwipeLayout.Status.Close && SwipeDelayUtil.compareTime() >= 300) {
                    SystemNotFragemtn.curPosition = position;
                    // Types 5 and 7 open the post by main_id, and any type other than 4, 5 or 7 is
                    // ignored on tap.
                    if(infos.get(position).type == 4) {
                        //type为4两种情况，评论和回复评论
                        if(infos.get(position).is_reply == 1) {
                            //回复评论
                            Goto.toCircleEvaluateDetail(mContext, String.valueOf(infos.get(position).main_id));
                        }else {
                            //评论
                            if(infos.get(position).is_have_vedio == 2) {
                                //图片评论详情
                                Goto.toArtCirclePicDetail(mContext, String.valueOf(infos.get(position).dynamic_id));
                            }else {
                                //视频评论详情
                                Goto.toArtCircleVideoDetail(mContext, String.valueOf(infos.get(position).dynamic_id));
                            }
                        }
                    }else if(infos.get(position).type == 5 || infos.get(position).type == 7){
                        // An is_have_vedio of 2 opens the picture detail and any other value opens
                        // the video detail, both using main_id as the post id rather than
                        // dynamic_id.
                        if(infos.get(position).is_have_vedio == 2) {
                            Goto.toArtCirclePicDetail(mContext, String.valueOf(infos.get(position).main_id));
                        }else {
                            Goto.toArtCircleVideoDetail(mContext, String.valueOf(infos.get(position).main_id));
                        }
                    }
                }
            }
        });
        ImageView iv_message_header = (ImageView) convertView.findViewById(R.id.iv_message_header);
        TextView tv_message_name = (TextView) convertView.findViewById(R.id.tv_message_name);
        TextView tv_message_time = (TextView) convertView.findViewById(R.id.tv_message_time);
        TextView tv_message_content = (TextView) convertView.findViewById(R.id.tv_message_content);
        TextView tv_message_tip = (TextView) convertView.findViewById(R.id.tv_message_tip);
        LinearLayout ll_like = (LinearLayout) convertView.findViewById(R.id.ll_like);
        TextView tv_name_like = (TextView) convertView.findViewById(R.id.tv_name_like);
        TextView tv_last = (TextView) convertView.findViewById(R.id.tv_last);
        ImageView iv_last = (ImageView) convertView.findViewById(R.id.iv_last);

        ImageLoaderUtil.displayImageCircle(mContext, iv_message_header, infos.get(position).icon_src);
        tv_message_name.setText(infos.get(position).user_name);
        tv_message_time.setText(infos.get(position).post_time);
        // Only an exact empty string shows the text preview; a null right_img_src goes to the
        // image branch.
        if("".equals(infos.get(position).right_img_src)) {

            iv_last.setVisibility(View.GONE);
            tv_last.setVisibility(View.VISIBLE);
            tv_last.setText(infos.get(position).right_content);
        }else {

            iv_last.setVisibility(View.VISIBLE);
            tv_last.setVisibility(View.GONE);
           ImageLoaderUtil.displayImageEmptyBg(mContext, iv_last, infos.get(position).right_img_src);
        }


        // Type 4 shows the comment text, type 5 the tip and type 7 the like line with the sender's
        // name. Any other type leaves the visibility of these three views unchanged.
        if(infos.get(position).type == 4) {
            //type为4的两种情况，评论和回复
            tv_message_content.setVisibility(View.VISIBLE);
            tv_message_content.setText(infos.get(position).content);
            tv_message_tip.setVisibility(View.GONE);
            ll_like.setVisibility(View.GONE);
            }else if(infos.get(position).type == 5) {
            tv_message_content.setVisibility(View.GONE);
            tv_message_tip.setVisibility(View.VISIBLE);
            ll_like.setVisibility(View.GONE);
        }else if(infos.get(position).type == 7) {
            tv_message_content.setVisibility(View.GONE);
            tv_message_tip.setVisibility(View.GONE);
            ll_like.setVisibility(View.VISIBLE);
            tv_name_like.setText(infos.get(position).user_name);

        }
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
        // The position doubles as the item id, so an item's id changes whenever items before it
        // are added or removed.
        return i;
    }
}
