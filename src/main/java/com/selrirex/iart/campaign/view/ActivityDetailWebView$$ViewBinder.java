/*
 * Binds each view field of ActivityDetailWebView to its layout view by id through ButterKnife's
 * Finder, and clears the fields again on unbind. bind looks up every id with findRequiredView and
 * casts the result to the field's declared type. unbind sets the same fifteen fields back to null.
 * The two method bodies mirror each other field by field, so they must be changed together.
 */
package com.selrirex.iart.campaign.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.widget.CustomWebView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * The bound T extends ActivityDetailWebView, so the binder can assign the target's package-private
 * fields directly. That access only compiles while this class sits in the same package as the
 * activity.
 */
public class ActivityDetailWebView$$ViewBinder<T extends com.selrirex.iart.campaign.view.ActivityDetailWebView> implements ButterKnife.ViewBinder<T> {

  /**
   * The single local view is reused for each lookup. The quoted string names the field so that a
   * failed required lookup reports which binding is missing. A cast through castView fails if the
   * layout holds a view of a different type than the field declares, for example a non-CommonTitle
   * view under R.id.action_bar. The lookups are independent of each other, so their order does not
   * matter.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.activity_evaluate, "field 'activityEvaluate'");
    target.activityEvaluate = (FrameLayout) finder.castView(view, R.id.activity_evaluate, "field 'activityEvaluate'");
    view = finder.findRequiredView(source, R.id.activity_collect_img, "field 'activityCollectImg'");
    target.activityCollectImg = (ImageView) finder.castView(view, R.id.activity_collect_img, "field 'activityCollectImg'");
    view = finder.findRequiredView(source, R.id.activity_collect, "field 'activityCollect'");
    target.activityCollect = (LinearLayout) finder.castView(view, R.id.activity_collect, "field 'activityCollect'");
    view = finder.findRequiredView(source, R.id.activity_tel, "field 'activityTel'");
    target.activityTel = (RelativeLayout) finder.castView(view, R.id.activity_tel, "field 'activityTel'");
    view = finder.findRequiredView(source, R.id.btn_enroll, "field 'btnEnroll'");
    target.btnEnroll = (Button) finder.castView(view, R.id.btn_enroll, "field 'btnEnroll'");
    view = finder.findRequiredView(source, R.id.enroll_layout, "field 'enroll_layout'");
    target.enroll_layout = (LinearLayout) finder.castView(view, R.id.enroll_layout, "field 'enroll_layout'");
    view = finder.findRequiredView(source, R.id.loc_activity_layout, "field 'loc_activity_layout'");
    target.loc_activity_layout = (LinearLayout) finder.castView(view, R.id.loc_activity_layout, "field 'loc_activity_layout'");
    view = finder.findRequiredView(source, R.id.activity_loc_evaluate, "field 'activityLocEvaluate'");
    target.activityLocEvaluate = (FrameLayout) finder.castView(view, R.id.activity_loc_evaluate, "field 'activityLocEvaluate'");
    view = finder.findRequiredView(source, R.id.activity_loc_collect_img, "field 'activityLocCollectImg'");
    target.activityLocCollectImg = (ImageView) finder.castView(view, R.id.activity_loc_collect_img, "field 'activityLocCollectImg'");
    view = finder.findRequiredView(source, R.id.activity_loc_collect, "field 'activityLocCollect'");
    target.activityLocCollect = (LinearLayout) finder.castView(view, R.id.activity_loc_collect, "field 'activityLocCollect'");
    view = finder.findRequiredView(source, R.id.activity_loc_tel, "field 'activityLocTel'");
    target.activityLocTel = (RelativeLayout) finder.castView(view, R.id.activity_loc_tel, "field 'activityLocTel'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (CustomWebView) finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.scrollable_layout, "field 'scrollableLayout'");
    target.scrollableLayout = (ScrollableLayout) finder.castView(view, R.id.scrollable_layout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.evaluate_viewpager, "field 'evaluateViewpager'");
    target.evaluateViewpager = (ViewPager) finder.castView(view, R.id.evaluate_viewpager, "field 'evaluateViewpager'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer refers to its views after
   * unbinding. Any field added to bind needs a matching line here, or its view stays referenced.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.activityEvaluate = null;
    target.activityCollectImg = null;
    target.activityCollect = null;
    target.activityTel = null;
    target.btnEnroll = null;
    target.enroll_layout = null;
    target.loc_activity_layout = null;
    target.activityLocEvaluate = null;
    target.activityLocCollectImg = null;
    target.activityLocCollect = null;
    target.activityLocTel = null;
    target.webview = null;
    target.scrollableLayout = null;
    target.evaluateViewpager = null;
  }
}
