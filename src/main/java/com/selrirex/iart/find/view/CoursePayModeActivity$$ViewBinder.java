/*
 * Fills the payment-mode screen's seven view fields and clears them again. bind looks up each view
 * by id in the source and casts it to the field's type. The string passed with each lookup names
 * the field for the error raised when that view is missing. unbind sets the same seven fields back
 * to null, so the activity must not use them after unbinding.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class CoursePayModeActivity$$ViewBinder<T extends com.selrirex.iart.find.view.CoursePayModeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched and assigned before the next one, so a missing id stops binding at that
     * field and leaves the fields after it unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    }

    /**
     * Drops the activity's view references; it releases only what bind assigned.
     */
    @Override public void unbind(T target) {
        target.actionBar = null;
        target.txtTitle = null;
        target.txtExamiationCost = null;
        target.txtSetting = null;
        target.btnPlaceZfb = null;
        target.btnPlaceWx = null;
        target.btnPlaceCancel = null;
    }
}
