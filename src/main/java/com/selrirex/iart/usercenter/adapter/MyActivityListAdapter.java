/*
 * Binds the user's activity sign-ups to a single row layout. The string state n_state decides
 * whether a row shows a cancel-and-pay area or a coloured state label. A cancel tap goes back to
 * the supplied DeleteActivityClick, and a pay tap opens the payment page with the membership id.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.utils.Goto;

import java.util.List;

/**
 * 我的活动列表adapter
 */

public class MyActivityListAdapter extends CommonAdapter<ActivityInfo> {
    private Context context;
    private DeleteActivityClick deleteActivityClick;

    public MyActivityListAdapter(Context context, int layoutId, List<ActivityInfo> datas, DeleteActivityClick deleteActivityClick) {
        super(context, layoutId, datas);
        this.context = context;
        this.deleteActivityClick = deleteActivityClick;
    }
    @Override
    public void convert(ViewHolder holder, final ActivityInfo activity) {
            // State "1" shows the payment area and hides the label. Every branch sets both
            // visibilities, so a recycled row never keeps the other state's views.
            if("1".equals(activity.n_state)){
                holder.setVisible(R.id.txt_state,false);
                holder.setVisible(R.id.rl_activity_pay,true);
                //取消按钮
                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is checked at tap time, so an adapter built with null
                        // ignores cancel taps.
                        if (deleteActivityClick != null) {
                            deleteActivityClick.deleteClick(activity);
                        }
                    }
                });
                //付款按钮
                holder.setOnClickListener(R.id.btn_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Goto.toPay(context,activity.activity_member_id+"");
                    }
                });
            }else if("2".equals(activity.n_state) || "5".equals(activity.n_state)){
                // States "2" and "5" get a grey label. Any state other than these and "1" gets a
                // red one.
                holder.setVisible(R.id.txt_state,true);
                holder.setVisible(R.id.rl_activity_pay,false);
                holder.setTextColor(R.id.txt_state, Color.parseColor("#cccccc"));
            }else{
                holder.setVisible(R.id.txt_state,true);
                holder.setVisible(R.id.rl_activity_pay,false);
                holder.setTextColor(R.id.txt_state, Color.parseColor("#F27474"));
            }
            holder.setText(R.id.txt_state,activity.n_state_name);
            holder.setText(R.id.txt_activity_title,activity.getTitle());
            // The fee is compared as text, so only the exact string "0" reads as free. A value
            // such as "0.00" is shown with the currency sign.
            if("0".equals(activity.getRegisterFee())){
                holder.setText(R.id.txt_activity_price,"免费");
            }else{
                holder.setText(R.id.txt_activity_price,"￥"+activity.getRegisterFee());
            }
            holder.setText(R.id.txt_activity_begin_time,"开始时间："+activity.start_time);
            holder.setText(R.id.txt_end_time,"结束时间："+activity.end_time);
            holder.setText(R.id.txt_activity_address,"活动地址："+activity.activity_address);
            holder.displayNetPic(context,activity.getCoverSrc(),R.id.img_course_icon);
    }

    /**
     * 删除框显示
     */
    public interface DeleteActivityClick {
        public void deleteClick(ActivityInfo activity);
    }

}
