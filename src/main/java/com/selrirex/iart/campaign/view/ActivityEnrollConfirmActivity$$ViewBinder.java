/*
 * Binds the enrollment confirm screen's widgets into the activity's package-visible fields, and
 * clears them again on unbind. bind looks up each id in source through the ButterKnife Finder and
 * casts the view to the field's declared type. unbind nulls the same eleven fields, so the
 * activity stops holding references to the views.
 */
package com.selrirex.iart.campaign.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class ActivityEnrollConfirmActivity$$ViewBinder<T extends ActivityEnrollConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls resolves one id. findRequiredView throws if the layout lacks that id, and
   * castView throws if the view is not of the field's type. The quoted field name is only used in
   * those error messages. Fields are therefore non-null after bind, and every later access in the
   * activity relies on that.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm_enroll, "field 'btnConfirmEnroll'");
    target.btnConfirmEnroll = finder.castView(view, R.id.btn_confirm_enroll, "field 'btnConfirmEnroll'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_old_year, "field 'txtOldYear'");
    target.txtOldYear = finder.castView(view, R.id.txt_old_year, "field 'txtOldYear'");
    view = finder.findRequiredView(source, R.id.txt_contacts, "field 'txtContacts'");
    target.txtContacts = finder.castView(view, R.id.txt_contacts, "field 'txtContacts'");
    view = finder.findRequiredView(source, R.id.txt_contacts_phone, "field 'txtContactsPhone'");
    target.txtContactsPhone = finder.castView(view, R.id.txt_contacts_phone, "field 'txtContactsPhone'");
    view = finder.findRequiredView(source, R.id.txt_enroll_cost, "field 'txtEnrollCost'");
    target.txtEnrollCost = finder.castView(view, R.id.txt_enroll_cost, "field 'txtEnrollCost'");
    view = finder.findRequiredView(source, R.id.rl_enroll_cost, "field 'rlEnrollCost'");
    target.rlEnrollCost = finder.castView(view, R.id.rl_enroll_cost, "field 'rlEnrollCost'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The activity also fetches this same id with findViewById into its people field, so both
    // fields end up pointing at one view.
    view = finder.findRequiredView(source, R.id.rl_photo_head, "field 'rlPhotoHead'");
    target.rlPhotoHead = finder.castView(view, R.id.rl_photo_head, "field 'rlPhotoHead'");
  }

  /**
   * Mirrors bind field for field. After this runs, any access to these fields on the target throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.btnConfirmEnroll = null;
    target.imgPhoto = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtOldYear = null;
    target.txtContacts = null;
    target.txtContactsPhone = null;
    target.txtEnrollCost = null;
    target.rlEnrollCost = null;
    target.actionBar = null;
    target.rlPhotoHead = null;
  }
}
