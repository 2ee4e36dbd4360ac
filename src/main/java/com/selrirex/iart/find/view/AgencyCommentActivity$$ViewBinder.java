/*
 * Wires three views from an AgencyCommentActivity layout into its listView, agencyCommentNum and
 * actionBar fields. bind finds each id with findRequiredView, which fails naming the quoted field
 * if the view is absent, and then casts the view to the field's type. unbind clears the same three
 * fields to null.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class AgencyCommentActivity$$ViewBinder<T extends com.selrirex.iart.find.view.AgencyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agency_comment_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.agency_comment_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.agency_comment_num, "field 'agencyCommentNum'");
    target.agencyCommentNum = finder.castView(view, R.id.agency_comment_num, "field 'agencyCommentNum'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.agencyCommentNum = null;
    target.actionBar = null;
  }
}
