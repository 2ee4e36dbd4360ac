/*
 * Finds the txt_select text view and img_select image view in a TypeSelectAdapter.HomeViewHolder's
 * row and stores them in its fields; unbind nulls both fields.
 */
package com.selrirex.iart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class TypeSelectAdapter$HomeViewHolder$$ViewBinder<T extends TypeSelectAdapter.HomeViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing from the
        // row layout.
        view = finder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'");
        target.txtSelect = finder.castView(view, R.id.txt_select, "field 'txtSelect'");
        view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
        target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    }

    @Override
    public void unbind(T target) {
        target.txtSelect = null;
        target.imgSelect = null;
    }
}
