/*
 * Loads one page of praise details for a dynamic through CircleModel and turns the response into
 * view calls. The view receives either a list with its page count and total, an empty page, or a
 * failure message. hideLoading is called from requestFinish, and nothing here calls showLoading,
 * so callers must show their own loading state before calling getPraiseList.
 */
package com.selrirex.iart.artcircle.present;

import android.app.Activity;

import com.selrirex.iart.artcircle.bean.PraiseDetailInfo;
import com.selrirex.iart.artcircle.bean.PraiseListBean;
import com.selrirex.iart.artcircle.view.CirclePraiseView;
import com.selrirex.iart.model.CircleModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.DensityUtil;
import com.yolanda.nohttp.Logger;

import java.util.ArrayList;

public class CirclePraisePresent {

    private CircleModel model = new CircleModel();

    private CirclePraiseView view;

    private Activity activity;

    public CirclePraisePresent(CirclePraiseView view, Activity activity) {
        this.activity = activity;
        this.view = view;
    }

    public void getPraiseList(String dynamic_id, String page, final boolean isLoadMore) {
        model.getPraiseList(activity, dynamic_id, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                Logger.d(baseBean.toString());
                if (baseBean.isSuccess()) {
                    PraiseListBean praiseListBean = baseBean.parseObject(PraiseListBean.class);
                    ArrayList<PraiseDetailInfo> messageInfos = praiseListBean.list;
                    int size = praiseListBean.count;
                    // The total count and per-page size come from the response, and
                    // DensityUtil.getMaxPage turns them into the page limit passed to the view
                    // together with the total.
                    int maxActivityPage = DensityUtil.getMaxPage(praiseListBean.count, praiseListBean.perpage);
                    // Both non-empty branches make the same call. An empty result on a load-more
                    // request matches no branch, so the view gets no call here and only
                    // hideLoading follows.
                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage, size);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage, size);
                    } else if (size == 0 && !isLoadMore) {
                        //如果返回的数据为空显示缺席页面
                        view.showEmpty();
                    }
                } else {
                    view.showFailed(baseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String message) {
                view.showFailed(message);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
