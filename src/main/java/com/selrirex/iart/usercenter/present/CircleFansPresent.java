/*
 * Fetches one page of a user's followers through UserModel and routes the parsed FansListBean to
 * an ICircleFansListView, with the same branch rules as the follow list. requestFinish calls
 * hideLoading after success or failure, though no showLoading is made here.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.bean.FansInfo;
import com.selrirex.iart.usercenter.bean.FansListBean;
import com.selrirex.iart.usercenter.view.ICircleFansListView;
import com.selrirex.iart.utils.DensityUtil;
import com.yolanda.nohttp.Logger;

import java.util.ArrayList;

public class CircleFansPresent {

    private ICircleFansListView view;
    private UserModel model;
    private Activity activity;

    public CircleFansPresent(ICircleFansListView attentionListView, Activity activity) {
        model = new UserModel();
        this.activity = activity;
        this.view = attentionListView;
    }

    public void getFansList(String userId, String page, final boolean isloadMore) {

        model.getFansList(activity, userId, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The full response is written to the nohttp debug log before parsing.
                Logger.d(bean.toString());
                if (bean.isSuccess()) {
                    FansListBean fansListBean = bean.parseObject(FansListBean.class);
                    ArrayList<FansInfo> messageInfos = fansListBean.list;
                    // size is the server's total follower count, not the length of this page's
                    // list.
                    int size = fansListBean.count;
                    int maxActivityPage = DensityUtil.getMaxPage(fansListBean.count, fansListBean.perpage);
                    // Example: count 0 with isloadMore false gives showEmpty; count 0 with
                    // isloadMore true calls nothing but hideLoading; any count above 0 shows the
                    // page.
                    if (size != 0 && !isloadMore) {
                        view.showSuccess(messageInfos, maxActivityPage, size);
                    } else if (size != 0 && isloadMore) {
                        view.showSuccess(messageInfos, maxActivityPage, size);
                    } else if (size == 0 && !isloadMore) {
                        view.showEmpty();
                    }
                } else {
                    // Server refusals and transport errors both reach showFailed with their
                    // message, without a toast.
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
