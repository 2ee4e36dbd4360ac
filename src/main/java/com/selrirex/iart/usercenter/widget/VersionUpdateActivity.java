/*
 * Shows the latest app version and its description, and lets the user open the download address in
 * another app. initView wires the back icon and the update button to this activity's click
 * handler, then asks UpdateVersionPresent for version data. The result arrives through the
 * SettingView callback showUpdateSuccess, which fills the two text views and stores the download
 * address that a later button click reads.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.AppInfo;
import com.selrirex.iart.model.info.VersionInfo;
import com.selrirex.iart.present.UpdateVersionPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.SettingView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class VersionUpdateActivity extends BaseActivity implements SettingView {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.tv_version)
    TextView     tvVersion;
    @Bind(R.id.version_content)
    TextView     versionContent;
    @Bind(R.id.btn_version_update)
    Button       btnVersionUpdate;
    private UpdateVersionPresent present;
    private String updateUrl;

    @Override
    public void initLayoutResID() {
        this.layoutResID = R.layout.version_update_activity;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        btnVersionUpdate.setOnClickListener(this);
        // This activity is passed for both constructor arguments, and getUpdateVersion is called
        // right away, so the request starts as soon as the view is set up.
        present = new UpdateVersionPresent(this, this);
        present.getUpdateVersion();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.btn_version_update:
                //点击下载
                startDownload(updateUrl);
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
    public void showSuccess(AppInfo data) {

    }

    @Override
    public void showUpdateSuccess(VersionInfo info) {
        versionContent.setText(info.intro);
        tvVersion.setText("版本号：v" + info.version);
        updateUrl = info.down_url;
    }

    @Override
    public void showUpdateFailedError(String error) {

    }

    /**
     * 开启浏览器下载
     */
    private void startDownload(String path) {
        // 版本信息尚未获取到时没有下载地址
        if (path == null) {
            return;
        }
        // This action string is the standard view intent, so the system picks an app that can open
        // the URI.
        Intent intent = new Intent("android.intent.action.VIEW");
        if (path.startsWith("http://") || path.startsWith("https://")) {
            intent.setData(Uri.parse(path));
        } else {
            intent.setData(Uri.parse("http://" + path));
        }
        startActivity(intent);
    }
}
