/*
 * Fills the view fields of AgencyActivity from a layout and clears them again. bind looks each
 * field's id up in source through the ButterKnife finder, then casts the found view to the field's
 * declared type; unbind sets the same fields back to null. bind must have run before the activity
 * reads any of these fields, and after unbind they are all null, so any later access fails with a
 * NullPointerException.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

/**
 * T is bounded by AgencyActivity, so the same binder also serves any subclass that keeps these
 * package-private fields.
 */
public class AgencyActivity$$ViewBinder<T extends com.selrirex.iart.find.view.AgencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        // findRequiredView raises an error that names the field when the id is missing from the
        // layout, so a wrong layout fails here at bind time rather than later with a null field.
        view = finder.findRequiredView(source, R.id.agency_main_top, "field 'agencyMainTop'");
        // castView takes its target type from the assignment; if the view under this id is of
        // another type, the error quotes the "field 'agencyMainTop'" text instead of a bare
        // ClassCastException.
        target.agencyMainTop = finder.castView(view, R.id.agency_main_top, "field 'agencyMainTop'");
        view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
        target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
        view = finder.findRequiredView(source, R.id.header_img, "field 'headerImg'");
        target.headerImg = finder.castView(view, R.id.header_img, "field 'headerImg'");
        view = finder.findRequiredView(source, R.id.agency_name_tv, "field 'agencyNameTv'");
        target.agencyNameTv = finder.castView(view, R.id.agency_name_tv, "field 'agencyNameTv'");
        view = finder.findRequiredView(source, R.id.agency_certificate_tv, "field 'agencyCertificateTv'");
        target.agencyCertificateTv = finder.castView(view, R.id.agency_certificate_tv, "field 'agencyCertificateTv'");
        view = finder.findRequiredView(source, R.id.tv_course_num, "field 'tvCourseNum'");
        target.tvCourseNum = finder.castView(view, R.id.tv_course_num, "field 'tvCourseNum'");
        view = finder.findRequiredView(source, R.id.tv_teacher_num, "field 'tvTeacherNum'");
        target.tvTeacherNum = finder.castView(view, R.id.tv_teacher_num, "field 'tvTeacherNum'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'");
        target.tvEvaluateNum = finder.castView(view, R.id.tv_evaluate_num, "field 'tvEvaluateNum'");
        view = finder.findRequiredView(source, R.id.agency_teacher_ll, "field 'agencyTeacherLl'");
        target.agencyTeacherLl = finder.castView(view, R.id.agency_teacher_ll, "field 'agencyTeacherLl'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.agency_album, "field 'agencyAlbum'");
        target.agencyAlbum = finder.castView(view, R.id.agency_album, "field 'agencyAlbum'");
        view = finder.findRequiredView(source, R.id.txt_course_more, "field 'txtCourseMore'");
        target.txtCourseMore = finder.castView(view, R.id.txt_course_more, "field 'txtCourseMore'");
        view = finder.findRequiredView(source, R.id.lv_course, "field 'lvCourse'");
        target.lvCourse = finder.castView(view, R.id.lv_course, "field 'lvCourse'");
        view = finder.findRequiredView(source, R.id.txt_teacher_more, "field 'txtTeacherMore'");
        target.txtTeacherMore = finder.castView(view, R.id.txt_teacher_more, "field 'txtTeacherMore'");
        view = finder.findRequiredView(source, R.id.lv_teacher, "field 'lvTeacher'");
        target.lvTeacher = finder.castView(view, R.id.lv_teacher, "field 'lvTeacher'");
        view = finder.findRequiredView(source, R.id.agency_slide_tab, "field 'agencySlideTab'");
        target.agencySlideTab = finder.castView(view, R.id.agency_slide_tab, "field 'agencySlideTab'");
        view = finder.findRequiredView(source, R.id.agency_viewpager, "field 'agencyViewpager'");
        target.agencyViewpager = finder.castView(view, R.id.agency_viewpager, "field 'agencyViewpager'");
        // The id and the field name differ here (agency_scrollable_layout versus
        // scrollableLayout); the description string follows the field name, so errors point at the
        // Java field.
        view = finder.findRequiredView(source, R.id.agency_scrollable_layout, "field 'scrollableLayout'");
        target.scrollableLayout = finder.castView(view, R.id.agency_scrollable_layout, "field 'scrollableLayout'");
        view = finder.findRequiredView(source, R.id.agency_consult, "field 'agencyConsult'");
        target.agencyConsult = finder.castView(view, R.id.agency_consult, "field 'agencyConsult'");
        view = finder.findRequiredView(source, R.id.agency_collect_img, "field 'agencyCollectImg'");
        target.agencyCollectImg = finder.castView(view, R.id.agency_collect_img, "field 'agencyCollectImg'");
        view = finder.findRequiredView(source, R.id.agency_collect_txt, "field 'agencyCollectTxt'");
        target.agencyCollectTxt = finder.castView(view, R.id.agency_collect_txt, "field 'agencyCollectTxt'");
        // agencyCollect is the tappable container, while agencyCollectImg and agencyCollectTxt,
        // bound just above, are the parts the activity restyles when the collect state changes.
        view = finder.findRequiredView(source, R.id.agency_collect, "field 'agencyCollect'");
        target.agencyCollect = finder.castView(view, R.id.agency_collect, "field 'agencyCollect'");
        view = finder.findRequiredView(source, R.id.agency_evaluate, "field 'agencyEvaluate'");
        target.agencyEvaluate = finder.castView(view, R.id.agency_evaluate, "field 'agencyEvaluate'");
        view = finder.findRequiredView(source, R.id.agency_phone_consult, "field 'agencyPhoneConsult'");
        target.agencyPhoneConsult = finder.castView(view, R.id.agency_phone_consult, "field 'agencyPhoneConsult'");
        view = finder.findRequiredView(source, R.id.agency_course_linear, "field 'agencyCourseLinear'");
        target.agencyCourseLinear = finder.castView(view, R.id.agency_course_linear, "field 'agencyCourseLinear'");
        // Last of the 26 fields bound here; a new @Bind field in AgencyActivity needs a pair of
        // lines here and a matching line in unbind.
        view = finder.findRequiredView(source, R.id.agency_teacher_linear, "field 'agencyTeacherLinear'");
        target.agencyTeacherLinear = finder.castView(view, R.id.agency_teacher_linear, "field 'agencyTeacherLinear'");
    }

  @Override
    public void unbind(T target) {
        target.agencyMainTop = null;
        target.imgBg = null;
        target.headerImg = null;
        target.agencyNameTv = null;
        target.agencyCertificateTv = null;
        target.tvCourseNum = null;
        target.tvTeacherNum = null;
        target.tvEvaluateNum = null;
        target.agencyTeacherLl = null;
        target.tvAddress = null;
        target.agencyAlbum = null;
        target.txtCourseMore = null;
        target.lvCourse = null;
        target.txtTeacherMore = null;
        target.lvTeacher = null;
        target.agencySlideTab = null;
        target.agencyViewpager = null;
        target.scrollableLayout = null;
        target.agencyConsult = null;
        target.agencyCollectImg = null;
        target.agencyCollectTxt = null;
        target.agencyCollect = null;
        target.agencyEvaluate = null;
        target.agencyPhoneConsult = null;
        target.agencyCourseLinear = null;
        target.agencyTeacherLinear = null;
    }
}
