/*
 * Butter Knife binder for AddressEditActivity: bind finds the title bar, the area text and the
 * detail field by id in source, casts each one to the field's type and stores it, and unbind
 * clears the three fields.
 */
package com.selrirex.iart.iartpublic.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class AddressEditActivity$$ViewBinder<T extends AddressEditActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found, with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_pcd, "field 'tvPcd'");
    target.tvPcd = finder.castView(view, R.id.tv_pcd, "field 'tvPcd'");
    view = finder.findRequiredView(source, R.id.et_home_pos, "field 'etHomePos'");
    target.etHomePos = finder.castView(view, R.id.et_home_pos, "field 'etHomePos'");
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.tvPcd = null;
    target.etHomePos = null;
  }
}
