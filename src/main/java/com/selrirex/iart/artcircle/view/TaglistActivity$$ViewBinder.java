/*
 * Wires TaglistActivity's two view fields to its layout: bind finds the left_res and right_txt
 * views in source and casts them into backIv and rightIv, and unbind sets both fields back to
 * null.
 */
package com.selrirex.iart.artcircle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

/**
 * Binder
 */
public class TaglistActivity$$ViewBinder<T extends TaglistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      //返回(返回)
      view = (View) finder.findRequiredView(source, R.id.left_res, "field 'backIv'");
    target.backIv = (ImageView) finder.castView(view, R.id.left_res,"field 'backIv'");
      //保存
      view = (View) finder.findRequiredView(source, R.id.right_txt, "field 'rightIv'");
    target.rightIv = (TextView) finder.castView(view, R.id.right_txt,"field 'rightIv'");
      }

  @Override public void unbind(T target) {
    target.backIv = null;
    target.rightIv = null;
      }
}
