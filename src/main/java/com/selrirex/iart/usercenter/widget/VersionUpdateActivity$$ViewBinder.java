/*
 * Binds four views of VersionUpdateActivity by resource id. bind looks up the action bar, version
 * label, content text and update button in the source, casts each one and assigns it to the
 * target's package-visible field. unbind sets the same four fields back to null.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import com.selrirex.iart.R;

public class VersionUpdateActivity$$ViewBinder<T extends com.selrirex.iart.usercenter.widget.VersionUpdateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is passed so that a failed lookup or cast can name the field it
    // was filling.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.version_content, "field 'versionContent'");
    target.versionContent = finder.castView(view, R.id.version_content, "field 'versionContent'");
    view = finder.findRequiredView(source, R.id.btn_version_update, "field 'btnVersionUpdate'");
    target.btnVersionUpdate = finder.castView(view, R.id.btn_version_update, "field 'btnVersionUpdate'");
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.tvVersion = null;
    target.versionContent = null;
    target.btnVersionUpdate = null;
  }
}
