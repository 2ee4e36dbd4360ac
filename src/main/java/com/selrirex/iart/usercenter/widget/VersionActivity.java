/*
 * Shows the app version passed in the launching intent's "version" extra as the version label, and
 * closes the screen from the title's left view. All five SettingView callbacks have empty bodies,
 * so loading and update results change nothing on this screen.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.AppInfo;
import com.selrirex.iart.model.info.VersionInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.SettingView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * 版本
 */

public class VersionActivity extends BaseActivity implements SettingView{
    /**
     * title
     */
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    /**
     * 版本号
     */
    @Bind(R.id.version_num)
    TextView versionNum;

    public static final String VERSION_INFO = "version_info";

    private String version;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.version_activity;
    }

    @Override
    public void initView() {
        // Only the title's left view is wired; its clicks reach onClickListener as left_res.
        actionBar.getLeftRes().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // 1.获取传过来的intent
        Intent intent = getIntent();
        // 2.把intent当中的数据取出来
        if (intent != null && intent.hasExtra("version")) {
            version = intent.getStringExtra("version");
        }
        // Without the extra the label keeps its layout text; e.g. "2.1.0" is shown as
        // "版本号：v2.1.0".
        if(version != null){
            versionNum.setText("版本号：v"+version);
        }
    }
    @Override
    public void onClickListener(View v) {
        switch (v.getId()){
            case R.id.left_res://返回
                // Closes the screen directly, with no other step before it.
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showUpdateSuccess(VersionInfo info) {

    }

    @Override
    public void showUpdateFailedError(String error) {

    }

    @Override
    public void showSuccess(AppInfo data) {

    }
}
