/*
 * Presents class notices fetched through UserModel to an INotClassMessageView: a paged list, a
 * single notice's detail, deletion, and a status update. Each request method except
 * updateNoticeStatus first shows a loading indicator on the view. It then hands UserModel an
 * anonymous OnRequestListener whose requestFinish hides that indicator again. Server-side failures
 * and transport errors are both toasted through T, and list and detail failures also reach
 * view.showFailed. Only updateNoticeStatus leaves the view untouched, so every other method needs
 * the two-argument constructor.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.MessageClassBean;
import com.selrirex.iart.usercenter.model.NotClassMessageInfo;
import com.selrirex.iart.usercenter.view.INotClassMessageView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;

public class NotClassMessagePresent {

    /**
     * A single UserModel serves every request from this presenter, with the activity as its
     * context.
     */
    private UserModel model = new UserModel();

    private INotClassMessageView view;
    private Activity activity;

    public NotClassMessagePresent(INotClassMessageView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Sets only the activity; the view stays null, so only updateNoticeStatus works on an instance
     * built this way.
     */
    public NotClassMessagePresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * The page number goes to the model as a string; isLoadMore only decides what happens when the
     * server reports no notices.
     */
    public void getMyClassNoticeList(String page, final boolean isLoadMore) {
        view.showLoading();

        model.getMyClassNoticeList(activity, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {

                if (bean.isSuccess()) {
                    MessageClassBean messageBean = bean.parseObject(MessageClassBean.class);
                    ArrayList<NotClassMessageInfo> messageInfos = messageBean.list;
                    int size = messageBean.count;
                    // The total count and the per-page size from the response give the page total
                    // that is handed to the view along with this page's list.
                    int maxActivityPage = DensityUtil.getMaxPage(messageBean.count, messageBean.perpage);
                    // The branches test the total count, not the list length. A nonzero count
                    // shows the list whether loading more or not. A count of 0 on a first load
                    // shows the empty state. A count of 0 with isLoadMore true calls no view
                    // method here, so the view only gets hideLoading from requestFinish.
                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos,maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos,maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        view.showEmpty();
                    }

                } else {
                    // The server's own message is both toasted and passed to the view, so a first
                    // load and a load-more fail the same way.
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

                // Loading is hidden only in this callback, not in the success or failure branches.
                view.hideLoading();
            }
        });
    }

    /**
     * The whole response payload is parsed as one NotClassMessageInfo and passed straight to
     * showClassSuccess.
     */
    public void getMyClassNoticeDetail(String sys_class_id) {
        view.showLoading();

        model.getMyClassNoticeDetail(activity, sys_class_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {

                if (bean.isSuccess()) {
                    NotClassMessageInfo classMsg = bean.parseObject(NotClassMessageInfo.class);
                    view.showClassSuccess(classMsg);
                } else {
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

    public void deleteNot(String id) {
        // Deletion uses its own loading pair (showDeleteLoading/hideDeleteLoading), separate from
        // the list's loading state.
        view.showDeleteLoading();
        model.delUserNotice(activity, id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // On any failure, deletion only toasts; showFailed is not called, so the view
                // keeps its current content.
                if (bean.isSuccess()) {
                    T.showShort(activity, "消息已删除");
                    view.showDeleteSuccess();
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

                view.hideDeleteLoading();
            }
        });
    }

    //更新状态
    public void updateNoticeStatus(String id){
        // All three callbacks are empty, so the result and any error are never shown, and no view
        // method is called.
        model.updateNoticeStatus(activity, id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
            }

            @Override
            public void requestFailed(String error) {
            }

            @Override
            public void requestFinish() {
            }
        });
    }

}
