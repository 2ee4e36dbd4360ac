/*
 * Loads the current user's collection page by page through UserModel and reports to an
 * ICollectView, showing loading before the request and hiding it in requestFinish.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.CollectBean;
import com.selrirex.iart.usercenter.model.CollectInfo;
import com.selrirex.iart.usercenter.view.ICollectView;
import com.selrirex.iart.utils.DensityUtil;

import java.util.ArrayList;

public class CollectListPresent {

    private ICollectView view;
    private UserModel model;
    private Activity activity;

    public CollectListPresent(ICollectView view, Activity activity) {
        model = new UserModel();
        this.view = view;
        this.activity = activity;
    }

    /**
     * page is passed to the model as given; isLoadMore only matters when the total is zero.
     */
    public void getMyCollectList(String page, final boolean isLoadMore) {
        view.showLoading();
        model.getMyCollectList(activity, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    CollectBean courseBean = bean.parseObject(CollectBean.class);
                    ArrayList<CollectInfo> messageInfos = courseBean.list;
                    // size is the total count across pages. The view gets the page list and the
                    // page count derived from count and perpage, but not the total itself.
                    int size = courseBean.count;
                    int maxActivityPage = DensityUtil.getMaxPage(courseBean.count, courseBean.perpage);
                    // A nonzero total always shows the page. A zero total shows the empty state on
                    // a first load only, while an empty load-more changes nothing but the loading
                    // state.
                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        view.showEmpty();
                    }
                } else {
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
