/*
 * Finds the title bar and the version text view by id in the source, casts and stores them on the
 * version screen, and unbind clears both fields to null; a missing id makes bind fail naming the
 * field.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class VersionActivity$$ViewBinder<T extends com.selrirex.iart.usercenter.widget.VersionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.version_num, "field 'versionNum'");
    target.versionNum = finder.castView(view, R.id.version_num, "field 'versionNum'");
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.versionNum = null;
  }
}
