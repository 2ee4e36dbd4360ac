/*
 * Wires the seven views of a RecommendCourseAdapter.ViewHolder to their ids in the row layout and
 * clears them again. bind finds each view by resource id and casts it into the matching holder
 * field, and unbind nulls those same seven fields, so the holder's views are usable only between
 * the two calls.
 */
package com.selrirex.iart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class RecommendCourseAdapter$ViewHolder$$ViewBinder<T extends RecommendCourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the quoted field description when an id is absent, so a row
     * layout missing any of these ids breaks binding instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; castView turns it into the field's declared type,
        // such as ImageView for imgCourse.
        View view;
        view = finder.findRequiredView(source, R.id.img_course, "field 'imgCourse'");
        target.imgCourse = finder.castView(view, R.id.img_course, "field 'imgCourse'");
        view = finder.findRequiredView(source, R.id.txt_course_state, "field 'txtCourseState'");
        target.txtCourseState = finder.castView(view, R.id.txt_course_state, "field 'txtCourseState'");
        view = finder.findRequiredView(source, R.id.txt_tag, "field 'txtTag'");
        target.txtTag = finder.castView(view, R.id.txt_tag, "field 'txtTag'");
        view = finder.findRequiredView(source, R.id.txt_km, "field 'txtKm'");
        target.txtKm = finder.castView(view, R.id.txt_km, "field 'txtKm'");
        view = finder.findRequiredView(source, R.id.txt_course_title, "field 'txtCourseTitle'");
        target.txtCourseTitle = finder.castView(view, R.id.txt_course_title, "field 'txtCourseTitle'");
        view = finder.findRequiredView(source, R.id.txt_agence, "field 'txtAgence'");
        target.txtAgence = finder.castView(view, R.id.txt_agence, "field 'txtAgence'");
        view = finder.findRequiredView(source, R.id.txt_yuan, "field 'txtYuan'");
        target.txtYuan = finder.castView(view, R.id.txt_yuan, "field 'txtYuan'");
    }

    /**
     * Drops every view reference the holder keeps; bind must run again before any of these fields
     * are read.
     */
    @Override
    public void unbind(T target) {
        target.imgCourse = null;
        target.txtCourseState = null;
        target.txtTag = null;
        target.txtKm = null;
        target.txtCourseTitle = null;
        target.txtAgence = null;
        target.txtYuan = null;
    }
}
