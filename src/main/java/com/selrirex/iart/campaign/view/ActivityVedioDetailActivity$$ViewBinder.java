/*
 * Copies twelve views from the screen's layout into the matching fields of an
 * ActivityVedioDetailActivity, and clears them again. bind looks up each id in source and casts
 * the view to the field's declared type, in field order. unbind sets every one of those fields
 * back to null.
 */
package com.selrirex.iart.campaign.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ActivityVedioDetailActivity$$ViewBinder<T extends ActivityVedioDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView result is passed straight to
    // castView, so each field is set only after its own view was found.
    View view;
    // The quoted string names the field in the error ButterKnife reports when the id is absent
    // from the source. Every view here is required, so a layout that lacks any one of these ids
    // stops the bind.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.txt_pl, "field 'txtPl'");
    target.txtPl = finder.castView(view, R.id.txt_pl, "field 'txtPl'");
    view = finder.findRequiredView(source, R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
    target.imgEvaluateIcon = finder.castView(view, R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
    view = finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon'");
    target.imgCollectIcon = finder.castView(view, R.id.img_collect_icon, "field 'imgCollectIcon'");
    view = finder.findRequiredView(source, R.id.img_share_icon, "field 'imgShareIcon'");
    target.imgShareIcon = finder.castView(view, R.id.img_share_icon, "field 'imgShareIcon'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_information_come, "field 'txtInformationCome'");
    target.txtInformationCome = finder.castView(view, R.id.txt_information_come, "field 'txtInformationCome'");
    view = finder.findRequiredView(source, R.id.txt_information_time, "field 'txtInformationTime'");
    target.txtInformationTime = finder.castView(view, R.id.txt_information_time, "field 'txtInformationTime'");
    view = finder.findRequiredView(source, R.id.txt_information_view, "field 'txtInformationView'");
    target.txtInformationView = finder.castView(view, R.id.txt_information_view, "field 'txtInformationView'");
    view = finder.findRequiredView(source, R.id.txt_richtext, "field 'txtRichtext'");
    target.txtRichtext = finder.castView(view, R.id.txt_richtext, "field 'txtRichtext'");
    view = finder.findRequiredView(source, R.id.video_information, "field 'videoInformation'");
    // videoInformation must be a JCVideoPlayerStandard and llVedio a LinearLayout, because
    // castView converts to each field's declared type.
    target.videoInformation = finder.castView(view, R.id.video_information, "field 'videoInformation'");
    view = finder.findRequiredView(source, R.id.ll_vedio, "field 'llVedio'");
    target.llVedio = finder.castView(view, R.id.ll_vedio, "field 'llVedio'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all twelve fields drops the target's references to the layout. Code that runs after
    // unbind and reads these fields sees null, which is why setView in the activity checks
    // imgEvaluateIcon first.
    target.actionBar = null;
    target.txtPl = null;
    target.imgEvaluateIcon = null;
    target.imgCollectIcon = null;
    target.imgShareIcon = null;
    target.txtTitle = null;
    target.txtInformationCome = null;
    target.txtInformationTime = null;
    target.txtInformationView = null;
    target.txtRichtext = null;
    target.videoInformation = null;
    target.llVedio = null;
  }
}
