/*
 * Connects the activity's list and title bar fields to their views and clears them on unbind. Each
 * id is looked up as required and cast to the field's type, so a layout missing either id fails
 * during bind rather than later.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class PeoplePageActivity$$ViewBinder<T extends PeoplePageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (XListView) finder.castView(view,R.id.listview,"field 'listview'");

        view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (CommonTitle) finder.castView(view,R.id.action_bar,"field 'actionBar'");
    }

    @Override
    public void unbind(T target) {

        // Clearing both fields releases the view references, so neither field may be used after
        // unbind.
        target.listview = null;
        target.actionBar = null;
    }


}
