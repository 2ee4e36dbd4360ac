/*
 * Binds nearby-agency rows from DisNearbyAgencyInfo: agency name, teacher count with a fixed
 * suffix, a space-joined list of taught majors, and a distance. While the global
 * Constants.isChangeCity flag is true, the distance is written as empty text. The flag's value at
 * bind time therefore decides what each row shows.
 */
package com.selrirex.iart.find.adapter;

import android.content.Context;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.find.model.DisNearbyAgencyInfo;
import com.selrirex.iart.home.model.HomeAgencyInfo;

import java.util.List;

public class NearyAgencyAdapter extends CommonAdapter<DisNearbyAgencyInfo> {

    private List<HomeAgencyInfo> list;
    private Context context;

    public NearyAgencyAdapter(Context context, int layoutId, List<DisNearbyAgencyInfo> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(ViewHolder holder, DisNearbyAgencyInfo homeAgencyInfo) {
        holder.setText(R.id.txt_name, homeAgencyInfo.agency_name);
        holder.setText(R.id.txt_teacher_num, homeAgencyInfo.teacher_count + "位老师");
        StringBuilder sbMajor = new StringBuilder();
        sbMajor.append("授课专业：");
        // The major text is set only when the list has entries; otherwise txt_major is blanked.
        if (homeAgencyInfo.agency_major_list != null && homeAgencyInfo.agency_major_list.size() != 0) {
            // Each major gets a trailing space, so majors "A" and "B" produce the prefix followed
            // by "A B ".
            for (int i = 0; i < homeAgencyInfo.agency_major_list.size(); i++) {
                sbMajor.append(homeAgencyInfo.agency_major_list.get(i).major).append(" ");
            }
            holder.setText(R.id.txt_major, sbMajor.toString());
        } else {
            holder.setText(R.id.txt_major, "");
        }

        // Rows read the flag only when bound, so a change to isChangeCity reaches visible rows
        // only after they are rebound.
        if (Constants.isChangeCity) {
            holder.setText(R.id.txt_km, "");
        } else {
            holder.setText(R.id.txt_km, homeAgencyInfo.distance);
        }
    }
}
