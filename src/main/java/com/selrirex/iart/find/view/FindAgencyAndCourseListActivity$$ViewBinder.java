/*
 * Looks up six views by id in the given source and stores each, cast to its field's type, in the
 * matching field of the target activity; unbind sets the same six fields back to null. The quoted
 * field names are the descriptions ButterKnife puts in its error when a required view is missing
 * or has the wrong type.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class FindAgencyAndCourseListActivity$$ViewBinder<T extends com.selrirex.iart.find.view.FindAgencyAndCourseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.cb_type, "field 'cbType'");
        target.cbType = finder.castView(view, R.id.cb_type, "field 'cbType'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.top, "field 'top'");
        target.top = finder.castView(view, R.id.top, "field 'top'");
        view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
        target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views, so code running after
        // unbind sees null rather than stale views.
        target.imgBack = null;
        target.cbType = null;
        target.etSearch = null;
        target.llSearch = null;
        target.top = null;
        target.dropDownMenu = null;
    }
}
