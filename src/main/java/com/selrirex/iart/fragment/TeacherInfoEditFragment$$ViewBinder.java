/*
 * Fills the view fields of TeacherInfoEditFragment from a layout and clears them again. bind looks
 * up each id in the given source through the ButterKnife Finder and casts the found view to the
 * field's declared type, one field at a time in a fixed order. unbind sets the same fourteen
 * fields back to null. The fragment must be bound before any of these fields are read, and after
 * unbind they are all null.
 */
package com.selrirex.iart.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

/**
 * The type parameter lets this binder fill any subclass of TeacherInfoEditFragment, because it
 * only writes fields declared on that class.
 */
public class TeacherInfoEditFragment$$ViewBinder<T extends TeacherInfoEditFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. The third argument names the field in the error ButterKnife
   * raises when an id is missing or the cast fails, so a layout that drops any of these ids breaks
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup, and each find is followed at once by the cast into
    // its field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.img_user_hp, "field 'imgUserHp'");
    target.imgUserHp = finder.castView(view, R.id.img_user_hp, "field 'imgUserHp'");
    view = finder.findRequiredView(source, R.id.rl_user_header, "field 'rlUserHeader'");
    target.rlUserHeader = finder.castView(view, R.id.rl_user_header, "field 'rlUserHeader'");
    view = finder.findRequiredView(source, R.id.txt_teacher_name, "field 'txtTeacherName'");
    target.txtTeacherName = finder.castView(view, R.id.txt_teacher_name, "field 'txtTeacherName'");
    view = finder.findRequiredView(source, R.id.txt_teacher_gender, "field 'txtTeacherGender'");
    target.txtTeacherGender = finder.castView(view, R.id.txt_teacher_gender, "field 'txtTeacherGender'");
    view = finder.findRequiredView(source, R.id.ll_select_sex, "field 'llSelectSex'");
    target.llSelectSex = finder.castView(view, R.id.ll_select_sex, "field 'llSelectSex'");
    view = finder.findRequiredView(source, R.id.txt_teacher_phone_number, "field 'txtTeacherPhoneNumber'");
    target.txtTeacherPhoneNumber = finder.castView(view, R.id.txt_teacher_phone_number, "field 'txtTeacherPhoneNumber'");
    view = finder.findRequiredView(source, R.id.txt_teacher_agency, "field 'txtTeacherAgency'");
    target.txtTeacherAgency = finder.castView(view, R.id.txt_teacher_agency, "field 'txtTeacherAgency'");
    view = finder.findRequiredView(source, R.id.txt_teacher_major, "field 'txtTeacherMajor'");
    target.txtTeacherMajor = finder.castView(view, R.id.txt_teacher_major, "field 'txtTeacherMajor'");
    view = finder.findRequiredView(source, R.id.et_teacher_old, "field 'etTeacherOld'");
    target.etTeacherOld = finder.castView(view, R.id.et_teacher_old, "field 'etTeacherOld'");
    view = finder.findRequiredView(source, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
    target.llProviceCityDist = finder.castView(view, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.txt_birf, "field 'txtBirf'");
    target.txtBirf = finder.castView(view, R.id.txt_birf, "field 'txtBirf'");
    view = finder.findRequiredView(source, R.id.tv_teacher_introduce, "field 'tvTeacherIntroduce'");
    target.tvTeacherIntroduce = finder.castView(view, R.id.tv_teacher_introduce, "field 'tvTeacherIntroduce'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment no longer holds references into the
   * released view hierarchy.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.imgUserHp = null;
    target.rlUserHeader = null;
    target.txtTeacherName = null;
    target.txtTeacherGender = null;
    target.llSelectSex = null;
    target.txtTeacherPhoneNumber = null;
    target.txtTeacherAgency = null;
    target.txtTeacherMajor = null;
    target.etTeacherOld = null;
    target.llProviceCityDist = null;
    target.tvAddress = null;
    target.txtBirf = null;
    target.tvTeacherIntroduce = null;
  }
}
