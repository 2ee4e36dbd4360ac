/*
 * Loads one page of related users through NoticeModelImp and maps the response to INoticeView. The
 * view receives the parsed list with its page count, an empty page when a first load returns
 * nothing, or a failure. A failure is shown both as a short toast and through the view.
 * hideLoading is called from requestFinish, while showing the loading state is left to the caller.
 */
package com.selrirex.iart.artcircle.present;

import android.app.Activity;

import com.selrirex.iart.artcircle.model.NoticeModel;
import com.selrirex.iart.artcircle.model.NoticeUserBean;
import com.selrirex.iart.artcircle.model.NoticeUserInfo;
import com.selrirex.iart.artcircle.model.imp.NoticeModelImp;
import com.selrirex.iart.artcircle.view.INoticeView;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;

public class NoticePresent {

    private NoticeModel model = new NoticeModelImp();

    private Activity activity;

    private INoticeView view;


    public NoticePresent(Activity activity, INoticeView view) {
        this.activity = activity;
        this.view = view;
    }

    public void getNoticeList(String page,final boolean isLoadMore) {

        model.getNoticeList(activity,page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                if (baseBean.isSuccess()){
                    NoticeUserInfo messageBean = baseBean.parseObject(NoticeUserInfo.class);
                    ArrayList<NoticeUserBean> messageInfos = messageBean.list;
                    int size = messageBean.count;
                    // DensityUtil.getMaxPage derives the page count from count and perpage. Here
                    // size is the server's total count, not the length of this page's list.
                    int maxActivityPage = DensityUtil.getMaxPage(messageBean.count, messageBean.perpage);
                    // When the count is zero on a load-more request no branch matches, so nothing
                    // is shown apart from the later hideLoading.
                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        //如果返回的数据为空显示缺席页面
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, baseBean.getMessage());
                    view.showFailed(baseBean.getMessage());
                }

            }

            @Override
            public void requestFailed(String message) {
                T.showShort(activity, message);
                view.showFailed(message);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
