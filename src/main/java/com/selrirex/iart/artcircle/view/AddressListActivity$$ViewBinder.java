/*
 * Ties AddressListActivity's listview field to the XListView with id art_circle_address_list_view.
 * findRequiredView fails when that view is absent, and unbind sets the field back to null.
 */
package com.selrirex.iart.artcircle.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T target) {
        target.listview = null;

    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.art_circle_address_list_view, "field 'listview'"); //is a XListView
        target.listview = finder.castView(view, R.id.art_circle_address_list_view, "field 'listview'");
    }
}
