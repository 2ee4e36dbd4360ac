/*
 * Shows the user's course orders and chooses which price, count and action views each row shows
 * from the course's trial, cancel and pay flags. convert binds one Course per row and wires four
 * taps. Consult opens a conversation with the agency, and phone dials the course mobile. Cancel is
 * handed to the DeleteCourseOrderClick callback, and pay opens the payment screen for the order.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.utils.Goto;

import java.util.List;

public class CourseListAdapter extends CommonAdapter<Course> {

    private Context context;

    private DeleteCourseOrderClick deleteCourseOrderClick;

    public CourseListAdapter(Context context, int layoutId, List<Course> datas, DeleteCourseOrderClick
            deleteCourseOrderClick) {
        super(context, layoutId, datas);
        this.context = context;
        this.deleteCourseOrderClick = deleteCourseOrderClick;
    }

    @Override
    public void convert(ViewHolder holder, final Course course) {
        // Trial courses (is_try 1) hide price, lesson count and both buttons. Visibility is set
        // for each of these views in both branches because rows are recycled and would otherwise
        // keep the previous item's state.
        if (course.is_try == 1) {
            holder.setVisible(R.id.txt_is_try, true);
            holder.setVisible(R.id.ll_price, false);
            holder.setVisible(R.id.ll_num, false);
            holder.setVisible(R.id.btn_pay, false);
            holder.setVisible(R.id.btn_cancel, false);
        } else {
            // A flag of 2 hides the button and any other value shows it; e.g. is_can_pay of 0 or 1
            // both show pay.
            if (course.is_can_cancel == 2) {
                holder.setVisible(R.id.btn_cancel, false);
            } else {
                holder.setVisible(R.id.btn_cancel, true);
            }
            if (course.is_can_pay == 2) {
                holder.setVisible(R.id.btn_pay, false);
            } else {
                holder.setVisible(R.id.btn_pay, true);
            }
            holder.setVisible(R.id.txt_is_try, false);
            holder.setVisible(R.id.ll_price, true);
            holder.setVisible(R.id.ll_num, true);
        }
        // type 1 hides the user-number row; txt_user_num is only set when that row is shown.
        if (course.type == 1) {
            holder.setVisible(R.id.ll_user_num, false);
        } else {
            holder.setText(R.id.txt_user_num, course.user_num);
            holder.setVisible(R.id.ll_user_num, true);
        }
        holder.setText(R.id.txt_course_model, course.address);
        holder.setText(R.id.txt_course_title, course.title);
        holder.setText(R.id.txt_tag, course.type_name);
        holder.setText(R.id.txt_course_agency, course.agency_name);
        holder.setText(R.id.txt_course_time, course.teach_time);
        holder.setText(R.id.txt_course_num, course.class_num + "节");
        holder.setText(R.id.txt_course_pos, course.apply_date);
        holder.setText(R.id.txt_course_money, "￥" + course.price);
        holder.setText(R.id.txt_state, course.state_name);
        holder.setOnClickListener(R.id.img_consult, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // agency_user_id is joined with an empty string so it is passed as a String.
                Goto.toMyConsultDetailActivity(context, "5", course.agency_name,
                        course.agency_user_id + "");
            }
        });
        holder.setOnClickListener(R.id.img_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.toDialMobile(context, course.mobile);
            }
        });
        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, cancel does nothing; the callback receives the whole Course
                // rather than its position.
                if (deleteCourseOrderClick != null) {
                    deleteCourseOrderClick.deleteClick(course);
                }
            }
        });
        holder.setOnClickListener(R.id.btn_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.toCoursePay(context, course.order_id, 2);
            }
        });
    }

    public interface DeleteCourseOrderClick {
        void deleteClick(Course course);
    }
}
