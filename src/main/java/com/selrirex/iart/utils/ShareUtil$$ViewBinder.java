/*
 * Binds the seven share-sheet views of a ShareUtil to its fields and clears them again;
 * ButterKnife.bind(target, view) reaches bind with the inflated share layout as source.
 */
package com.selrirex.iart.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class ShareUtil$$ViewBinder<T extends ShareUtil> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view by id in source and casts it to the type of the field.
   * findRequiredView fails with an error naming the field if the layout lacks that id, so all
   * seven ids must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
    target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    view = finder.findRequiredView(source, R.id.tv_wx_circle, "field 'tv_wx_circle'");
    target.tv_wx_circle = finder.castView(view, R.id.tv_wx_circle, "field 'tv_wx_circle'");
    view = finder.findRequiredView(source, R.id.tv_sina, "field 'tv_sina'");
    target.tv_sina = finder.castView(view, R.id.tv_sina, "field 'tv_sina'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tv_qq'");
    target.tv_qq = finder.castView(view, R.id.tv_qq, "field 'tv_qq'");
    view = finder.findRequiredView(source, R.id.tv_zone, "field 'tv_zone'");
    target.tv_zone = finder.castView(view, R.id.tv_zone, "field 'tv_zone'");
    view = finder.findRequiredView(source, R.id.tv_copy_link, "field 'tv_copy_link'");
    target.tv_copy_link = finder.castView(view, R.id.tv_copy_link, "field 'tv_copy_link'");
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'img_cancel'");
    target.img_cancel = finder.castView(view, R.id.img_cancel, "field 'img_cancel'");
  }

  /**
   * Drops all seven references, so the target no longer holds the views of the layout.
   */
  @Override public void unbind(T target) {
    target.tv_wx = null;
    target.tv_wx_circle = null;
    target.tv_sina = null;
    target.tv_qq = null;
    target.tv_zone = null;
    target.tv_copy_link = null;
    target.img_cancel = null;
  }
}
