/*
 * Fills one course row for each CourseInfo: title, price with a currency-sign prefix, type name,
 * cover image, agency name, and two optional fields. Class time and distance are shown only when
 * present. Otherwise their view is set to empty text, so a recycled row does not keep a value from
 * an earlier course.
 */
package com.selrirex.iart.find.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.find.model.CourseInfo;

import java.util.ArrayList;

public class FindCourseListAdapter extends CommonAdapter<CourseInfo> {
    private Context context;
    /**
     * Rewritten at the start of every convert call and read only within that call, so it carries
     * no state from one row to the next.
     */
    private String teacherTime;

    public FindCourseListAdapter(Context context, int layoutId, ArrayList<CourseInfo> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, CourseInfo course) {
        if ("".equals(course.teach_time)) {
            teacherTime = "";
        } else {
            teacherTime = course.teach_time;
        }
        holder.setText(R.id.find_course_item_title, course.title);
        holder.setText(R.id.find_course_item_price, "￥" + course.price);
        holder.setText(R.id.find_course_item_type_name, course.type_name);
        if (!TextUtils.isEmpty(teacherTime)) {
            holder.setText(R.id.find_course_item_profession, "上课时间：" + teacherTime);
        } else {
            holder.setText(R.id.find_course_item_profession, "");
        }


        holder.displayNetPic(context, course.cover_url, R.id.find_course_item_icon);
        holder.setText(R.id.find_course_item_agency, course.agency_name);

        // A distance of exactly "0" is shown blank, and any other string is displayed unchanged.
        if (!course.distance.equals("0")) {
            holder.setText(R.id.find_course_item_distance, course.distance);
        } else {
            holder.setText(R.id.find_course_item_distance, "");
        }
    }
}
