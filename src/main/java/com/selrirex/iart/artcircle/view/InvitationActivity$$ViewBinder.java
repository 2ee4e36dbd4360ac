/*
 * Finds the six required views of the invitation screen by resource id in the source given to
 * ButterKnife's Finder. It casts each one to its widget type and stores it in the matching field
 * of the target activity. unbind sets those same six fields back to null.
 */
package com.selrirex.iart.artcircle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class InvitationActivity$$ViewBinder<T extends InvitationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair finds the view and then casts it. findRequiredView fails if the id is missing,
        // and castView fails if the type does not match. In both cases the quoted field
        // description names the field in the error, so keep it in step with the field name.
        view = (View) finder.findRequiredView(source, R.id.ll_to_contact, "field 'll_to_contact'");
        target.ll_to_contact = (LinearLayout) finder.castView(view, R.id.ll_to_contact, "field 'll_to_contact'");
        view = (View) finder.findRequiredView(source, R.id.ll_to_share_qq, "field 'll_to_share_qq'");
        target.ll_to_share_qq = (LinearLayout) finder.castView(view, R.id.ll_to_share_qq, "field 'll_to_share_qq'");
        view = (View) finder.findRequiredView(source, R.id.ll_to_share_wx, "field 'll_to_share_wx'");
        target.ll_to_share_wx = (LinearLayout) finder.castView(view, R.id.ll_to_share_wx, "field 'll_to_share_wx'");
        view = (View) finder.findRequiredView(source, R.id.ll_to_share_qone, "field 'll_to_share_qone'");
        target.ll_to_share_qone = (LinearLayout) finder.castView(view, R.id.ll_to_share_qone, "field 'll_to_share_qone'");
        view = (View) finder.findRequiredView(source, R.id.ll_to_xlwb, "field 'll_to_xlwb'");
        target.ll_to_xlwb = (LinearLayout) finder.castView(view, R.id.ll_to_xlwb, "field 'll_to_xlwb'");
        view = (View) finder.findRequiredView(source, R.id.left_res, "field 'left_res'");
        target.left_res = (ImageView) finder.castView(view, R.id.left_res, "field 'left_res'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's references to the views. The fields cleared
        // here must be the same as those assigned in bind.
        target.ll_to_contact = null;
        target.ll_to_share_qq = null;
        target.ll_to_share_wx = null;
        target.ll_to_share_qone = null;
        target.ll_to_xlwb = null;
        target.left_res = null;
    }
}
