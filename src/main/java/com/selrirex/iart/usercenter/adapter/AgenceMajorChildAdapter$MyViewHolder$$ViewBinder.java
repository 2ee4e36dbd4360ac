/*
 * Binds tv_major of AgenceMajorChildAdapter.MyViewHolder by view ID and clears it on unbind;
 * findRequiredView throws if the inflated layout lacks that ID.
 */
package com.selrirex.iart.usercenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class AgenceMajorChildAdapter$MyViewHolder$$ViewBinder<T extends AgenceMajorChildAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_major, "field 'tv_major'");
    target.tv_major = (TextView) finder.castView(view, R.id.tv_major, "field 'tv_major'");
  }

  @Override public void unbind(T target) {
    target.tv_major = null;
  }
}
