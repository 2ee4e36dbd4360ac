/*
 * Looks up each of the enrollment screen's fifteen view fields by resource id and assigns it to
 * the target, then clears them all again on unbind. ButterKnife calls bind once when the screen's
 * layout is ready, and unbind when the screen is torn down. Both methods walk the same fields in
 * the same order, so a field added to one must be added to the other.
 */
package com.selrirex.iart.campaign.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class ActivityEnrollActivity$$ViewBinder<T extends com.selrirex.iart.campaign.view.ActivityEnrollActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id under the source and casts it to the field's declared
   * type. The quoted field name appears only in the exception thrown when the id is absent from
   * the layout or the cast fails. Fields are assigned directly, so the target's fields cannot be
   * private.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.btn_confirm_enroll, "field 'btnConfirmEnroll'");
    target.btnConfirmEnroll = finder.castView(view, R.id.btn_confirm_enroll, "field 'btnConfirmEnroll'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.txt_sex_x, "field 'txtSexX'");
    target.txtSexX = finder.castView(view, R.id.txt_sex_x, "field 'txtSexX'");
    view = finder.findRequiredView(source, R.id.et_sex, "field 'etSex'");
    target.etSex = finder.castView(view, R.id.et_sex, "field 'etSex'");
    view = finder.findRequiredView(source, R.id.txt_old_x, "field 'txtOldX'");
    target.txtOldX = finder.castView(view, R.id.txt_old_x, "field 'txtOldX'");
    view = finder.findRequiredView(source, R.id.et_old_year, "field 'etOldYear'");
    target.etOldYear = finder.castView(view, R.id.et_old_year, "field 'etOldYear'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.txt_contacts_x, "field 'txtContactsX'");
    target.txtContactsX = finder.castView(view, R.id.txt_contacts_x, "field 'txtContactsX'");
    view = finder.findRequiredView(source, R.id.et_contacts, "field 'etContacts'");
    target.etContacts = finder.castView(view, R.id.et_contacts, "field 'etContacts'");
    // The id txt_reference_photo fills txtReferencePhotoX, while img_reference_photo on the next
    // pair fills imgReferencePhoto, which is declared as a TextView on the target.
    view = finder.findRequiredView(source, R.id.txt_reference_photo, "field 'txtReferencePhotoX'");
    target.txtReferencePhotoX = finder.castView(view, R.id.txt_reference_photo, "field 'txtReferencePhotoX'");
    view = finder.findRequiredView(source, R.id.img_reference_photo, "field 'imgReferencePhoto'");
    target.imgReferencePhoto = finder.castView(view, R.id.img_reference_photo, "field 'imgReferencePhoto'");
    view = finder.findRequiredView(source, R.id.img_add_student_photo, "field 'imgAddStudentPhoto'");
    target.imgAddStudentPhoto = finder.castView(view, R.id.img_add_student_photo, "field 'imgAddStudentPhoto'");
    view = finder.findRequiredView(source, R.id.vs_examination_level_photo, "field 'vsExaminationLevelPhoto'");
    target.vsExaminationLevelPhoto = finder.castView(view, R.id.vs_examination_level_photo, "field 'vsExaminationLevelPhoto'");
    view = finder.findRequiredView(source, R.id.txt_enroll_cost, "field 'txtEnrollCost'");
    target.txtEnrollCost = finder.castView(view, R.id.txt_enroll_cost, "field 'txtEnrollCost'");
  }

  /**
   * Nulls every field that bind set, so the target stops holding references to views from its
   * layout. Any code that reads these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.btnConfirmEnroll = null;
    target.etName = null;
    target.txtSexX = null;
    target.etSex = null;
    target.txtOldX = null;
    target.etOldYear = null;
    target.etPhone = null;
    target.txtContactsX = null;
    target.etContacts = null;
    target.txtReferencePhotoX = null;
    target.imgReferencePhoto = null;
    target.imgAddStudentPhoto = null;
    target.vsExaminationLevelPhoto = null;
    target.txtEnrollCost = null;
  }
}
