/*
 * Fills the view fields of CourseMeetDetailActivity from its inflated layout and clears them
 * again. ButterKnife calls bind with a finder and a source. For each of sixteen layout ids, bind
 * looks up the view, casts it to the field's type and assigns it on the target. Unbind later sets
 * the same sixteen fields back to null, so the two methods must always list the same fields. The
 * class sits in the activity's package because it writes the activity's package-private fields
 * directly.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * The type bound T lets the binder serve CourseMeetDetailActivity or any subclass, since every
 * field it touches is declared on that activity.
 */
public class CourseMeetDetailActivity$$ViewBinder<T extends CourseMeetDetailActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Runs the lookups in a fixed sequence; each id is independent of the others, so the order
	 * only decides which missing or mistyped view is reported first.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// One scratch reference is reused for every lookup; it only carries the found view from
		// findRequiredView into castView.
		View view;
		// findRequiredView throws an exception naming the quoted field when the id is absent from
		// the source, so every listed view must exist in the layout.
		view = (View) finder.findRequiredView(source, R.id.find_course_sign_num,
				"field 'findCourseSignNum'");
		// castView checks the found view against the field's declared type and reports the same
		// description on a mismatch; this id must be a RelativeLayout, while the others expect
		// CommonTitle or TextView.
		target.findCourseSignNum = (RelativeLayout) finder.castView(view,
				R.id.find_course_sign_num,
				"field 'findCourseSignNum'");
		// The title bar is cast to the app's CommonTitle widget, the only view type here that is
		// not from the Android framework.
		view = (View) finder.findRequiredView(source, R.id.action_bar,
				"field 'actionBar'");
		target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar,
				"field 'actionBar'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_student_name,
				"field 'findSignUpStudentName'");
		target.findSignUpStudentName = (TextView) finder.castView(view, R.id.find_sign_up_student_name,
				"field 'findSignUpStudentName'");
		view = (View) finder.findRequiredView(source, R.id.et_sex,
				"field 'etSex'");
		target.etSex = (TextView) finder.castView(view, R.id.et_sex,
				"field 'etSex'");
		view = (View) finder.findRequiredView(source, R.id.txt_birthday,
				"field 'txtBirthday'");
		target.txtBirthday = (TextView) finder.castView(view, R.id.txt_birthday,
				"field 'txtBirthday'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_student_phone,
				"field 'findSignUpStudentPhone'");
		target.findSignUpStudentPhone = (TextView) finder.castView(view, R.id.find_sign_up_student_phone,
				"field 'findSignUpStudentPhone'");
		view = (View) finder.findRequiredView(source, R.id.tv_address,
				"field 'tvAddress'");
		target.tvAddress = (TextView) finder.castView(view, R.id.tv_address,
				"field 'tvAddress'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_class_name,
				"field 'findSignUpClassName'");
		target.findSignUpClassName = (TextView) finder.castView(view, R.id.find_sign_up_class_name,
				"field 'findSignUpClassName'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_class_num,
				"field 'findSignUpClassNum'");
		target.findSignUpClassNum = (TextView) finder.castView(view, R.id.find_sign_up_class_num,
				"field 'findSignUpClassNum'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_class_time,
				"field 'findSignUpClassTime'");
		target.findSignUpClassTime = (TextView) finder.castView(view, R.id.find_sign_up_class_time,
				"field 'findSignUpClassTime'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_teach_time_txt,
				"field 'findSignUpTeachTimeTxt'");
		target.findSignUpTeachTimeTxt = (TextView) finder.castView(view, R.id.find_sign_up_teach_time_txt,
				"field 'findSignUpTeachTimeTxt'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_teach_time,
				"field 'findSignUpTeachTime'");
		target.findSignUpTeachTime = (TextView) finder.castView(view, R.id.find_sign_up_teach_time,
				"field 'findSignUpTeachTime'");
		view = (View) finder.findRequiredView(source, R.id.class_address_txt,
				"field 'classAddressTxt'");
		target.classAddressTxt = (TextView) finder.castView(view, R.id.class_address_txt,
				"field 'classAddressTxt'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_class_address,
				"field 'findSignUpClassAddress'");
		target.findSignUpClassAddress = (TextView) finder.castView(view, R.id.find_sign_up_class_address,
				"field 'findSignUpClassAddress'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_old_fee,
				"field 'findSignUpOldFee'");
		target.findSignUpOldFee = (TextView) finder.castView(view, R.id.find_sign_up_old_fee,
				"field 'findSignUpOldFee'");
		view = (View) finder.findRequiredView(source, R.id.find_sign_up_new_fee,
				"field 'findSignUpNewFee'");
		target.findSignUpNewFee = (TextView) finder.castView(view, R.id.find_sign_up_new_fee,
				"field 'findSignUpNewFee'");
	}

	/**
	 * Drops each reference set in bind so the activity no longer holds its views after unbinding;
	 * a field added to bind needs a matching line here.
	 */
	@Override
	public void unbind(T target) {
		target.findCourseSignNum = null;
		target.actionBar = null;
		target.findSignUpStudentName = null;
		target.etSex = null;
		target.txtBirthday = null;
		target.findSignUpStudentPhone = null;
		target.tvAddress = null;
		target.findSignUpClassName = null;
		target.findSignUpClassNum = null;
		target.findSignUpClassTime = null;
		target.findSignUpTeachTimeTxt = null;
		target.findSignUpTeachTime = null;
		target.classAddressTxt = null;
		target.findSignUpClassAddress = null;
		target.findSignUpOldFee = null;
		target.findSignUpNewFee = null;
	}
}
