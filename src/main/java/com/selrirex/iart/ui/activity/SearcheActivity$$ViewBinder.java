/*
 * Finds nine required views by id on the search screen and assigns each one to its field in the
 * activity. These are the type checkbox, the search box, the back image, the hot-search list and
 * title, the clear-history text, the history list and its title row, and the search bar row.
 * unbind sets all nine fields back to null.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class SearcheActivity$$ViewBinder<T extends SearcheActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb_type, "field 'cbType'");
        target.cbType = finder.castView(view, R.id.cb_type, "field 'cbType'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        // The txtCancel field is filled from the img_back view and is cast to the ImageView type
        // that the field declares.
        view = finder.findRequiredView(source, R.id.img_back, "field 'txtCancel'");
        target.txtCancel = finder.castView(view, R.id.img_back, "field 'txtCancel'");
        view = finder.findRequiredView(source, R.id.lv_hot_search, "field 'lvHotSearch'");
        target.lvHotSearch = finder.castView(view, R.id.lv_hot_search, "field 'lvHotSearch'");
        view = finder.findRequiredView(source, R.id.txt_clear, "field 'txtClear'");
        target.txtClear = finder.castView(view, R.id.txt_clear, "field 'txtClear'");
        view = finder.findRequiredView(source, R.id.lv_histroy_search, "field 'lvHistroySearch'");
        target.lvHistroySearch = finder.castView(view, R.id.lv_histroy_search, "field 'lvHistroySearch'");
        // llSearch is the row the type popup is anchored to when it is shown.
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.txt_hot_search, "field 'txtHotSearch'");
        target.txtHotSearch = finder.castView(view, R.id.txt_hot_search, "field 'txtHotSearch'");
        view = finder.findRequiredView(source, R.id.ll_histroy_search, "field 'llHistroySearch'");
        // Each findRequiredView call gives a field name for the library's error message if that id
        // is absent from the layout.
        target.llHistroySearch = finder.castView(view, R.id.ll_histroy_search, "field 'llHistroySearch'");
    }

    @Override
    public void unbind(T target) {
        target.cbType = null;
        target.etSearch = null;
        target.txtCancel = null;
        target.lvHotSearch = null;
        target.txtClear = null;
        target.lvHistroySearch = null;
        target.llSearch = null;
        target.txtHotSearch = null;
        target.llHistroySearch = null;
    }
}
