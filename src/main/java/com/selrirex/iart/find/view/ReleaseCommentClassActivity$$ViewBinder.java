/*
 * Attaches the views of the course comment layout to a ReleaseCommentClassActivity and detaches
 * them again. bind finds nine views by resource id in source, casts each to its field's type and
 * stores it in the target. unbind resets the same nine fields to null, after which the activity
 * must not use them.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

public class ReleaseCommentClassActivity$$ViewBinder<T extends com.selrirex.iart.find.view.ReleaseCommentClassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id or a view of the wrong type makes ButterKnife throw
   * with the quoted field description; unlike the agency screen, no title bar is bound here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as the holder for each looked-up view before its cast.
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
    view = finder.findRequiredView(source, R.id.img_class_icon, "field 'imgClassIcon'");
    target.imgClassIcon = finder.castView(view, R.id.img_class_icon, "field 'imgClassIcon'");
    view = finder.findRequiredView(source, R.id.txt_class_name, "field 'txtClassName'");
    target.txtClassName = finder.castView(view, R.id.txt_class_name, "field 'txtClassName'");
    view = finder.findRequiredView(source, R.id.txt_tag, "field 'txtTag'");
    target.txtTag = finder.castView(view, R.id.txt_tag, "field 'txtTag'");
    view = finder.findRequiredView(source, R.id.txt_class_agency, "field 'txtClassAgency'");
    target.txtClassAgency = finder.castView(view, R.id.txt_class_agency, "field 'txtClassAgency'");
  }

  /**
   * Must null every field that bind assigned so that no view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.serverRatingbar = null;
    target.teacherRatingbar = null;
    target.majorRatingbar = null;
    target.classRatingbar = null;
    target.limitedEditText = null;
    target.imgClassIcon = null;
    target.txtClassName = null;
    target.txtTag = null;
    target.txtClassAgency = null;
  }
}
