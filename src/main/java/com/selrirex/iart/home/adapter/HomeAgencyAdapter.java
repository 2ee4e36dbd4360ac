/*
 * Fills one agency row of a list from a HomeAgencyInfo: the name, the teacher count, the agency's
 * majors joined into one line, the distance text and a logo loaded from the network. CommonAdapter
 * supplies the ViewHolder and calls convert for each row. The stored context is passed to the logo
 * loader.
 */
package com.selrirex.iart.home.adapter;

import android.content.Context;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.home.model.HomeAgencyInfo;

import java.util.List;

public class HomeAgencyAdapter extends CommonAdapter<HomeAgencyInfo> {
	
	private List<HomeAgencyInfo> list;
	private Context context;

    public HomeAgencyAdapter(Context context, int layoutId, List<HomeAgencyInfo> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, HomeAgencyInfo homeAgencyInfo) {
		holder.setText(R.id.txt_name, homeAgencyInfo.agency_name);
		// teacher_count is a string, so "12" shows as "12位老师", and a null count shows as
		// "null位老师".
		holder.setText(R.id.txt_teacher_num, homeAgencyInfo.teacher_count + "位老师");
		StringBuilder sb_major = new StringBuilder();
		sb_major.append("授课专业：");
		// The major line is always set; for a null or empty list txt_major shows only the prefix.
		if(homeAgencyInfo.agency_major_list != null && homeAgencyInfo.agency_major_list.size() != 0){
			for (int i = 0; i < homeAgencyInfo.agency_major_list.size(); i++) {
				// Each major is followed by a space, so majors 钢琴 and 声乐 give "授课专业：钢琴 声乐 " with a
				// trailing space.
				sb_major.append(homeAgencyInfo.agency_major_list.get(i).major + " ");
			}
		}
		holder.setText(R.id.txt_major, sb_major.toString());
		holder.setText(R.id.txt_km, homeAgencyInfo.distance);
		holder.displayNetPic(context, homeAgencyInfo.agency_logo,R.id.img_agency);
    }
}
