/*
 * Wires the four views of the notification detail screen into NotMsgDetailActivity's fields and
 * clears them again. bind finds each required view by resource id and casts it to the field's
 * declared type, with the quoted field name used in the failure message. unbind sets the four
 * fields back to null.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class NotMsgDetailActivity$$ViewBinder<T extends NotMsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_post_time, "field 'txtPostTime'");
    target.txtPostTime = finder.castView(view, R.id.txt_post_time, "field 'txtPostTime'");
  }

  /**
   * After this, the activity's title, content and time views are null.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.txtContent = null;
    target.txtTitle = null;
    target.txtPostTime = null;
  }
}
