/*
 * Binds FeedBackActivity's title bar and feedback text field by their resource ids. unbind drops
 * both references again.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view must be in the layout, or binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.etFeedback = null;
  }
}
