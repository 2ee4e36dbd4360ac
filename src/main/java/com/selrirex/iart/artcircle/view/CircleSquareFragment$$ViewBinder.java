/*
 * Binds the fragment's listView field to the required R.id.listview view, cast to XListView, and
 * clears that field again on unbind.
 */
package com.selrirex.iart.artcircle.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;

public class CircleSquareFragment$$ViewBinder<T extends CircleSquareFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = (XListView) finder.castView(view, R.id.listview, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference means the fragment no longer holds the list view after unbinding.
        target.listView = null;
    }
}
