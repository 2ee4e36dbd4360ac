/*
 * Collects a teacher's name and phone number and asks the presenter to bind that teacher, closing
 * the screen once the presenter reports success. The submit button and the back arrow share
 * onClickListener, which branches on the view id.
 */
package com.selrirex.iart.usercenter.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.present.BingdingTeacherInfoPresent;
import com.selrirex.iart.utils.RegexUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class BingdingTeacherInfoActivity extends BaseActivity implements CommonView {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.et_teacher_name)
    EditText etTeacherName;
    @Bind(R.id.et_teacher_phone)
    EditText etTeacherPhone;
    @Bind(R.id.btn_bingding_teacher)
    Button btnBingdingTeacher;
    private BingdingTeacherInfoPresent present;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.bingding_teacher_info;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        btnBingdingTeacher.setOnClickListener(this);
        present = new BingdingTeacherInfoPresent(this, this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.btn_bingding_teacher:
                if (checkInfo()) {
                    // Sends the untrimmed texts, phone first and then name.
                    present.bingdingTeacher(etTeacherPhone.getText().toString(), etTeacherName.getText().toString());
                }
                break;
        }
    }


    /**
     * Shows at most one message and returns false at the first failed check: empty phone, then
     * name format, then phone format. Only the emptiness check trims, so a phone of only spaces
     * counts as empty; with a valid name and phone "  ", the user gets the enter-phone message.
     */
    private boolean checkInfo() {
        if (TextUtils.isEmpty(etTeacherPhone.getText().toString().trim())) {
            T.showShort(this, "请输入手机号");
        } else if (!RegexUtils.checkName(etTeacherName.getText().toString())) {
            T.showShort(this, "请输入正确的姓名");
        } else if (!RegexUtils.checkPhone(etTeacherPhone.getText().toString())) {
            T.showShort(this, "请输入正确的手机号");
        } else {
            return true;
        }
        return false;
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
        // Closing the screen is the only feedback on success.
        finish();
    }

    @Override
    public void showFailedError(String error) {

    }
}
