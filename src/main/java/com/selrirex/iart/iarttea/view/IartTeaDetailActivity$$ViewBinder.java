/*
 * Fills the ten view fields of an IartTeaDetailActivity from its layout, and clears them again
 * when the activity unbinds. bind looks up each view by resource id through the Finder and then
 * casts it to the field's declared type. The quoted description, such as "field 'actionBar'",
 * names the field in the error raised when a required view is missing or has the wrong type.
 * unbind nulls the same ten fields, so the activity stops referencing its views.
 */
package com.selrirex.iart.iarttea.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.widget.CustomWebView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class IartTeaDetailActivity$$ViewBinder<T extends IartTeaDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, because each view is stored in its
        // target field right after it is cast.
        View view;
        // findRequiredView fails at once when the layout lacks the id, so a missing view shows up
        // at bind time and not as a later null field.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.txt_pl, "field 'txtPl'");
        target.txtPl = finder.castView(view, R.id.txt_pl, "field 'txtPl'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'");
        target.tvEvaluateNum = finder.castView(view, R.id.tv_evaluate_num, "field 'tvEvaluateNum'");
        view = finder.findRequiredView(source, R.id.activity_evaluate, "field 'activityEvaluate'");
        target.activityEvaluate = finder.castView(view, R.id.activity_evaluate, "field 'activityEvaluate'");
        view = finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon'");
        target.imgCollectIcon = finder.castView(view, R.id.img_collect_icon, "field 'imgCollectIcon'");
        view = finder.findRequiredView(source, R.id.activity_collect, "field 'activityCollect'");
        target.activityCollect = finder.castView(view, R.id.activity_collect, "field 'activityCollect'");
        view = finder.findRequiredView(source, R.id.activity_share, "field 'activityShare'");
        target.activityShare = finder.castView(view, R.id.activity_share, "field 'activityShare'");
        view = finder.findRequiredView(source, R.id.evaluate_viewpager, "field 'evaluateViewpager'");
        target.evaluateViewpager = finder.castView(view, R.id.evaluate_viewpager, "field 'evaluateViewpager'");
        view = finder.findRequiredView(source, R.id.scrollable_layout, "field 'scrollableLayout'");
        target.scrollableLayout = finder.castView(view, R.id.scrollable_layout, "field 'scrollableLayout'");
    }

    @Override
    public void unbind(T target) {
        // This list must match the fields set in bind. A field bound above but left out here keeps
        // its view reachable after unbind.
        target.actionBar = null;
        target.webview = null;
        target.txtPl = null;
        target.tvEvaluateNum = null;
        target.activityEvaluate = null;
        target.imgCollectIcon = null;
        target.activityCollect = null;
        target.activityShare = null;
        target.evaluateViewpager = null;
        target.scrollableLayout = null;
    }
}
