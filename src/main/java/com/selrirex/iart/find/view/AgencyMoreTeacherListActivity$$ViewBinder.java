/*
 * Connects the views of AgencyMoreTeacherListActivity's layout to its @Bind fields and clears them
 * again. bind looks up each view by id in source, casts it to the field's type and stores it on
 * the target. unbind sets the same seven fields back to null. The string passed with each lookup
 * names the field in the error raised when a required view is missing or of the wrong type.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class AgencyMoreTeacherListActivity$$ViewBinder<T extends com.selrirex.iart.find.view.AgencyMoreTeacherListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each required lookup throws instead of leaving a field null, so bind either fills every
		// field or stops at the first missing id.
		View view;
		view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
		target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
		view = (View) finder.findRequiredView(source, R.id.txt_teacher_num, "field 'txtTeacherNum'");
		target.txtTeacherNum = (TextView) finder.castView(view, R.id.txt_teacher_num, "field 'txtTeacherNum'");
		view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
		target.listview = (XListView) finder.castView(view, R.id.listview, "field 'listview'");
		view = (View) finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
		target.progressLayout = (ProgressActivity) finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
		view = (View) finder.findRequiredView(source, R.id.btn_add_teacher, "field 'btnAddTeacher'");
		target.btnAddTeacher = (Button) finder.castView(view, R.id.btn_add_teacher, "field 'btnAddTeacher'");
		view = (View) finder.findRequiredView(source, R.id.btn_bingding_teacher, "field 'btnBingdingTeacher'");
		target.btnBingdingTeacher = (Button) finder.castView(view, R.id.btn_bingding_teacher, "field 'btnBingdingTeacher'");
		view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
		target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
	}

	@Override
	public void unbind(T target) {
		target.actionBar = null;
		target.txtTeacherNum = null;
		target.listview = null;
		target.progressLayout = null;
		target.btnAddTeacher = null;
		target.btnBingdingTeacher = null;
		target.llBottom = null;
	}
}
