/*
 * Binds the enrollment detail screen's widgets into the activity's package-visible fields, and
 * releases them again. bind resolves each id in source through the ButterKnife Finder and casts
 * the view to the field type. unbind nulls the same fourteen fields.
 */
package com.selrirex.iart.campaign.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class ActivityEnrollDetailActivity$$ViewBinder<T extends ActivityEnrollDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is missing from the layout, and each castView throws if
   * the view is not of the field's declared type. After bind returns, every listed field holds a
   * view. The quoted names appear only in those error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.txt_enroll_id, "field 'txtEnrollId'");
    target.txtEnrollId = finder.castView(view, R.id.txt_enroll_id, "field 'txtEnrollId'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_old_year, "field 'txtOldYear'");
    target.txtOldYear = finder.castView(view, R.id.txt_old_year, "field 'txtOldYear'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_contacts, "field 'txtContacts'");
    target.txtContacts = finder.castView(view, R.id.txt_contacts, "field 'txtContacts'");
    view = finder.findRequiredView(source, R.id.txt_contacts_phone, "field 'txtContactsPhone'");
    target.txtContactsPhone = finder.castView(view, R.id.txt_contacts_phone, "field 'txtContactsPhone'");
    view = finder.findRequiredView(source, R.id.txt_activity_time, "field 'txtActivityTime'");
    target.txtActivityTime = finder.castView(view, R.id.txt_activity_time, "field 'txtActivityTime'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The field is typed plain View, so no cast step is needed and the found view is assigned
    // directly. The field name line differs from the id line_major.
    view = finder.findRequiredView(source, R.id.line_major, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.txt_enroll_state, "field 'txtEnrollState'");
    target.txtEnrollState = finder.castView(view, R.id.txt_enroll_state, "field 'txtEnrollState'");
    view = finder.findRequiredView(source, R.id.txt_activity_price, "field 'txtActivityPrice'");
    target.txtActivityPrice = finder.castView(view, R.id.txt_activity_price, "field 'txtActivityPrice'");
  }

  /**
   * Mirrors bind for all fourteen fields. Touching these fields after unbind throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.imgPhoto = null;
    target.txtEnrollId = null;
    target.txtName = null;
    target.txtOldYear = null;
    target.txtSex = null;
    target.txtContacts = null;
    target.txtContactsPhone = null;
    target.txtActivityTime = null;
    target.txtTitle = null;
    target.line = null;
    target.rlHeader = null;
    target.txtEnrollState = null;
    target.txtActivityPrice = null;
  }
}
