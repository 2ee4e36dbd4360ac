/*
 * Connects the views of the agency comment layout to the fields of a ReleaseCommentAgencyActivity
 * and later detaches them. bind looks up each of nine views by resource id inside source, casts
 * each one to the type of the matching field and assigns it. unbind sets those same nine fields
 * back to null. The activity may use these fields only between the two calls.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

public class ReleaseCommentAgencyActivity$$ViewBinder<T extends com.selrirex.iart.find.view.ReleaseCommentAgencyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so ButterKnife throws if an id is missing from the layout or the
   * view has the wrong type, and the quoted field description appears in that error. Layout ids
   * and this list must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.server_ratingbar, "field 'serverRatingbar'");
    target.serverRatingbar = finder.castView(view, R.id.server_ratingbar, "field 'serverRatingbar'");
    view = finder.findRequiredView(source, R.id.teacher_ratingbar, "field 'teacherRatingbar'");
    target.teacherRatingbar = finder.castView(view, R.id.teacher_ratingbar, "field 'teacherRatingbar'");
    view = finder.findRequiredView(source, R.id.major_ratingbar, "field 'majorRatingbar'");
    target.majorRatingbar = finder.castView(view, R.id.major_ratingbar, "field 'majorRatingbar'");
    view = finder.findRequiredView(source, R.id.class_ratingbar, "field 'classRatingbar'");
    target.classRatingbar = finder.castView(view, R.id.class_ratingbar, "field 'classRatingbar'");
    view = finder.findRequiredView(source, R.id.limited_edit_text, "field 'limitedEditText'");
    target.limitedEditText = finder.castView(view, R.id.limited_edit_text, "field 'limitedEditText'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.img_agency_icon, "field 'imgAgencyIcon'");
    target.imgAgencyIcon = finder.castView(view, R.id.img_agency_icon, "field 'imgAgencyIcon'");
    view = finder.findRequiredView(source, R.id.txt_agency_name, "field 'txtAgencyName'");
    target.txtAgencyName = finder.castView(view, R.id.txt_agency_name, "field 'txtAgencyName'");
    view = finder.findRequiredView(source, R.id.txt_agency_address, "field 'txtAgencyAddress'");
    target.txtAgencyAddress = finder.castView(view, R.id.txt_agency_address, "field 'txtAgencyAddress'");
  }

  /**
   * Drops every view reference that bind set; a field added to bind needs a matching null here, or
   * the activity keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.serverRatingbar = null;
    target.teacherRatingbar = null;
    target.majorRatingbar = null;
    target.classRatingbar = null;
    target.limitedEditText = null;
    target.actionBar = null;
    target.imgAgencyIcon = null;
    target.txtAgencyName = null;
    target.txtAgencyAddress = null;
  }
}
