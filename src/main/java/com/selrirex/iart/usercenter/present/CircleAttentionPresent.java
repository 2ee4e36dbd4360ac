/*
 * Fetches one page of the accounts a user follows through UserModel and routes the parsed
 * AttentionListBean to an ICircleAttentionListView. No loading indicator is shown here, but
 * requestFinish still calls hideLoading after success or failure.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.bean.AttentionInfo;
import com.selrirex.iart.usercenter.bean.AttentionListBean;
import com.selrirex.iart.usercenter.view.ICircleAttentionListView;
import com.selrirex.iart.utils.DensityUtil;
import com.yolanda.nohttp.Logger;

import java.util.ArrayList;

public class CircleAttentionPresent {

    private ICircleAttentionListView view;
    private UserModel model;
    private Activity activity;

    public CircleAttentionPresent(ICircleAttentionListView attentionListView, Activity activity) {
        model = new UserModel();
        this.activity = activity;
        this.view = attentionListView;
    }

    /**
     * userId selects whose list is read; page is passed on as given.
     */
    public void getAttentionList(String userId, String page, final boolean isloadMore) {

        model.getAttentionList(activity, userId, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Writes the whole response to the nohttp debug log before parsing.
                Logger.d(bean.toString());
                if (bean.isSuccess()) {
                    AttentionListBean attentionListBean = bean.parseObject(AttentionListBean.class);
                    ArrayList<AttentionInfo> messageInfos = attentionListBean.list;
                    int size = attentionListBean.count;
                    int maxActivityPage = DensityUtil.getMaxPage(attentionListBean.count, attentionListBean.perpage);
                    // A nonzero total count shows the page on both first loads and load-more. A
                    // zero total calls showEmpty only on a first load; on load-more nothing is
                    // called besides hideLoading. maxActivityPage comes from count and perpage and
                    // is handed on with each page.
                    if (size != 0 && !isloadMore) {
                        view.showSuccess(messageInfos, maxActivityPage, size);
                    } else if (size != 0 && isloadMore) {
                        view.showSuccess(messageInfos, maxActivityPage, size);
                    } else if (size == 0 && !isloadMore) {
                        view.showEmpty();
                    }
                } else {
                    // Errors go to showFailed only; this presenter shows no toast.
                    view.showFailed(bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                view.showFailed(error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
