/*
 * Looks up each view that NotificationMessageActivity marks with @Bind in the given source, casts
 * it to the field's declared type and stores it on the target. unbind clears the same five fields.
 * bind must run after the layout is in place, because every lookup here is required.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.AutoRadioGroup;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class NotificationMessageActivity$$ViewBinder<T extends NotificationMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, and
        // castView does the same when the view has another type. A layout change therefore shows
        // up at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.rb_first, "field 'rbFirst'");
        target.rbFirst = (RadioButton) finder.castView(view, R.id.rb_first, "field 'rbFirst'");
        view = finder.findRequiredView(source, R.id.rb_second, "field 'rbSecond'");
        target.rbSecond = (RadioButton) finder.castView(view, R.id.rb_second, "field 'rbSecond'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = (AutoRadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.lesson_container, "field 'lessonContainer'");
        target.lessonContainer = (FrameLayout) finder.castView(view, R.id.lesson_container, "field 'lessonContainer'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be collected once the screen is gone; any later
        // use of these fields sees null.
        target.rbFirst = null;
        target.rbSecond = null;
        target.radioGroup = null;
        target.lessonContainer = null;
        target.actionBar = null;
    }
}
