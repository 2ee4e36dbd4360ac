/*
 * Binds the ten views of a timetable row layout to the matching fields of
 * TimeTablesAdapter.ViewHolder and clears them again. bind looks up each id with findRequiredView,
 * which fails with the quoted field description if the layout lacks that view, then castView
 * converts the view to the field's type. unbind sets every bound field back to null so the holder
 * no longer references the views.
 */
package com.selrirex.iart.timetables.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class TimeTablesAdapter$ViewHolder$$ViewBinder<T extends TimeTablesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view handed to ButterKnife.bind in the ViewHolder constructor; the order
     * of the lookups has no effect on the result.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_point, "field 'imgPoint'");
        target.imgPoint = finder.castView(view, R.id.img_point, "field 'imgPoint'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
        target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // line is declared as a plain View, so no cast is needed.
        target.line = view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_teacher_namename, "field 'tvTeacherNamename'");
        target.tvTeacherNamename = finder.castView(view, R.id.tv_teacher_namename, "field 'tvTeacherNamename'");
        view = finder.findRequiredView(source, R.id.tv_student_name, "field 'tvStudentName'");
        target.tvStudentName = finder.castView(view, R.id.tv_student_name, "field 'tvStudentName'");
        view = finder.findRequiredView(source, R.id.tv_timetable_banke, "field 'tv_timetable_banke'");
        target.tv_timetable_banke = finder.castView(view, R.id.tv_timetable_banke, "field 'tv_timetable_banke'");
        view = finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
        target.tvClassNum = finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");
        view = finder.findRequiredView(source, R.id.line_point, "field 'linePoint'");
        target.linePoint = finder.castView(view, R.id.line_point, "field 'linePoint'");
    }

    /**
     * Must list the same fields as bind; a field left out would keep its view after unbinding.
     */
    @Override public void unbind(T target) {
        target.imgPoint = null;
        target.tvTime = null;
        target.imgIcon = null;
        target.line = null;
        target.tvTitle = null;
        target.tvTeacherNamename = null;
        target.tvStudentName = null;
        target.tv_timetable_banke = null;
        target.tvClassNum = null;
        target.linePoint = null;
    }
}
