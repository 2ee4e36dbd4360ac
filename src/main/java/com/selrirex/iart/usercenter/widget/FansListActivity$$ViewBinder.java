/*
 * Binds the four views that FansListActivity declares: each is looked up by its resource id in the
 * given source and cast to the field's type. unbind clears the same four fields, so the activity
 * no longer holds the views.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class FansListActivity$$ViewBinder<T extends FansListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is missing from the
    // inflated layout, so all four ids must exist there.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.txt_class_num, "field 'txtClassNum'");
    target.txtClassNum = finder.castView(view, R.id.txt_class_num, "field 'txtClassNum'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the order they were bound.
    target.listview = null;
    target.progressLayout = null;
    target.txtClassNum = null;
    target.actionBar = null;
  }
}
