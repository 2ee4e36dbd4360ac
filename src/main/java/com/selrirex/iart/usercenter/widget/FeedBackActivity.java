/*
 * Collects free-text feedback. Tapping the title bar's right text asks FeedBackPresent to submit
 * it, and the presenter reads the text back through getFeedBack. The presenter drives the progress
 * dialog through showLoading and hideLoading, and showSuccess closes the screen.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.present.FeedBackPresent;
import com.selrirex.iart.usercenter.view.IFeedBackView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class FeedBackActivity extends BaseActivity implements IFeedBackView {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.et_feedback)
    EditText etFeedback;

    private FeedBackPresent present;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        // The presenter receives this activity as its view, so it can call the IFeedBackView
        // methods below.
        present = new FeedBackPresent(this, this);
        actionBar.getRightTxt().setOnClickListener(this);
        actionBar.getLeftRes().setOnClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        // The left and right parts of the title bar share this handler and are told apart by id.
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;

            case R.id.right_txt:
                present.commitSuggest();
                break;

            default:
                break;
        }
    }
    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showSuccess() {
        finish();
    }

    @Override
    public String getFeedBack() {
        // Returns the field's current text, which is an empty string when nothing was typed.
        return etFeedback.getText().toString();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down anywhere on the screen, the soft keyboard for the feedback field is
        // hidden before normal dispatch goes on, so the touch still reaches its target.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            hideSoftInput(etFeedback);
        }
        return super.dispatchTouchEvent(ev);
    }
}
