/*
 * Wires the ten view fields of TodayInHistoryDetailFragment to views in an inflated layout, and
 * clears them again. bind looks up each id in source through the finder and casts the view to the
 * field's type. findRequiredView fails when the id is absent, and the quoted field description
 * goes into the error raised when a view is missing or has the wrong type. unbind nulls the same
 * ten fields so that the fragment no longer holds the views.
 */
package com.selrirex.iart.todayinhistory.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class TodayInHistoryDetailFragment$$ViewBinder<T extends TodayInHistoryDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup and cast pair below.
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.txt_pl, "field 'txtPl'");
        target.txtPl = (TextView) finder.castView(view, R.id.txt_pl, "field 'txtPl'");
        view = finder.findRequiredView(source, R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
        // The layout's view here must be a BGABadgeImageView, because the fragment calls its badge
        // methods on this field.
        target.imgEvaluateIcon = (BGABadgeImageView) finder.castView(view, R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
        view = finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon'");
        target.imgCollectIcon = (ImageView) finder.castView(view, R.id.img_collect_icon, "field 'imgCollectIcon'");
        view = finder.findRequiredView(source, R.id.img_share_icon, "field 'imgShareIcon'");
        target.imgShareIcon = (ImageView) finder.castView(view, R.id.img_share_icon, "field 'imgShareIcon'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txt_information_come, "field 'txtInformationCome'");
        target.txtInformationCome = (TextView) finder.castView(view, R.id.txt_information_come, "field 'txtInformationCome'");
        view = finder.findRequiredView(source, R.id.txt_information_time, "field 'txtInformationTime'");
        target.txtInformationTime = (TextView) finder.castView(view, R.id.txt_information_time, "field 'txtInformationTime'");
        view = finder.findRequiredView(source, R.id.txt_information_view, "field 'txtInformationView'");
        target.txtInformationView = (TextView) finder.castView(view, R.id.txt_information_view, "field 'txtInformationView'");
        view = finder.findRequiredView(source, R.id.txt_richtext, "field 'txtRichtext'");
        target.txtRichtext = (TextView) finder.castView(view, R.id.txt_richtext, "field 'txtRichtext'");
    }

    /**
     * This must null every field that bind sets; a field added to bind but left out here stays
     * referenced after unbind.
     */
    @Override
    public void unbind(T target) {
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
    }
}
