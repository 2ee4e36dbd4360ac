/*
 * Follows or unfollows a user through CommonModel. Each call shows loading, shows a toast for the
 * result and hides loading in requestFinish. Only a successful reply updates the view.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.AttentionView;
import com.selrirex.iart.utils.T;

public class AttentionPresent {
    private AttentionView view;
    private Activity activity;
    private CommonModel model = new CommonModel();

    public AttentionPresent(AttentionView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void attention(String userId) {
        view.showLoading();
        model.attention(activity, userId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    T.showShort(activity, "关注成功");
                    // true passes the new state: now following.
                    view.showAttentionSuccess(true);
                } else {
                    T.showShort(activity, bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    public void attentionCancle(String userId) {
        view.showLoading();
        model.attentionCancle(activity, userId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    T.showShort(activity, "取消关注成功");
                    // false passes the new state: no longer following.
                    view.showAttentionCancelSuccess(false);
                } else {
                    T.showShort(activity, bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });

    }
}
