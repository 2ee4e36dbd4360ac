/*
 * Binds each ConsultInfo to a consultation summary row in the layout the caller supplies:
 * recipient name as the title, message content as the subtitle, post_time and a round icon.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.usercenter.model.ConsultInfo;

import java.util.List;

public class ConsultListAdapter extends CommonAdapter<ConsultInfo> {

    private Context context;

    public ConsultListAdapter(Context context, int layoutId, List<ConsultInfo> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, ConsultInfo course) {
        holder.setText(R.id.txt_consult_title, course.to_user_name);
        holder.setText(R.id.txt_consult_sub_title, course.content);
        // post_time is shown as the raw string, unlike the detail view, which parses and formats
        // it.
        holder.setText(R.id.txt_consult_time, course.post_time);
        holder.displayNetRoundPic(context,course.icon_src,R.id.img_consult);
    }
}
