/*
 * Looks up the one required list view by its id and stores it in the fragment's taglist field;
 * unbind clears that field again.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class ReleaseTagListFragment$$ViewBinder<T extends ReleaseTagListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.taglist, "field 'taglist'");
        // castView converts the found view to the ListView type of the field, and the quoted field
        // name is used in the library's error message if the view is missing.
        target.taglist = finder.castView(view, R.id.taglist, "field 'taglist'");
    }

    @Override
    public void unbind(T target) {
        target.taglist = null;
    }
}
