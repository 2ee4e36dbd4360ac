/*
 * Renders a consultation conversation as chat rows: a message whose from_user_id equals the
 * logged-in UserInfo.userId uses the right-hand layout, and all others use the left-hand one. The
 * MultiItemTypeSupport passed to the base adapter picks the layout and view type for each item.
 * convert then fills the row by checking which layout the holder was built from.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.MultiItemCommonAdapter;
import com.selrirex.iart.common.abslistview.MultiItemTypeSupport;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.usercenter.model.ConsultInfo;
import com.selrirex.iart.utils.DateUtil;

import java.util.List;

public class ConsultDetailAdapter extends MultiItemCommonAdapter<ConsultInfo> {

    /**
     * Static because they are read inside the anonymous class passed to super, where instance
     * fields cannot yet be used; 0 marks the user's own messages and 1 all others.
     */
    private static int COME = 0, FROM = 1;

    private Context mContext = null;

    public ConsultDetailAdapter(Context context, List<ConsultInfo> datas) {
        super(context, datas, new MultiItemTypeSupport<ConsultInfo>() {
            @Override
            public int getLayoutId(int position, ConsultInfo consultInfo) {
                // from_user_id must be non-null, since equals is called on it.
                return consultInfo.from_user_id.equals(UserInfo.userId) ? R.layout.item_consult_right :
                        R.layout.item_consult_left;
            }

            @Override
            public int getViewTypeCount() {
                // Must cover the two values getItemViewType returns, 0 and 1, so the ListView
                // keeps a separate recycle pool for each layout.
                return 2;
            }

            @Override
            public int getItemViewType(int position, ConsultInfo consultInfo) {
                return consultInfo.from_user_id.equals(UserInfo.userId) ? COME : FROM;
            }
        });
        // Assigned after super returns, so it cannot be used inside the type support above.
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, ConsultInfo info) {
        switch (holder.getLayoutId()) {
            case R.layout.item_consult_left:
                holder.displayNetRoundPic(
                        mContext, info.icon_src, R.id.img_consult_icon);
                // An empty post_time hides the time view. Otherwise the value is parsed as a long
                // for DateUtil.getFormatDate, so a non-numeric value throws NumberFormatException.
                if (TextUtils.isEmpty(info.post_time)) {
                    holder.setVisible(R.id.txt_consult_time,false);
                } else {
                    holder.setVisible(R.id.txt_consult_time,true);
                    holder.setText(R.id.txt_consult_time, DateUtil.getFormatDate(Long.parseLong(info.post_time)));
                }
                holder.setText(R.id.txt_user_name, info.content);
                break;
            // Binds exactly as the left layout does; only the layout differs.
            case R.layout.item_consult_right:
                holder.displayNetRoundPic(
                        mContext, info.icon_src, R.id.img_consult_icon);
                if (TextUtils.isEmpty(info.post_time)) {
                    holder.setVisible(R.id.txt_consult_time,false);
                } else {
                    holder.setVisible(R.id.txt_consult_time,true);
                    holder.setText(R.id.txt_consult_time, DateUtil.getFormatDate(Long.parseLong(info.post_time)));
                }
                holder.setText(R.id.txt_user_name, info.content);
                break;
            default:
                break;
        }
    }
}
