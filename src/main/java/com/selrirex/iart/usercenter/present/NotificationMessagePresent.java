/*
 * Presents system notifications from UserModel to an INotificationMessageView: a paged list,
 * deletion and a status update, plus a class-notice list. Each request method except
 * updateNoticeStatus shows loading on the view first. It passes an anonymous OnRequestListener,
 * whose requestFinish hides the indicator again. getMyClassNoticeList splits its output: list and
 * empty results go to classView, while failures and loading go to view. Errors from the server and
 * from transport are toasted through T, and list failures also reach showFailed.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.MessageBean;
import com.selrirex.iart.usercenter.model.MessageClassBean;
import com.selrirex.iart.usercenter.model.NotClassMessageInfo;
import com.selrirex.iart.usercenter.model.NotificationMessageInfo;
import com.selrirex.iart.usercenter.view.INotClassMessageView;
import com.selrirex.iart.usercenter.view.INotificationMessageView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;

/**
 * 系统通知
 */
public class NotificationMessagePresent {

    private UserModel model = new UserModel();

    /**
     * Receives loading, failure and delete callbacks from every request method except
     * updateNoticeStatus, including getMyClassNoticeList.
     */
    private INotificationMessageView view;
    private Activity activity;
    /**
     * Receives only the success and empty results of getMyClassNoticeList.
     */
    private INotClassMessageView classView;

    public NotificationMessagePresent(INotificationMessageView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public NotificationMessagePresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * Parses the response as a MessageBean, the system-notice counterpart of the class-notice
     * list.
     */
    public void getMySysNoticeList(String page, final boolean isLoadMore) {

        view.showLoading();
        model.getMySysNoticeList(activity, page, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    MessageBean messageBean = bean.parseObject(MessageBean.class);
                    ArrayList<NotificationMessageInfo> messageInfos = messageBean.list;
                    int size = messageBean.count;
                    int maxActivityPage = DensityUtil.getMaxPage(messageBean.count, messageBean.perpage);
                    // Branching uses the total count. For example, count 0 with isLoadMore false
                    // gives showEmpty. Count 0 with isLoadMore true triggers no call here, leaving
                    // only hideLoading.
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
     * Follows the same paging rules as getMySysNoticeList, but parses MessageClassBean and
     * delivers its rows to classView.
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
                    int maxActivityPage = DensityUtil.getMaxPage(messageBean.count, messageBean.perpage);
                    if (size != 0 && !isLoadMore) {
                        // Results go to classView, while the loading indicator shown on view above
                        // is hidden on view in requestFinish.
                        classView.showSuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        classView.showSuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        classView.showEmpty();
                    }

                } else {
                    T.showShort(activity, bean.getMessage());
                    // Failures are reported on view, not classView, even though this is a
                    // class-notice request.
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

    //删除消息
    public void deleteNot(String id) {
        // Uses the delete-specific loading pair, so the list's loading state is untouched.
        view.showDeleteLoading();
        model.delUserNotice(activity, id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Failures only toast; showFailed is not called for deletion.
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
        // All callbacks are empty: the outcome is neither toasted nor shown, and no view is
        // needed.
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
