/*
 * Binds the main and minor major lists and the two sort labels of the category picker into the
 * target's fields. ButterKnife's Finder looks up each required view by id and casts it to the
 * field's type. unbind nulls the same four fields so that the screen's views are no longer held
 * after unbinding.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class AgencyCatemajorListActivity$$ViewBinder<T extends AgencyCatemajorListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_major_listview, "field 'mainMajorListview'");
        target.mainMajorListview = finder.castView(view, R.id.main_major_listview, "field 'mainMajorListview'");
        view = finder.findRequiredView(source, R.id.minor_major_listview, "field 'minorMajorListview'");
        target.minorMajorListview = finder.castView(view, R.id.minor_major_listview, "field 'minorMajorListview'");
        view = finder.findRequiredView(source, R.id.man_attention, "field 'manAttention'");
        target.manAttention = finder.castView(view, R.id.man_attention, "field 'manAttention'");
        view = finder.findRequiredView(source, R.id.man_distance, "field 'manDistance'");
        target.manDistance = finder.castView(view, R.id.man_distance, "field 'manDistance'");
    }

    /**
     * Keep this in step with bind: every field that bind assigns should be cleared here.
     */
    @Override public void unbind(T target) {
        target.mainMajorListview = null;
        target.minorMajorListview = null;
        target.manAttention = null;
        target.manDistance = null;
    }
}
