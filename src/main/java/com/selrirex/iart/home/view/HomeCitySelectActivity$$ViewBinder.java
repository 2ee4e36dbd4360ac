/*
 * Wires HomeCitySelectActivity's three views for ButterKnife. bind finds each required view by id
 * in the source and casts it into the matching target field, and unbind sets those fields back to
 * null. A missing id makes findRequiredView fail with the quoted field description in its message,
 * so the layout must contain action_bar, gv_city_list and tv_cur_city.
 */
package com.selrirex.iart.home.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class HomeCitySelectActivity$$ViewBinder<T extends HomeCitySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.gv_city_list, "field 'gvCityList'");
    target.gvCityList = finder.castView(view, R.id.gv_city_list, "field 'gvCityList'");
    view = finder.findRequiredView(source, R.id.tv_cur_city, "field 'tvCurCity'");
    target.tvCurCity = finder.castView(view, R.id.tv_cur_city, "field 'tvCurCity'");
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.gvCityList = null;
    target.tvCurCity = null;
  }
}
