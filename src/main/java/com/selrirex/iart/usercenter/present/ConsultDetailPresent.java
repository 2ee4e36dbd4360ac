/*
 * Drives a private conversation: getUserMsgDetail pages through the messages exchanged with one
 * user, and sendUserMsg posts a new one, both through UserModel. The two requests use separate
 * loading states on IConsultDetailView, showLoading/hideLoading for the list and
 * showSendLoading/hideSendLoading for sending, so finishing one does not hide the other's
 * indicator.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.ConsultBean;
import com.selrirex.iart.usercenter.model.ConsultInfo;
import com.selrirex.iart.usercenter.view.IConsultDetailView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;

public class ConsultDetailPresent {

    private UserModel model;
    private IConsultDetailView view;
    private Activity activity;

    public ConsultDetailPresent(IConsultDetailView view, Activity activity) {
        model = new UserModel();
        this.view = view;
        this.activity = activity;
    }

    /**
     * toUserId and type pick the conversation. A nonzero total sends the page to showSuccess, and
     * a zero total calls showEmpty only when isLoadMore is false.
     */
    public void getUserMsgDetail(String page, String toUserId, String type, boolean isLoadMore) {

        view.showLoading();
        // 获取私聊详情
        model.getUserMsgDetail(activity, page, toUserId, type, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    ConsultBean consultBean = bean.parseObject(ConsultBean.class);
                    ArrayList<ConsultInfo> messageInfos = consultBean.list;
                    int size = consultBean.count;
                    int maxActivityPage = DensityUtil.getMaxPage(consultBean.count, consultBean.perpage);

                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        view.showEmpty();
                    }
                } else {
                    // Refusals and transport errors are both toasted and passed to showFailed.
                    T.showShort(activity, bean.getMessage());
                    view.showFailed(bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
                view.showFailed(error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });


    }

    /**
     * On success only showSendMsgSuccess is called, with no message data from the reply; failures
     * are only toasted.
     */
    public void sendUserMsg(String content, String type, String toUserId) {
        view.showSendLoading();
        // The argument order differs from this method's own: toUserId, type, an empty string, then
        // content.
        model.sendUserMsg(activity, toUserId, type, "", content, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    view.showSendMsgSuccess();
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
                view.hideSendLoading();
            }
        });
    }
}
