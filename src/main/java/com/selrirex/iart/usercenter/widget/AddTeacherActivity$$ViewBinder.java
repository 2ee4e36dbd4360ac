/*
 * Binds AddTeacherActivity's view fields for Butter Knife. bind looks up each of the eleven views
 * by resource id, casts it to the field's declared type and stores it on the activity. These run
 * from the name and phone inputs through the avatar, major, gender and intro texts to the photo
 * grid and title bar. unbind sets the same eleven fields back to null.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.CustomerGridView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class AddTeacherActivity$$ViewBinder<T extends AddTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id makes findRequiredView fail with the quoted field
    // name, and a view of another type makes castView fail. The layout must therefore contain all
    // eleven ids with matching widget types.
    view = (View) finder.findRequiredView(source, R.id.txt_teacher_name, "field 'txtTeacherName'");
    target.txtTeacherName = (EditText) finder.castView(view, R.id.txt_teacher_name, "field 'txtTeacherName'");
    view = (View) finder.findRequiredView(source, R.id.img_user_hp, "field 'imgUserHp'");
    target.imgUserHp = (ImageView) finder.castView(view, R.id.img_user_hp, "field 'imgUserHp'");
    view = (View) finder.findRequiredView(source, R.id.rl_user_header, "field 'rlUserHeader'");
    target.rlUserHeader = (RelativeLayout) finder.castView(view, R.id.rl_user_header, "field 'rlUserHeader'");
    view = (View) finder.findRequiredView(source, R.id.txt_teacher_major, "field 'txtTeacherMajor'");
    target.txtTeacherMajor = (TextView) finder.castView(view, R.id.txt_teacher_major, "field 'txtTeacherMajor'");
    view = (View) finder.findRequiredView(source, R.id.et_teacher_old, "field 'etTeacherOld'");
    target.etTeacherOld = (EditText) finder.castView(view, R.id.et_teacher_old, "field 'etTeacherOld'");
    view = (View) finder.findRequiredView(source, R.id.txt_birf, "field 'txtBirf'");
    target.txtBirf = (TextView) finder.castView(view, R.id.txt_birf, "field 'txtBirf'");
    view = (View) finder.findRequiredView(source, R.id.tv_teacher_introduce, "field 'tvTeacherIntroduce'");
    target.tvTeacherIntroduce = (TextView) finder.castView(view, R.id.tv_teacher_introduce, "field 'tvTeacherIntroduce'");
    view = (View) finder.findRequiredView(source, R.id.gv_photo_list, "field 'gvPhotoList'");
    // The view at gv_photo_list must be the app's CustomerGridView or a subclass of it, because a
    // plain grid would fail the cast.
    target.gvPhotoList = (CustomerGridView) finder.castView(view, R.id.gv_photo_list, "field 'gvPhotoList'");
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.et_teacher_phone_number, "field 'etTeacherPhoneNumber'");
    target.etTeacherPhoneNumber = (EditText) finder.castView(view, R.id.et_teacher_phone_number, "field 'etTeacherPhoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.txt_teacher_gender, "field 'txtTeacherGender'");
    target.txtTeacherGender = (TextView) finder.castView(view, R.id.txt_teacher_gender, "field 'txtTeacherGender'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the activity release its views after unbinding; code that
    // touches these fields afterwards will find null.
    target.txtTeacherName = null;
    target.imgUserHp = null;
    target.rlUserHeader = null;
    target.txtTeacherMajor = null;
    target.etTeacherOld = null;
    target.txtBirf = null;
    target.tvTeacherIntroduce = null;
    target.gvPhotoList = null;
    target.actionBar = null;
    target.etTeacherPhoneNumber = null;
    target.txtTeacherGender = null;
  }
}
