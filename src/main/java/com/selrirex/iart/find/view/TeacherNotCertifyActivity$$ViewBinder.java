/*
 * Copies the five views that TeacherNotCertifyActivity marks with Bind into its fields, and clears
 * them again. bind looks up each view by resource id as a required view, then casts it to the
 * field's declared type. The field description is passed along for error messages. unbind nulls
 * the same five fields so the activity stops holding the views.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;

public class TeacherNotCertifyActivity$$ViewBinder<T extends TeacherNotCertifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the inflated
    // layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.find_main_collect, "field 'findMainCollect'");
    target.findMainCollect = finder.castView(view, R.id.find_main_collect, "field 'findMainCollect'");
    view = finder.findRequiredView(source, R.id.find_main_phone, "field 'findMainPhone'");
    target.findMainPhone = finder.castView(view, R.id.find_main_phone, "field 'findMainPhone'");
    view = finder.findRequiredView(source, R.id.find_main_msg, "field 'findMainMsg'");
    target.findMainMsg = finder.castView(view, R.id.find_main_msg, "field 'findMainMsg'");
    view = finder.findRequiredView(source, R.id.teacher_notcertify_main_bottom, "field 'teacher_notcertify_main_bottom'");
    target.teacher_notcertify_main_bottom = finder.castView(view, R.id.teacher_notcertify_main_bottom, "field 'teacher_notcertify_main_bottom'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigns, so a field added in bind needs a matching null
    // here.
    target.listview = null;
    target.findMainCollect = null;
    target.findMainPhone = null;
    target.findMainMsg = null;
    target.teacher_notcertify_main_bottom = null;
  }
}
