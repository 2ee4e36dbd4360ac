/*
 * Finds the four required views of the notice-list screen in the Finder's source, casts them and
 * stores them in the target's fields. unbind clears those fields again.
 */
package com.selrirex.iart.artcircle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class NoticelistActivity$$ViewBinder<T extends NoticelistActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.left_res, "field 'leftRes'");
        target.leftRes = (ImageView) finder.castView(view, R.id.left_res, "field 'leftRes'");
        view = (View) finder.findRequiredView(source, R.id.right_txt, "field 'rightTxt'");
        target.rightTxt = (TextView) finder.castView(view, R.id.right_txt, "field 'rightTxt'");
        // Here the field name differs from the resource id. The description string carries the
        // field name, not the id.
        view = (View) finder.findRequiredView(source, R.id.notice_listview, "field 'xListView'");
        target.xListView = (XListView) finder.castView(view, R.id.notice_listview, "field 'xListView'");
        view = (View) finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
        target.progressLayout = (ProgressActivity) finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the four fields assigned in bind, so the activity no longer holds the
        // views.
        target.leftRes = null;
        target.rightTxt = null;
        target.xListView = null;
        target.progressLayout = null;
    }
}
