/*
 * Runs a settings screen: it opens password, notification, third-party binding, web pages and
 * version screens, clears the app cache, dials a hotline and signs the user out. initView creates
 * UpdateVersionPresent and asks it for the app config and the latest version. The answers come
 * back through showSuccess and showUpdateSuccess, which fill data and versionInfo. Click handling
 * reads those fields, so the rows that need them are made active only after the answers arrive.
 * Cache size comes from summing the files under AppConfig.APP_PATH_ROOT, and clearing runs on a
 * background task.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.model.info.AppInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.model.info.VersionInfo;
import com.selrirex.iart.present.UpdateVersionPresent;
import com.selrirex.iart.ui.activity.ModifyPassWordActivity;
import com.selrirex.iart.ui.activity.WebViewActivity;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.SettingView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.AppUtils;
import com.selrirex.iart.utils.FileUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class SettingActivity extends BaseActivity implements SettingView {

    @Bind(R.id.txt_update_psd)
    TextView txtUpdatePsd;
    @Bind(R.id.txt_notice)
    TextView txtNotice;
    @Bind(R.id.ll_clean_cache)
    RelativeLayout llCleanCache;
    @Bind(R.id.ll_service_telephone)
    RelativeLayout llServiceTelephone;
    @Bind(R.id.txt_about)
    TextView txtAbout;
    @Bind(R.id.tv_size)
    TextView tv_size;
    @Bind(R.id.tv_login_out)
    TextView tv_login_out;
    @Bind(R.id.tv_iArt_hot_line)
    TextView tv_iArt_hot_line;

    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    @Bind(R.id.txt_version)
    TextView txtVersion;

    @Bind(R.id.update_tag_new)
    ImageView updateTagNew;
    @Bind(R.id.rl_clean_version)
    RelativeLayout cleanVersion;
    @Bind(R.id.txt_bind_setting)
    TextView txtBindSetting;
    @Bind(R.id.txt_user_protocol)
    TextView txtUserProtocol;
    @Bind(R.id.txt_secret)
    TextView txt_secret;


    /**
     * Requests are made once, in initView; results come back through the SettingView callbacks on
     * this activity.
     */
    private UpdateVersionPresent present;
    /**
     * Null until showSuccess. The about and hotline clicks read it, which is why their listeners
     * are added only there.
     */
    private AppInfo data;
    /**
     * Null until showUpdateSuccess; while it is null, clicks on the version row do nothing.
     */
    private VersionInfo versionInfo;
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy.
     */
    public static SettingActivity insten;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_setting;

    }

    @Override
    public void initView() {
        insten = this;
        present = new UpdateVersionPresent(this, this);
        present.getConfList();
        present.getUpdateVersion();
        actionBar.getLeftRes().setOnClickListener(this);
        tv_size.setText(getCacheSize());
        txtUpdatePsd.setOnClickListener(this);
        llCleanCache.setOnClickListener(this);
        txtNotice.setOnClickListener(this);
        txtBindSetting.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
        txt_secret.setOnClickListener(this);
        txtUserProtocol.setOnClickListener(this);
        txtVersion.setText("V " + AppUtils.getVersionName());
        cleanVersion.setOnClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_update_psd://修改密码
                Intent modfity = new Intent(this, ModifyPassWordActivity.class);
                startActivity(modfity);
                break;
            case R.id.txt_bind_setting://第三方

                Goto.toThirdBindSetting(this);

                break;
            case R.id.txt_notice://消息通知
                Goto.toNewSetting(this);
                break;
            case R.id.ll_clean_cache:
                // The size is recomputed at click time rather than read from the label. "0M" means
                // under 1 MiB after integer division, so a small cache is reported as empty and is
                // not cleared.
                String size = getCacheSize();
                if (size.equals("0M")) {
                    T.showShort(this, "当前没有产生缓存文件");
                    return;
                }
                new MyCleanTask().execute();
                break;
            case R.id.ll_service_telephone:
                // data is non-null here, because this listener is registered only in showSuccess.
                Intent intent_phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.hotline));
                intent_phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent_phone);
                break;
            case R.id.txt_about://关于艺术
                if (StringUtils.isEmpty(data.about_url)) {
                    T.showShort(this, "关于i艺术获取失败");
                    return;
                }
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", data.about_url);
                intent.putExtra("title", "关于i艺术");
                startActivity(intent);
                break;
            case R.id.txt_user_protocol:
                // protocol_url and secret_url are static fields on UserInfo; when one is empty, a
                // toast is shown instead of an empty page.
                if (StringUtils.isEmpty(UserInfo.protocol_url)) {
                    T.showShort(this, "用户使用协议获取失败");
                    return;
                }
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", UserInfo.protocol_url);
                intent1.putExtra("title", "用户使用协议");
                startActivity(intent1);
                break;
            case R.id.txt_secret:
                if (StringUtils.isEmpty(UserInfo.secret_url)) {
                    T.showShort(this, "隐私政策获取失败");
                    return;
                }
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url", UserInfo.secret_url);
                intent2.putExtra("title", "隐私政策");
                startActivity(intent2);
                break;
            case R.id.rl_clean_version:
                // 版本信息尚未获取到时不处理
                if (versionInfo == null) {
                    break;
                }
                // A newer server version opens the update screen and returns; otherwise the
                // version screen opens with the server version string. For example, server
                // "1.10.0" against installed "1.9.2" compares as positive and goes to
                // VersionUpdateActivity.
                if (versionInfo.version != null) {
                    if (compareVersion(versionInfo.version, AppUtils.getVersionName()) > 0) {
                        Intent intent_update = new Intent(this, VersionUpdateActivity.class);
                        startActivity(intent_update);
                        return;
                    }
                }

                if (versionInfo.version != null) {
                    Intent intent_update = new Intent(this, VersionActivity.class);
                    intent_update.putExtra("version", versionInfo.version);
                    startActivity(intent_update);
                }
                break;
            case R.id.tv_login_out:
                initDialog();
                break;

            // A click on a view with id left_res closes the screen.
            case R.id.left_res:
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * On confirm, the stored account is cleared, UserCenterActivity is closed if it is open, and
     * then this screen closes. Cancel only dismisses the dialog.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认退出登录?");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AccountManager.clearUserAccount(context);
                        dialog.dismiss();
                        if (UserCenterActivity.instance != null)
                            UserCenterActivity.instance.finish();
                        finish();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    /**
     * Uses integer division by 1024 twice, so 5,000,000 bytes gives "4M" and anything under
     * 1,048,576 bytes gives "0M".
     */
    private String getCacheSize() {
        long size = FileUtil.getFileAllSize(AppConfig.APP_PATH_ROOT);
        return String.valueOf(size / 1024 / 1024) + "M";
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * The label becomes "0M" only when delAllFile reports true, but the HUD is dismissed either
     * way.
     */
    class MyCleanTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressHUD.show().setLabel("正在清除缓存");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean isDelete = FileUtil
                    .delAllFile(AppConfig.APP_PATH_ROOT);
            return isDelete;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            if (b) {
                T.showShort(SettingActivity.this, "缓存清除成功");
                tv_size.setText("0M");
            }
            progressHUD.dismiss();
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
    public void showSuccess(AppInfo data) {
        // Results that arrive after the screen has started closing are dropped, so its views are
        // not touched.
        if (!isFinishing()) {
            this.data = data;
            txtAbout.setOnClickListener(this);
            tv_iArt_hot_line.setText(data.hotline);
            llServiceTelephone.setOnClickListener(this);
        }
    }
    @Override
    public void showUpdateSuccess(VersionInfo info) {
        if (!isFinishing()) {
            versionInfo = info;
            // The new-version mark is only ever made visible here, when the server version is
            // greater; it is never hidden again.
            if (versionInfo.version != null)
                if (compareVersion(info.version, AppUtils.getVersionName()) > 0) {
                    updateTagNew.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * On failure versionInfo stays null, so version row clicks keep being ignored.
     */
    @Override
    public void showUpdateFailedError(String error) {

    }


    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points here, so the destroy of an older
        // instance does not wipe a newer one.
        if (insten == this) {
            insten = null;
        }
        super.onDestroy();
    }

    /**
     * Splits both strings on dots and walks the shared parts. A longer part counts as larger, and
     * parts of equal length are compared as strings. The result is positive when version1 is
     * newer, negative when it is older, and 0 when the two match.
     */
    public int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null) {
            T.showShort(this, "版本号不能为空");
        }
        String[] versionArray1 = version1.split("\\.");//注意此处为正则匹配，不能用".";
        String[] versionArray2 = version2.split("\\.");

        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);//取最小长度值

        int diff = 0;

        while (idx < minLength) {
            // Comparing lengths first makes "10" rank above "9", which plain string order would
            // rank below.
            diff = versionArray1[idx].length() - versionArray2[idx].length();//先比较长度
            if (diff != 0) {
                break;
            }
            diff = versionArray1[idx].compareTo(versionArray2[idx]);
            if (diff != 0) {
                break;
            }
            idx++;
        }
        // If every shared part matches, the version with more parts wins: "1.2" against "1.2.0"
        // gives 2 - 3 = -1.
        diff = (diff != 0) ? diff : versionArray1.length - versionArray2.length;

        return diff;
    }
}
