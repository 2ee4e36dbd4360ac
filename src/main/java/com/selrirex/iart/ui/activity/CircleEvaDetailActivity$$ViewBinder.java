/*
 * Connects the views in CircleEvaDetailActivity's layout to its fields for ButterKnife. bind looks
 * up each of nine view IDs in the given source, casts the view and stores it in the matching field
 * of the target. unbind sets those same nine fields back to null. Both methods must list the same
 * fields, or a field would keep its view after unbinding.
 */
package com.selrirex.iart.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * 绑定视图字段
 */
public class CircleEvaDetailActivity$$ViewBinder<T extends CircleEvaDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fields are filled in declaration order, from actionBar to scrollableLayout. If the layout
     * lacks any one ID, binding stops at that view with an error that quotes the field description
     * string.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null. A missing view is reported here, not
        // later as a null field in the activity.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        // castView converts the found view to the field's declared type, CommonTitle in this case.
        // A view of another class fails with the same field description.
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
        target.imgEvaluateIcon = finder.castView(view, R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
        view = finder.findRequiredView(source, R.id.txt_user_del, "field 'txtUserDel'");
        target.txtUserDel = finder.castView(view, R.id.txt_user_del, "field 'txtUserDel'");
        view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName'");
        target.txtUserName = finder.castView(view, R.id.txt_user_name, "field 'txtUserName'");
        view = finder.findRequiredView(source, R.id.txt_evaluate_time, "field 'txtEvaluateTime'");
        target.txtEvaluateTime = finder.castView(view, R.id.txt_evaluate_time, "field 'txtEvaluateTime'");
        view = finder.findRequiredView(source, R.id.txt_evaluate_content, "field 'txtEvaluateContent'");
        target.txtEvaluateContent = finder.castView(view, R.id.txt_evaluate_content, "field 'txtEvaluateContent'");
        view = finder.findRequiredView(source, R.id.txt_pl, "field 'txtPl'");
        target.txtPl = finder.castView(view, R.id.txt_pl, "field 'txtPl'");
        view = finder.findRequiredView(source, R.id.evaluate_viewpager, "field 'evaluateViewpager'");
        target.evaluateViewpager = finder.castView(view, R.id.evaluate_viewpager, "field 'evaluateViewpager'");
        view = finder.findRequiredView(source, R.id.scrollable_layout, "field 'scrollableLayout'");
        target.scrollableLayout = finder.castView(view, R.id.scrollable_layout, "field 'scrollableLayout'");
    }

    /**
     * Clears exactly the fields that bind filled, so the target holds no view references once
     * unbound. Any later read of these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.actionBar = null;
        target.imgEvaluateIcon = null;
        target.txtUserDel = null;
        target.txtUserName = null;
        target.txtEvaluateTime = null;
        target.txtEvaluateContent = null;
        target.txtPl = null;
        target.evaluateViewpager = null;
        target.scrollableLayout = null;
    }
}
