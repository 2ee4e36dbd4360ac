/*
 * Switches a ProgressActivity between content, loading, empty and error states, using fixed images
 * and a retry button. Every method does nothing when the ProgressActivity passed in is null. The
 * listener given at construction is what the retry button runs in both error states.
 */
package com.selrirex.iart.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

/**
 * ProgressActivity 页面辅助类
 */
public class ProgressActivityUtils {
    private Context context;
    private ProgressActivity progressActivity;
    private View.OnClickListener clickListener;

    /**
     * @param context          必须传入
     * @param progressActivity 必须传入
     * @param clickListener    重试事件
     */
    public ProgressActivityUtils(Context context, ProgressActivity progressActivity, View.OnClickListener clickListener) {
        this.context = context;
        this.progressActivity = progressActivity;
        this.clickListener=clickListener;
    }

    public void showContent() {
        if (progressActivity != null)
            progressActivity.showContent();
    }

    public void showNoWifiError(String message) {
        if (progressActivity != null)
            progressActivity.showError(ContextCompat.getDrawable(context, R.mipmap.no_wifi), "", message, "重试", clickListener);
    }

    public void showiError(String message) {
        if (progressActivity != null)
            progressActivity.showError(ContextCompat.getDrawable(context, R.mipmap.no_info), message, "", "重试", clickListener);
    }

    public void showEmptry(String message, String message2) {
        if (progressActivity != null)
            progressActivity.showEmpty(ContextCompat.getDrawable(context, R.mipmap.no_info), TextUtils.isEmpty(message) ? "暂无记录" : message, message2);
    }
    public void showEmptry(String message) {
        if (progressActivity != null)
            progressActivity.showEmpty(ContextCompat.getDrawable(context, R.mipmap.no_info), message, "");
    }
    public void showLoading() {
        if (progressActivity != null)
            progressActivity.showLoading();
    }

}
