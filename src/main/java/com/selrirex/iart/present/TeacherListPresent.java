/*
 * Loads one page of the teacher list through TagModel and tells the view which state to show: the
 * page's list with page count and total, an empty state, or an error message.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.TagModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.SelectTeacherListBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.TeacherListView;
import com.selrirex.iart.utils.DensityUtil;

public class TeacherListPresent {

    private TagModel model = null;
    private TeacherListView view = null;
    private Activity activity = null;

    public TeacherListPresent(TeacherListView view, Activity activity) {
        model = new TagModel();
        this.view = view;
        this.activity = activity;
    }

    /**
     * page is passed to the model as a string; isLoadMore tells a first load from an appended
     * page.
     */
    public void getTeacherList(String page, boolean isLoadMore) {
        view.showLoading();
        model.getTeacherList(activity, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    SelectTeacherListBean infos = bean.parseObject(SelectTeacherListBean.class);
                    // size is the server's total count, not the length of the returned list.
                    int size = infos.count;
                    // The last page number is derived from the total count and page size by
                    // DensityUtil.getMaxPage.
                    int maxActivityPage = DensityUtil.getMaxPage(infos.count, infos.perpage);
                    // Both non-empty branches make the same call; with a count of 0, a first load
                    // shows the empty state while a load-more call reaches no view method, leaving
                    // the shown list unchanged.
                    if(size!=0&&!isLoadMore){
                        view.showInformationSuccess(infos.list,maxActivityPage,size);
                    }else if(size!=0&&isLoadMore){
                        view.showInformationSuccess(infos.list,maxActivityPage,size);
                    }else if(size==0&&!isLoadMore){
                        view.showEmpty();
                    }
                } else {
                    // Server failures and transport errors both go to showFailedError.
                    view.showFailedError(bean.getMessage());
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

}
