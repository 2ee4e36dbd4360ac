/*
 * Fills one list row per TodayInHistoryInfo entry through CommonAdapter. convert receives a row
 * holder and an entry, loads the cover picture from the network into img_information, and writes
 * the view count, comment count, happen time, source, subtitle and title into their text views.
 */
package com.selrirex.iart.adapter;

import android.content.Context;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryInfo;

import java.util.List;

public class TodayInHositoryAdapter extends CommonAdapter<TodayInHistoryInfo>{
    private List<TodayInHistoryInfo> informationInfos;
    private Context context;


    public TodayInHositoryAdapter(Context context, int layoutId, List<TodayInHistoryInfo> datas) {
        // The data list goes to CommonAdapter; the context is also kept here because convert needs
        // it to load the cover image.
        super(context, layoutId, datas);
        this.context = context;
    }

    public void setList(List<TodayInHistoryInfo> informationInfos) {
        this.informationInfos = informationInfos;
    }

    @Override
    public void convert(ViewHolder holder, TodayInHistoryInfo todayInHistoryInfo) {
        holder.displayNetPic(context, todayInHistoryInfo.getCoverSrc(), R.id.img_information);
        // Appending an empty string turns each value into text, so a count of 12 shows as 12 and a
        // null object would show as the word null.
        holder.setText(R.id.txt_activity_browse, todayInHistoryInfo.getViewNum() + "");
        holder.setText(R.id.txt_activity_evaluate, todayInHistoryInfo.getCommentNum() + "");
        holder.setText(R.id.txt_happen_time, todayInHistoryInfo.getHappenTime() + "");
        holder.setText(R.id.txt_information_come, todayInHistoryInfo.getSource() + "");
        holder.setText(R.id.txt_sub_title, todayInHistoryInfo.getSubContent() + "");
        holder.setText(R.id.txt_title, todayInHistoryInfo.getTitle() + "");

    }




}
