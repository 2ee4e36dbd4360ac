/*
 * Wires the eight views ActivityPayModeActivity uses, from the title bar, title, time and cost
 * texts to the Alipay, WeChat and cancel buttons, into the activity's fields, and clears them
 * again on unbind.
 */
package com.selrirex.iart.campaign.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class ActivityPayModeActivity$$ViewBinder<T extends com.selrirex.iart.campaign.view.ActivityPayModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_examiation_cost, "field 'txtExamiationCost'");
    target.txtExamiationCost = finder.castView(view, R.id.txt_examiation_cost, "field 'txtExamiationCost'");
    view = finder.findRequiredView(source, R.id.txt_setting, "field 'txtSetting'");
    target.txtSetting = finder.castView(view, R.id.txt_setting, "field 'txtSetting'");
    view = finder.findRequiredView(source, R.id.btn_place_zfb, "field 'btnPlaceZfb'");
    target.btnPlaceZfb = finder.castView(view, R.id.btn_place_zfb, "field 'btnPlaceZfb'");
    view = finder.findRequiredView(source, R.id.btn_place_wx, "field 'btnPlaceWx'");
    target.btnPlaceWx = finder.castView(view, R.id.btn_place_wx, "field 'btnPlaceWx'");
    view = finder.findRequiredView(source, R.id.btn_place_cancel, "field 'btnPlaceCancel'");
    target.btnPlaceCancel = finder.castView(view, R.id.btn_place_cancel, "field 'btnPlaceCancel'");
    view = finder.findRequiredView(source, R.id.txt_activity_time, "field 'txtActivityTime'");
    target.txtActivityTime = finder.castView(view, R.id.txt_activity_time, "field 'txtActivityTime'");
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.txtTitle = null;
    target.txtExamiationCost = null;
    target.txtSetting = null;
    target.btnPlaceZfb = null;
    target.btnPlaceWx = null;
    target.btnPlaceCancel = null;
    target.txtActivityTime = null;
  }
}
