/*
 * Connects the comment-list layout's views to the matching fields of CommentListActivity for
 * ButterKnife. bind looks up seven view ids in the given source and stores each one, cast to its
 * field type, in the target. unbind clears the same seven fields.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is fetched with findRequiredView, so binding fails if the layout lacks any of these
   * ids instead of leaving a field null. The quoted field name is the text used in that error, and
   * castView likewise reports a view whose class does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_comment_count, "field 'findCommentCount'");
    target.findCommentCount = (TextView) finder.castView(view, R.id.find_comment_count, "field 'findCommentCount'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (XListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.course_main_top, "field 'courseMainTop'");
    target.courseMainTop = (CommonTitle) finder.castView(view, R.id.course_main_top, "field 'courseMainTop'");
    view = finder.findRequiredView(source, R.id.server_ratingbar, "field 'serverRatingbar'");
    target.serverRatingbar = (RatingBar) finder.castView(view, R.id.server_ratingbar, "field 'serverRatingbar'");
    view = finder.findRequiredView(source, R.id.teacher_ratingbar, "field 'teacherRatingbar'");
    target.teacherRatingbar = (RatingBar) finder.castView(view, R.id.teacher_ratingbar, "field 'teacherRatingbar'");
    view = finder.findRequiredView(source, R.id.major_ratingbar, "field 'majorRatingbar'");
    target.majorRatingbar = (RatingBar) finder.castView(view, R.id.major_ratingbar, "field 'majorRatingbar'");
    view = finder.findRequiredView(source, R.id.class_ratingbar, "field 'classRatingbar'");
    target.classRatingbar = (RatingBar) finder.castView(view, R.id.class_ratingbar, "field 'classRatingbar'");
  }

  /**
   * Sets every bound field back to null so the target no longer refers to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.findCommentCount = null;
    target.listview = null;
    target.courseMainTop = null;
    target.serverRatingbar = null;
    target.teacherRatingbar = null;
    target.majorRatingbar = null;
    target.classRatingbar = null;
  }
}
