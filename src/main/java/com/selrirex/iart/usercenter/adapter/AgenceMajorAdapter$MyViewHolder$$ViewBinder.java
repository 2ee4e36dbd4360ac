/*
 * Binds the tv_major text view and the rv_child_major list of AgenceMajorAdapter.MyViewHolder by
 * view ID, and clears both fields on unbind. findRequiredView throws if either ID is missing from
 * the inflated layout, and castView fails if a view has a different type.
 */
package com.selrirex.iart.usercenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class AgenceMajorAdapter$MyViewHolder$$ViewBinder<T extends AgenceMajorAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_major, "field 'tv_major'");
    target.tv_major = (TextView) finder.castView(view, R.id.tv_major, "field 'tv_major'");
    view = finder.findRequiredView(source, R.id.rv_child_major, "field 'rv_child_major'");
    target.rv_child_major = (RecyclerView) finder.castView(view, R.id.rv_child_major, "field 'rv_child_major'");
  }

  @Override public void unbind(T target) {
    target.tv_major = null;
    target.rv_child_major = null;
  }
}
