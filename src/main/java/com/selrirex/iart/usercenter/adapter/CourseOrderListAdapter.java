/*
 * Feeds a list of course orders to an Android list view, inflating one row layout and caching its
 * child views in a ViewHolder kept in the row's tag. getView reuses that holder when the list
 * hands back a recycled row, then bindView fills every field from the Course at that position. The
 * type given at construction decides whether rows show a delete button. A tap on that button
 * reports the row position to the supplied callback.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.utils.Goto;

import java.util.List;

public class CourseOrderListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private DeleteCourseOrderClick deleteCourseOrderClick;
    private Context context;
    private int type;
    private List<Course> courses;

    public CourseOrderListAdapter(Context context, int type, DeleteCourseOrderClick deleteCourseOrderClick, List<Course> course) {

        this.context = context;
        this.type = type;
        this.deleteCourseOrderClick = deleteCourseOrderClick;
        courses = course;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing. getItem and
        // bindView do no such check and are reached only for positions below this count.
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when rows before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            // The row is inflated without a parent, so layout params on the XML root are not
            // applied.
            convertView = mInflater.inflate(R.layout.item_agency_course_list, null);
            viewHolder.txtTag = (TextView) convertView.findViewById(R.id.txt_tag);
            viewHolder.txtIsTry = (TextView) convertView.findViewById(R.id.txt_is_try);
            viewHolder.txtCourseTitle = (TextView) convertView.findViewById(R.id.txt_course_title);
            viewHolder.txtCourseAgency = (TextView) convertView.findViewById(R.id.txt_course_agency);
            viewHolder.txtCourseStudent = (TextView) convertView.findViewById(R.id.txt_course_student);
            viewHolder.txtCourseTime = (TextView) convertView.findViewById(R.id.txt_course_time);
            viewHolder.txtCoursePrice = (TextView) convertView.findViewById(R.id.txt_course_price);
            viewHolder.txtCourseNum = (TextView) convertView.findViewById(R.id.txt_course_num);
            viewHolder.txtModel = (TextView) convertView.findViewById(R.id.txt_model);
            viewHolder.txtCourseModel = (TextView) convertView.findViewById(R.id.txt_course_model);
            viewHolder.txtCoursePos = (TextView) convertView.findViewById(R.id.txt_course_pos);
            viewHolder.imgConsult = (ImageView) convertView.findViewById(R.id.img_consult);
            viewHolder.imgPhone = (ImageView) convertView.findViewById(R.id.img_phone);
            viewHolder.btnDelete = (TextView) convertView.findViewById(R.id.btn_delete);
            convertView.setTag(viewHolder);
        }

        bindView(viewHolder, position);

        return convertView;
    }

    private void bindView(ViewHolder viewHolder, int positon) {

        final Course course = courses.get(positon);
        final int port = positon;
        // Each visibility is set on both branches, because a recycled row still shows whatever the
        // previous course left there.
        if (course.is_try == 1) {

            viewHolder.txtIsTry.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtIsTry.setVisibility(View.GONE);
        }
        // Course type 2 uses the label and value pair to show the student count. Any other type
        // shows the teaching mode.
        if (course.type == 2) {
            viewHolder.txtModel.setText("学生人数");
            viewHolder.txtCourseModel.setText(course.user_num);

        } else {

            viewHolder.txtModel.setText("上课方式");
            viewHolder.txtCourseModel.setText(course.teach_type_name);
        }

        viewHolder.txtCourseTitle.setText(course.title);
        viewHolder.txtTag.setText(course.type_name);
        viewHolder.txtCourseAgency.setText(course.agency_name);
        viewHolder.txtCourseStudent.setText(course.realname);
        viewHolder.txtCourseTime.setText(course.post_time);
        viewHolder.txtCoursePrice.setText(course.price + "元");
        viewHolder.txtCourseNum.setText(course.class_num + "");
        viewHolder.txtCoursePos.setText(course.address);

        // A list type of 1 hides the delete button on every row, and any other value shows it.
        if (type == 1) {
            viewHolder.btnDelete.setVisibility(View.GONE);
        } else {
            viewHolder.btnDelete.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind so they capture this row's course, not the one the
        // recycled view showed before.
        viewHolder.imgConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.toMyConsultDetailActivity(context, "5", course.agency_name, course.user_id + "");
            }
        });
        viewHolder.imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.toDialMobile(context, course.user_mobile);
            }
        });

        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time rather than the Course, so the
                // receiver has to look it up in the same list it passed in.
                deleteCourseOrderClick.deleteClick(port);
            }
        });
    }

    //类
    public class ViewHolder {

        TextView txtTag;
        TextView txtIsTry;
        TextView txtCourseTitle;
        TextView txtCourseAgency;
        TextView txtCourseStudent;
        TextView txtCourseTime;
        TextView txtCoursePrice;
        TextView txtCourseNum;
        TextView txtModel;
        TextView txtCourseModel;
        TextView txtCoursePos;
        ImageView imgConsult;
        ImageView imgPhone;
        TextView btnDelete;
    }


    public interface DeleteCourseOrderClick {
        void deleteClick(int position);
    }
}
