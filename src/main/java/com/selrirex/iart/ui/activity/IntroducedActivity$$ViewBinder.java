/*
 * Binds ten views of the IntroducedActivity layout to its package-visible fields and later
 * releases them. For each field, bind finds the view by id in source through the Finder, which
 * fails when the view is absent, then casts it to the field's declared type. unbind nulls the same
 * ten fields so the activity holds no view references afterwards.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.tag.TagCloudLayout;
import com.selrirex.iart.widget.CustomerGridView;

/**
 * Bounding T by IntroducedActivity lets one binder serve that class and any subclass, since it
 * only writes fields declared on IntroducedActivity.
 */
public class IntroducedActivity$$ViewBinder<T extends IntroducedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is only used to build the Finder's error message when this id
    // is missing or its view has the wrong type.
    view = finder.findRequiredView(source, R.id.tag_container, "field 'introduceTag'");
    target.introduceTag = finder.castView(view, R.id.tag_container, "field 'introduceTag'");
    view = finder.findRequiredView(source, R.id.gv_photo_list, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_photo_list, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.grid_notice, "field 'noticeGridView'");
    target.noticeGridView = finder.castView(view, R.id.grid_notice, "field 'noticeGridView'");
    view = finder.findRequiredView(source, R.id.et_release_content, "field 'limitedEditText'");
    target.limitedEditText = finder.castView(view, R.id.et_release_content, "field 'limitedEditText'");
    view = finder.findRequiredView(source, R.id.art_circle_release_address, "field 'artCircleReleaseAddress'");
    target.artCircleReleaseAddress = finder.castView(view, R.id.art_circle_release_address, "field 'artCircleReleaseAddress'");
    view = finder.findRequiredView(source, R.id.rl_circle_notice, "field 'noticeViews'");
    target.noticeViews = finder.castView(view, R.id.rl_circle_notice, "field 'noticeViews'");
    view = finder.findRequiredView(source, R.id.rl_art_circle_tag, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.rl_art_circle_tag, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.art_circle_tag_tv, "field 'tagTv'");
    target.tagTv = finder.castView(view, R.id.art_circle_tag_tv, "field 'tagTv'");
    view = finder.findRequiredView(source, R.id.art_circle_share_wenxin_img, "field 'wx'");
    target.wx = finder.castView(view, R.id.art_circle_share_wenxin_img, "field 'wx'");
    view = finder.findRequiredView(source, R.id.art_circle_share_xinlang_img, "field 'xl'");
    target.xl = finder.castView(view, R.id.art_circle_share_xinlang_img, "field 'xl'");
  }

  /**
   * Must cover every field assigned in bind; a field left out here would keep its view reachable
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.introduceTag = null;
    target.gridView = null;
    target.noticeGridView = null;
    target.limitedEditText = null;
    target.artCircleReleaseAddress = null;
    target.noticeViews = null;
    target.tagLayout = null;
    target.tagTv = null;
    target.wx = null;
    target.xl = null;
  }
}
