/*
 * Checks the feedback text held by the view and, if it passes, submits it through UserModel. On
 * success the server's message is shown as a toast and showSuccess is called.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.view.IFeedBackView;
import com.selrirex.iart.utils.T;

public class FeedBackPresent {
    private IFeedBackView view;
    private Activity activity;
    private UserModel model = new UserModel();

    public FeedBackPresent(IFeedBackView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 提交意见
     */
    public void commitSuggest() {
        // The text is read from the view at each check and again for the request. Empty text is
        // rejected first, then text shorter than 10 characters. Example: 9 characters get the
        // length toast and no request is sent, while 10 characters go ahead.
        if (TextUtils.isEmpty(view.getFeedBack())) {
            T.showShort(activity, "请填写内容");
        } else if (view.getFeedBack().length() < 10) {
            T.showShort(activity, "请输入10-100个文字");
        } else {
            view.showLoading();
            // hideLoading sits in requestFinish, so neither outcome branch calls it, and a failure
            // only toasts.
            model.commitSuggest(activity, view.getFeedBack(), new OnRequestListener() {
                @Override
                public void requestSuccess(BaseResponseBean response) {
                    if (response.isSuccess()) {
                        T.showShort(activity, response.getMessage());
                        view.showSuccess();
                    } else {
                        T.showShort(activity, response.getMessage());
                    }
                }

                @Override
                public void requestFailed(String errorMsg) {
                    T.showShort(activity, errorMsg);
                }

                @Override
                public void requestFinish() {
                    view.hideLoading();
                }
            });
        }
    }
}
