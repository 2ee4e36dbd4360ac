/*
 * Binds the detail fragment's views: bind looks up each view by id in the inflated source and
 * casts it into the fragment's matching field, and unbind clears those same fields. The fragment
 * calls bind from onCreateView after its layout is inflated and unbind from onDestroyView, so the
 * fields hold views only between those two calls.
 */
package com.selrirex.iart.iarttea.view;

import android.view.View;

import butterknife.ButterKnife;

public class IartTeaDetailFragment$$ViewBinder<T extends IartTeaDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here rather than
   * leaving a null field; the quoted field name labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is cast into
    // its field.
    View view;
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.action_bar, "field 'actionBar'");
    // castView casts to the declared field type, so changing a field's type in the fragment must
    // match the widget used for that id in the layout.
    target.actionBar = finder.castView(view, com.selrirex.iart.R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.txt_pl, "field 'txtPl'");
    target.txtPl = finder.castView(view, com.selrirex.iart.R.id.txt_pl, "field 'txtPl'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
    target.imgEvaluateIcon = finder.castView(view, com.selrirex.iart.R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.img_collect_icon, "field 'imgCollectIcon'");
    target.imgCollectIcon = finder.castView(view, com.selrirex.iart.R.id.img_collect_icon, "field 'imgCollectIcon'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.img_share_icon, "field 'imgShareIcon'");
    target.imgShareIcon = finder.castView(view, com.selrirex.iart.R.id.img_share_icon, "field 'imgShareIcon'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, com.selrirex.iart.R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.txt_information_come, "field 'txtInformationCome'");
    target.txtInformationCome = finder.castView(view, com.selrirex.iart.R.id.txt_information_come, "field 'txtInformationCome'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.txt_information_time, "field 'txtInformationTime'");
    target.txtInformationTime = finder.castView(view, com.selrirex.iart.R.id.txt_information_time, "field 'txtInformationTime'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.txt_information_view, "field 'txtInformationView'");
    target.txtInformationView = finder.castView(view, com.selrirex.iart.R.id.txt_information_view, "field 'txtInformationView'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.txt_richtext, "field 'txtRichtext'");
    target.txtRichtext = finder.castView(view, com.selrirex.iart.R.id.txt_richtext, "field 'txtRichtext'");
    // The layout's own player is bound too, though the fragment hides it and builds one player per
    // video inside llVedio.
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.video_information, "field 'videoInformation'");
    target.videoInformation = finder.castView(view, com.selrirex.iart.R.id.video_information, "field 'videoInformation'");
    view = finder.findRequiredView(source, com.selrirex.iart.R.id.ll_vedio, "field 'llVedio'");
    target.llVedio = finder.castView(view, com.selrirex.iart.R.id.ll_vedio, "field 'llVedio'");
  }

  /**
   * Nulling every field stops the fragment holding views after they are destroyed; any code that
   * may run later must null-check a field first, as setView and the collect callbacks do with
   * imgCollectIcon.
   */
  @Override public void unbind(T target) {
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
