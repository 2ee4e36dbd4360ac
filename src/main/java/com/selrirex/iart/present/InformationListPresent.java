/*
 * Loads pages of activities through InformationModel and drives InformationListView through
 * loading, content, empty and error states. Its listener hides loading exactly once, before any
 * state change, whichever of success, failure or finish arrives first. A non-empty first page
 * loaded with isSave is stored only when its raw data differs from oldData, which is then updated
 * so an identical later reply is not written again.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.campaign.model.ActivityListBean;
import com.selrirex.iart.model.InformationModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.InformationListView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;

/**
 * Pages of activities of the current city; the first page of the all-categories list is cached
 * under "information_sp" when it differs from the cached one.
 */
public class InformationListPresent {
    private InformationModel model;
    private InformationListView view;
    private Activity activity;
    /**
     * Last first-page data string stored or passed in; each new first page is compared with it to
     * skip rewriting unchanged data.
     */
    private String oldData;

    public InformationListPresent(InformationListView view, Activity activity, String oldData) {
        this.model = new InformationModel();
        this.view = view;
        this.activity = activity;
        this.oldData = oldData;
    }

    public void getActivityList(String page, String cateId, final boolean isLoadMore, final boolean isSave) {
        view.showLoading();
        model.getActivityList(activity, page, cateId, new OnRequestListener() {
            // Guards finish so hideLoading runs at most once per request, though success or
            // failure and then requestFinish each call it.
            private boolean done;

            // The view's hideLoading shows the content layout, so it runs before an empty or
            // error state is shown, not after it.
            private void finish() {
                if (!done) {
                    done = true;
                    view.hideLoading();
                }
            }

            @Override
            public void requestSuccess(BaseResponseBean data) {
                finish();
                if (!data.isSuccess()) {
                    requestFailed(data.getMessage());
                    return;
                }
                ActivityListBean bean = data.parseObject(ActivityListBean.class);
                // A count of 0 is treated as empty even if list has entries; on load-more nothing
                // changes, so the items shown stay.
                if (bean == null || bean.getList() == null || bean.getCount() == 0) {
                    if (!isLoadMore) {
                        view.showEmpty();
                    }
                    return;
                }
                // Stored only after the empty check, so an empty reply never replaces the stored
                // page; a first page equal to oldData is shown but not rewritten.
                if (!isLoadMore && isSave && !data.getData().equals(oldData)) {
                    SPUtils.put(activity, "information_sp", data.getData());
                    oldData = data.getData();
                }
                // The view gets this page's items and a page count from DensityUtil.getMaxPage
                // over count and perpage.
                view.showInformationSuccess(bean.getList(), DensityUtil.getMaxPage(bean.getCount(), bean.getPerpage()));
            }

            @Override
            public void requestFailed(String error) {
                finish();
                // A load-more failure keeps the list and only reports the message; a first-page
                // failure shows the error state.
                if (isLoadMore) {
                    T.showShort(activity, error);
                } else {
                    view.showFailedError(error);
                }
            }

            @Override
            public void requestFinish() {
                finish();
            }
        });
    }
}
