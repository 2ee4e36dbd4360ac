/*
 * Finds the sixteen views of the user center screen by id in the given source and assigns each,
 * cast to its field's type, to the activity; unbind sets the same sixteen fields back to null.
 * Each lookup passes a description naming the target field, so a layout missing one of these ids
 * makes bind fail with that field named in the error.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class UserCenterActivity$$ViewBinder<T extends com.selrirex.iart.usercenter.widget.UserCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id, then castView converts it to the declared field type; the
    // description string is used only to name the field in the error message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'imgHeader'");
    target.imgHeader = finder.castView(view, R.id.img_header, "field 'imgHeader'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'txtEdit'");
    target.txtEdit = finder.castView(view, R.id.txt_edit, "field 'txtEdit'");
    // Here the id and the field name differ (btv_main_not against tvMainNot), so renaming either
    // side means changing this pair and the description string, which names the field.
    view = finder.findRequiredView(source, R.id.btv_main_not, "field 'tvMainNot'");
    target.tvMainNot = finder.castView(view, R.id.btv_main_not, "field 'tvMainNot'");
    view = finder.findRequiredView(source, R.id.btv_not_num, "field 'tvNotNum'");
    target.tvNotNum = finder.castView(view, R.id.btv_not_num, "field 'tvNotNum'");
    view = finder.findRequiredView(source, R.id.btv_main_zy, "field 'tvMainZy'");
    target.tvMainZy = finder.castView(view, R.id.btv_main_zy, "field 'tvMainZy'");
    view = finder.findRequiredView(source, R.id.tv_my_kc, "field 'tvMyKc'");
    target.tvMyKc = finder.castView(view, R.id.tv_my_kc, "field 'tvMyKc'");
    view = finder.findRequiredView(source, R.id.tv_my_activity, "field 'tvMyActivity'");
    target.tvMyActivity = finder.castView(view, R.id.tv_my_activity, "field 'tvMyActivity'");
    view = finder.findRequiredView(source, R.id.tv_my_consult, "field 'tvMyConsult'");
    target.tvMyConsult = finder.castView(view, R.id.tv_my_consult, "field 'tvMyConsult'");
    view = finder.findRequiredView(source, R.id.tv_my_collect, "field 'tvMyCollect'");
    target.tvMyCollect = finder.castView(view, R.id.tv_my_collect, "field 'tvMyCollect'");
    view = finder.findRequiredView(source, R.id.tv_my_gz, "field 'tvMyGz'");
    target.tvMyGz = finder.castView(view, R.id.tv_my_gz, "field 'tvMyGz'");
    view = finder.findRequiredView(source, R.id.tv_my_fs, "field 'tvMyFs'");
    target.tvMyFs = finder.castView(view, R.id.tv_my_fs, "field 'tvMyFs'");
    view = finder.findRequiredView(source, R.id.tv_my_feedback, "field 'tvMyFeedback'");
    target.tvMyFeedback = finder.castView(view, R.id.tv_my_feedback, "field 'tvMyFeedback'");
    view = finder.findRequiredView(source, R.id.tv_my_setting, "field 'tvMySetting'");
    target.tvMySetting = finder.castView(view, R.id.tv_my_setting, "field 'tvMySetting'");
    // tv_my_kb is looked up last even though the activity declares it earlier; the order of
    // lookups does not change which view each field gets.
    view = finder.findRequiredView(source, R.id.tv_my_kb, "field 'tv_my_kb'");
    target.tv_my_kb = finder.castView(view, R.id.tv_my_kb, "field 'tv_my_kb'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind set, so after unbinding any use of these views on the activity
    // sees null.
    target.actionBar = null;
    target.imgHeader = null;
    target.txtName = null;
    target.txtEdit = null;
    target.tvMainNot = null;
    target.tvNotNum = null;
    target.tvMainZy = null;
    target.tvMyKc = null;
    target.tvMyActivity = null;
    target.tvMyConsult = null;
    target.tvMyCollect = null;
    target.tvMyGz = null;
    target.tvMyFs = null;
    target.tvMyFeedback = null;
    target.tvMySetting = null;
    target.tv_my_kb = null;
  }
}
