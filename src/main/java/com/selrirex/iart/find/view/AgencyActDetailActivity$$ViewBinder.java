/*
 * Binds six views of the agency activity detail screen into the target activity's fields through
 * ButterKnife's Finder, and clears them again on unbind. For each field, bind looks up the id in
 * the source with findRequiredView and then casts it to the field's type with castView. The quoted
 * field names are passed to the finder so that its error message can say which field had a missing
 * or wrongly typed view.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class AgencyActDetailActivity$$ViewBinder<T extends AgencyActDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The local view is reused for each lookup, so every id is resolved and cast before the next
     * one is looked up.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.agency_activity_detail_title, "field 'agencyActivityDetailTitle'");
        target.agencyActivityDetailTitle = finder.castView(view, R.id.agency_activity_detail_title, "field 'agencyActivityDetailTitle'");
        view = finder.findRequiredView(source, R.id.agency_activity_detail_post_time, "field 'agencyActivityDetailPostTime'");
        target.agencyActivityDetailPostTime = finder.castView(view, R.id.agency_activity_detail_post_time, "field 'agencyActivityDetailPostTime'");
        view = finder.findRequiredView(source, R.id.agency_activity_detail_view_num, "field 'agencyActivityDetailViewNum'");
        target.agencyActivityDetailViewNum = finder.castView(view, R.id.agency_activity_detail_view_num, "field 'agencyActivityDetailViewNum'");
        view = finder.findRequiredView(source, R.id.agency_activity_detail_content, "field 'agencyActivityDetailContent'");
        target.agencyActivityDetailContent = finder.castView(view, R.id.agency_activity_detail_content, "field 'agencyActivityDetailContent'");
        view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
        target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    }

    /**
     * This must clear every field that bind sets; a field assigned in bind but not nulled here
     * keeps its view referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.actionBar = null;
        target.agencyActivityDetailTitle = null;
        target.agencyActivityDetailPostTime = null;
        target.agencyActivityDetailViewNum = null;
        target.agencyActivityDetailContent = null;
        target.imgIcon = null;
    }
}
