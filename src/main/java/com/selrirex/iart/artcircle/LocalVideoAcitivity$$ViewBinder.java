/*
 * Binds LocalVideoAcitivity's back icon and video list from the ids left_res and video_list into
 * its fields: bind looks up each required view and casts it into its field, and unbind sets both
 * fields back to null.
 */
package com.selrirex.iart.artcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class LocalVideoAcitivity$$ViewBinder<T extends LocalVideoAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_res, "field 'backIv'");
    target.backIv = finder.castView(view, R.id.left_res, "field 'backIv'");
    view = finder.findRequiredView(source, R.id.video_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.video_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.backIv = null;
    target.listView = null;
  }
}
