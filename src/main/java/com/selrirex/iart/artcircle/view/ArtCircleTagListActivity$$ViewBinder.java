/*
 * Ties ArtCircleTagListActivity's three view fields, the title bar, the post list and the write
 * button, to their layout ids. bind finds each view with findRequiredView, which fails when a view
 * is absent, then casts it to the field's type. unbind sets all three fields back to null.
 */
package com.selrirex.iart.artcircle.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class ArtCircleTagListActivity$$ViewBinder<T extends ArtCircleTagListActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T target) {
        target.actionBar = null;

        target.xListView = null;

        target.img_write = null;

    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'"); //is a CommonTitle
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");

        view = (View) finder.findRequiredView(source, R.id.art_circle_list_view, "field 'xListView'"); //is a XListView
        target.xListView = finder.castView(view, R.id.art_circle_list_view, "field 'xListView'");

        view = (View) finder.findRequiredView(source, R.id.img_write, "field 'img_write'"); //is a ImageView
        target.img_write = finder.castView(view, R.id.img_write, "field 'img_write'");
    }
}
