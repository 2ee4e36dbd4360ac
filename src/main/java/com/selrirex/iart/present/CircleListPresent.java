/*
 * Presents circle lists for two different screens. One constructor binds a CircleListView for the
 * paged list and for deletion; the other binds a CircleSquareListView for the square list. The
 * other view field stays null, so only the methods that match the constructor can be used. Each
 * method sends one CircleModel request and routes the listener's callbacks to the bound view.
 * getICircleList also works out the page count and may store the raw first-page data through
 * SPUtils.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.artcircle.bean.CircleSquareBean;
import com.selrirex.iart.artcircle.view.CircleSquareListView;
import com.selrirex.iart.model.CircleModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.CircleBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CircleListView;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class CircleListPresent {
    private CircleModel model;
    private Activity activity;
    private CircleListView view;
    private CircleSquareListView squareListView;

    /**
     * getICircleList and dropCircle need the view set by this constructor.
     */
    public CircleListPresent(CircleListView view, Activity act) {
        model = new CircleModel();
        this.view = view;
        this.activity = act;
    }
    public CircleListPresent(CircleSquareListView view, Activity act) {
        model = new CircleModel();
        this.squareListView = view;
        this.activity = act;
    }

    /**
     * @param page   ：页数
     * @param tag_id :   标签id
     * @param is_hot ：是否是热点
     */
    public void getICircleList(String page, String tag_id, String is_hot, final boolean isLoadMore, final boolean isSave) {
        // isLoadMore and isSave are final so that the anonymous listener can read them after this
        // method returns.
        model.getCircleList(activity, page, tag_id, is_hot, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                // A response with null data gets no view call at all, not even an error, and
                // requestFinish is left to clear loading.
                if (data.getData()!= null) {
                    Logger.d("getICircleList" + data.getData());
                    if (data.isSuccess()) {
                        CircleBean circleBean = data.parseObject(CircleBean.class);
                        int i;
                        // The page count is count divided by perpage, rounded up. For example,
                        // count 45 and perpage 20 give 45 % 20 = 5, so 45 / 20 + 1 = 3. Count 40
                        // gives exactly 2, and count 0 gives 0. A perpage of 0 throws
                        // ArithmeticException.
                        if (circleBean.getCount() % circleBean.getPerpage() == 0) {
                            i = circleBean.getCount() / circleBean.getPerpage();
                        } else {
                            i = circleBean.getCount() / circleBean.getPerpage() + 1;
                        }
                        // Only a first load with isSave set is stored, never a load-more page. It
                        // goes under the key circle_info as the raw response data.
                        if (!isLoadMore && isSave) {
                            SPUtils.put(activity, "circle_info", data.getData());
                        }
                        view.showInformationSuccess(circleBean.getList(), i, circleBean.is_perfect);
                    } else {
                        view.showFailedError(data.getMessage());
                    }
                }
            }

            @Override
            public void requestFailed(String error) {
                view.showFailedError(error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
    public void getCircleSquareList() {
        // The loading state is shown before the request, and requestFinish hides it again.
        squareListView.showLoading();
        model.getCircleSquareList(activity, new OnRequestListener() {

            @Override
            public void requestFinish() {
                squareListView.hideLoading();
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
            }

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.getData() != null) {
                    if (data.isSuccess()) {
                        CircleSquareBean circleBean = data.parseObject(CircleSquareBean.class);
                        squareListView.showListSuccess(circleBean);
                    } else {
                        T.showShort(activity, data.getMessage());
                    }
                }
            }
        });
    }
    public void dropCircle(String dynamic_id) {
        // This uses the CircleListView, so it needs the first constructor; the square-list
        // constructor leaves view null.
        view.showLoading();
        model.deleteDynamic(activity, dynamic_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    view.showDelSuccess();
                } else {
                    T.showShort(activity, data.getMessage());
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
