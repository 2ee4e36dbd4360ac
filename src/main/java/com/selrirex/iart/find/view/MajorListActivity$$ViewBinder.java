/*
 * Finds the required view with id find_major_list in source, casts it and stores it in the
 * target's findMajorList field; unbind sets that field back to null.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class MajorListActivity$$ViewBinder<T extends MajorListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.find_major_list, "field 'findMajorList'");
        target.findMajorList = finder.castView(view, R.id.find_major_list, "field 'findMajorList'");
    }

    @Override
    public void unbind(T target) {
        target.findMajorList = null;
    }
}
