/*
 * Binds each view field of a TeacherActivity to the view with the matching layout id, and later
 * clears those fields. bind looks up each id in source through the finder and then casts the
 * result to the field's declared type. The text passed with each call names the field, so a
 * missing or wrongly typed view is reported against that field. unbind sets every field that bind
 * assigned back to null, so the two methods must be changed together whenever a bound field is
 * added or removed.
 */
package com.selrirex.iart.find.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.widget.Item_Text;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * T is bounded by TeacherActivity so the binder can assign that class's package-private view
 * fields directly. That only works because both classes are in the same package.
 */
public class TeacherActivity$$ViewBinder<T extends com.selrirex.iart.find.view.TeacherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows one pattern: findRequiredView fetches the view and fails if the id
   * is absent, then castView checks it against the field type. The shared local view is
   * overwritten before each lookup, so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description uses the Java field name, not the resource id. Error messages
    // therefore point to teacherHeaderAvatar, not teacher_header_avatar.
    view = finder.findRequiredView(source, R.id.teacher_header_avatar, "field 'teacherHeaderAvatar'");
    target.teacherHeaderAvatar = (ImageView) finder.castView(view, R.id.teacher_header_avatar, "field 'teacherHeaderAvatar'");
    view = finder.findRequiredView(source, R.id.teacher_header_name, "field 'teacherHeaderName'");
    target.teacherHeaderName = (TextView) finder.castView(view, R.id.teacher_header_name, "field 'teacherHeaderName'");
    view = finder.findRequiredView(source, R.id.teacher_header_agency, "field 'teacherHeaderAgency'");
    target.teacherHeaderAgency = (TextView) finder.castView(view, R.id.teacher_header_agency, "field 'teacherHeaderAgency'");
    view = finder.findRequiredView(source, R.id.teacher_header_major, "field 'teacherHeaderMajor'");
    target.teacherHeaderMajor = (TextView) finder.castView(view, R.id.teacher_header_major, "field 'teacherHeaderMajor'");
    view = finder.findRequiredView(source, R.id.teacher_header_teaching_time, "field 'teacherHeaderTeachingTime'");
    target.teacherHeaderTeachingTime = (TextView) finder.castView(view, R.id.teacher_header_teaching_time, "field 'teacherHeaderTeachingTime'");
    view = finder.findRequiredView(source, R.id.teacher_header_address, "field 'teacherHeaderAddress'");
    target.teacherHeaderAddress = (TextView) finder.castView(view, R.id.teacher_header_address, "field 'teacherHeaderAddress'");
    view = finder.findRequiredView(source, R.id.teacher_header_itemtext, "field 'teacherHeaderItemtext'");
    // Item_Text is a project widget, so the cast only succeeds if the layout declares that exact
    // class or a subclass at this id.
    target.teacherHeaderItemtext = (Item_Text) finder.castView(view, R.id.teacher_header_itemtext, "field 'teacherHeaderItemtext'");
    view = finder.findRequiredView(source, R.id.teacher_slide_tab, "field 'teacherSlideTab'");
    target.teacherSlideTab = (SlidingTabLayout) finder.castView(view, R.id.teacher_slide_tab, "field 'teacherSlideTab'");
    view = finder.findRequiredView(source, R.id.teacher_viewpager, "field 'teacherViewpager'");
    target.teacherViewpager = (ViewPager) finder.castView(view, R.id.teacher_viewpager, "field 'teacherViewpager'");
    view = finder.findRequiredView(source, R.id.teacher_scrollable_layout, "field 'teacherScrollableLayout'");
    target.teacherScrollableLayout = (ScrollableLayout) finder.castView(view, R.id.teacher_scrollable_layout, "field 'teacherScrollableLayout'");
    view = finder.findRequiredView(source, R.id.find_main_collect, "field 'findMainCollect'");
    target.findMainCollect = (ImageView) finder.castView(view, R.id.find_main_collect, "field 'findMainCollect'");
    view = finder.findRequiredView(source, R.id.find_main_phone, "field 'findMainPhone'");
    target.findMainPhone = (ImageView) finder.castView(view, R.id.find_main_phone, "field 'findMainPhone'");
    view = finder.findRequiredView(source, R.id.find_main_msg, "field 'findMainMsg'");
    target.findMainMsg = (ImageView) finder.castView(view, R.id.find_main_msg, "field 'findMainMsg'");
    view = finder.findRequiredView(source, R.id.teacher_bind_agency_name, "field 'teacherBindAgencyName'");
    target.teacherBindAgencyName = (TextView) finder.castView(view, R.id.teacher_bind_agency_name, "field 'teacherBindAgencyName'");
    // The description keeps the field's underscore name exactly as declared, so it still matches
    // the target field.
    view = finder.findRequiredView(source, R.id.teacher_agency_relative, "field 'teacher_agency_relative'");
    target.teacher_agency_relative = (RelativeLayout) finder.castView(view, R.id.teacher_agency_relative, "field 'teacher_agency_relative'");
    view = finder.findRequiredView(source, R.id.find_teacher_my, "field 'findTeacherMy'");
    target.findTeacherMy = (LinearLayout) finder.castView(view, R.id.find_teacher_my, "field 'findTeacherMy'");
    view = finder.findRequiredView(source, R.id.find_teacher_write_comment, "field 'findTeacherWriteComment'");
    target.findTeacherWriteComment = (ImageView) finder.castView(view, R.id.find_teacher_write_comment, "field 'findTeacherWriteComment'");
    view = finder.findRequiredView(source, R.id.teacher_v, "field 'teacherV'");
    target.teacherV = (ImageView) finder.castView(view, R.id.teacher_v, "field 'teacherV'");
    view = finder.findRequiredView(source, R.id.teacher_main_top, "field 'teacherMainTop'");
    target.teacherMainTop = (CommonTitle) finder.castView(view, R.id.teacher_main_top, "field 'teacherMainTop'");
    // The id teacher_main_bottom and the field name llBottom differ, and the description follows
    // the field.
    view = finder.findRequiredView(source, R.id.teacher_main_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.teacher_main_bottom, "field 'llBottom'");
  }

  /**
   * Nulls all twenty fields assigned in bind, so the target holds no references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.teacherHeaderAvatar = null;
    target.teacherHeaderName = null;
    target.teacherHeaderAgency = null;
    target.teacherHeaderMajor = null;
    target.teacherHeaderTeachingTime = null;
    target.teacherHeaderAddress = null;
    target.teacherHeaderItemtext = null;
    target.teacherSlideTab = null;
    target.teacherViewpager = null;
    target.teacherScrollableLayout = null;
    target.findMainCollect = null;
    target.findMainPhone = null;
    target.findMainMsg = null;
    target.teacherBindAgencyName = null;
    target.teacher_agency_relative = null;
    target.findTeacherMy = null;
    target.findTeacherWriteComment = null;
    target.teacherV = null;
    target.teacherMainTop = null;
    target.llBottom = null;
  }
}
