/*
 * Binds ArtistListActivity's view fields for Butter Knife. bind looks up each of ten views by
 * resource id in the given source and casts it to the field's declared type. findRequiredView
 * fails at bind time if an id is absent from the inflated layout. unbind clears the same ten
 * fields.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class ArtistListActivity$$ViewBinder<T extends com.selrirex.iart.find.view.ArtistListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.cb_type, "field 'cbType'");
    target.cbType = finder.castView(view, R.id.cb_type, "field 'cbType'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottomButton'");
    target.bottomButton = finder.castView(view, R.id.bottom, "field 'bottomButton'");
    view = finder.findRequiredView(source, R.id.cb_price, "field 'cbPrice'");
    target.cbPrice = finder.castView(view, R.id.cb_price, "field 'cbPrice'");
    view = finder.findRequiredView(source, R.id.cb_hot, "field 'cbHot'");
    target.cbHot = finder.castView(view, R.id.cb_hot, "field 'cbHot'");
    view = finder.findRequiredView(source, R.id.cb_distance, "field 'cbDistance'");
    target.cbDistance = finder.castView(view, R.id.cb_distance, "field 'cbDistance'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.progressLayout = null;
    target.etSearch = null;
    target.imgBack = null;
    target.cbType = null;
    target.llSearch = null;
    target.bottomButton = null;
    target.cbPrice = null;
    target.cbHot = null;
    target.cbDistance = null;
  }
}
