/*
 * Butter Knife binder for StateUpActivity. bind looks up the splash image and the skip button in
 * the source by id, casts each one to its field type and stores it on the target. unbind clears
 * both fields again.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class StateUpActivity$$ViewBinder<T extends StateUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_state_up, "field 'imgStateUp'");
    target.imgStateUp = finder.castView(view, R.id.img_state_up, "field 'imgStateUp'");
    view = finder.findRequiredView(source, R.id.btn_jump, "field 'btnJump'");
    target.btnJump = finder.castView(view, R.id.btn_jump, "field 'btnJump'");
  }

  @Override public void unbind(T target) {
    target.imgStateUp = null;
    target.btnJump = null;
  }
}
