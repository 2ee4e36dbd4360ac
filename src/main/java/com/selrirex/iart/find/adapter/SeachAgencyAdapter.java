/*
 * Builds each agency search-result row: name, optional distance, taught majors, logo, optional
 * teacher count, and an embedded list of its classes. Tapping the row opens the agency detail by
 * agency_id, and tapping an embedded entry opens that course's detail by class_id. Visibility is
 * set in both branches of each check, so a recycled row does not keep an earlier agency's state.
 */
package com.selrirex.iart.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.find.model.SearchAgencyInfo;
import com.selrirex.iart.model.info.CourseInfo;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.utils.Goto;

import java.util.List;

public class SeachAgencyAdapter extends CommonAdapter<SearchAgencyInfo> {

    private Context context;

    public SeachAgencyAdapter(Context context, int layoutId, List<SearchAgencyInfo> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final SearchAgencyInfo artist) {
        holder.setText(R.id.txt_name, artist.agency_name);
        // A distance of "0" hides txt_km instead of showing a zero.
        if (!artist.distance.equals("0")) {
            holder.setVisible(R.id.txt_km, true);
            holder.setText(R.id.txt_km, artist.distance);
        } else {
            holder.setVisible(R.id.txt_km, false);
        }

        List<MajorInfo> majorList = artist.major_list;
        StringBuilder sb = new StringBuilder();
        if (majorList != null && majorList.size() > 0) {
            for (MajorInfo agencyMajor : majorList) {
                sb.append(agencyMajor.major).append(" ");
            }
        }
        // For a null or empty major list only visibility changes, and the text view is not
        // rewritten.
        if (majorList != null && majorList.size() != 0) {
            holder.setInVisible(R.id.txt_major, true);
            holder.setText(R.id.txt_major, "授课专业：" + sb.toString());
        } else {
            holder.setInVisible(R.id.txt_major, false);
        }

        holder.displayNetPic(context, artist.agency_logo, R.id.img_agency);
        // An empty or "0" count hides the view, while "3", for example, is shown as "3" followed
        // by the teacher suffix.
        if (artist.teacher_num.isEmpty() || artist.teacher_num.equals("0")) {
            holder.setVisible(R.id.txt_teacher_num, false);
        } else {
            holder.setVisible(R.id.txt_teacher_num, true);
            holder.setText(R.id.txt_teacher_num, artist.teacher_num + "位老师");
        }

        // A fresh listener is set on every bind, so the recycled row view opens the agency
        // captured by the final parameter of this bind.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String class_id = artist.agency_id;
                Goto.toAgencyDetail(context, class_id);
            }
        });

        // The same list instance feeds the nested adapter and the click lookup, so the clicked
        // position maps to the class shown at that position.
        final List<CourseInfo> courseInfo = artist.class_list;
        holder.setListViewAdapter(R.id.lv_course, new CommonAdapter<CourseInfo>(context, R.layout.item_ds_agency_course, artist.class_list) {
            @Override
            public void convert(ViewHolder holder, CourseInfo o) {
                holder.setText(R.id.find_course_type, o.type_name);
                holder.setText(R.id.tv_course_name,o.title);
                // A price of "0" shows the free label, and any other value gets the currency-sign
                // prefix.
                if (o.price.equals("0")){
                    holder.setText(R.id.tv_course_price,"免费");
                }else {
                    holder.setText(R.id.tv_course_price, "￥"+o.price);
                }
            }
        });
        holder.setOnItemClickListener(R.id.lv_course, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String class_id = courseInfo.get(position).class_id;
                Goto.toCourseDetail(context,class_id);

            }
        });
    }
}
