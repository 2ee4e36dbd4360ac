/*
 * Makes one AgencyPhoto list usable as a tab page. The constructor builds AgencyPhoto with a fixed
 * first argument and the given id, and keeps its root view for the pager. Its RecyclerView is what
 * getScrollableView hands to the ScrollableLayout.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrirex.iart.common.scroll.ScrollableHelper;

public class SchoolPage implements ScrollableHelper.ScrollableContainer {
    private Activity context = null;
    private View view = null;
    private RecyclerView recyclerView = null;
    private AgencyPhoto agencyPhoto = null;


    public SchoolPage(Activity context, String type_id) {
        this.context = context;
        agencyPhoto = new AgencyPhoto(context,"2",type_id);
        view = agencyPhoto.getView();
        recyclerView = agencyPhoto.getRecyclerView();
    }


    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public View getView() {
        return view;
    }

}
