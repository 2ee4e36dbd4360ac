/*
 * Connects AttentionListActivity's four @Bind fields. bind finds the list, progress layout, count
 * text and title bar by id in source; each is required, so a missing view fails binding. It then
 * casts each view and assigns it to the target. unbind sets all four back to null, which the null
 * checks in the activity's showSuccess and hideLoading rely on.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class AttentionListActivity$$ViewBinder<T extends AttentionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    // Holds the follow count text that the activity rewrites.
    view = finder.findRequiredView(source, R.id.txt_class_num, "field 'txtClassNum'");
    target.txtClassNum = finder.castView(view, R.id.txt_class_num, "field 'txtClassNum'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.progressLayout = null;
    target.txtClassNum = null;
    target.actionBar = null;
  }
}
