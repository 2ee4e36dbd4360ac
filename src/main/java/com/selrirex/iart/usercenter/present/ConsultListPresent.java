/*
 * Loads the paged list of private conversations for an IConsultView through UserModel, showing
 * loading before the request and hiding it in requestFinish.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.ConsultBean;
import com.selrirex.iart.usercenter.model.ConsultInfo;
import com.selrirex.iart.usercenter.view.IConsultView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;

public class ConsultListPresent {

    private UserModel model;
    private IConsultView view;
    private Activity activity;


    public ConsultListPresent(IConsultView view, Activity activity) {
        model = new UserModel();
        this.view = view;
        this.activity = activity;
    }

    public void getUserMsgList(String page, boolean isLoadMore) {

        view.showLoading();
        model.getUserMsgList(activity, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    ConsultBean consultBean = bean.parseObject(ConsultBean.class);
                    ArrayList<ConsultInfo> messageInfos = consultBean.list;
                    int size = consultBean.count;
                    // maxActivityPage is derived from the server's count and perpage and passed
                    // with the page list; the total itself is not handed to the view.
                    int maxActivityPage = DensityUtil.getMaxPage(consultBean.count, consultBean.perpage);

                    // Any nonzero total shows the page. A zero total shows the empty state only on
                    // a first load, and an empty load-more updates nothing but the loading state.
                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, bean.getMessage());
                    view.showFailed(bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                // A transport failure is only toasted and the view gets no showFailed, unlike a
                // server refusal above, which does both.
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });


    }
}
