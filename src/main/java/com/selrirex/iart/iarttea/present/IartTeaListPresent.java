/*
 * Loads one page of the afternoon-tea list through InformationModel and turns the response into
 * rows plus a page count for IartTeaListView. The caller passes the page number and whether the
 * request appends (load more) or replaces (refresh). Only a replacing load with entries puts the
 * top entry first and stores the raw response data under the "iart_tea_sp" preference key, which
 * the activity reads back as its cache on its next start. requestFinish hides the view's loading
 * state, and it is the only place this presenter does so.
 */
package com.selrirex.iart.iarttea.present;

import android.app.Activity;

import com.selrirex.iart.iarttea.model.IartTeaBean;
import com.selrirex.iart.iarttea.model.IartTeaInfo;
import com.selrirex.iart.iarttea.view.IartTeaListView;
import com.selrirex.iart.model.InformationModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

import java.util.ArrayList;

public class IartTeaListPresent {

    private IartTeaListView view;
    private Activity activity;
    private InformationModel model;

    public IartTeaListPresent(IartTeaListView view, Activity activity) {
        this.model = new InformationModel();
        this.view = view;
        this.activity = activity;
    }

    /**
     * 获取指定页的下午茶列表
     */
    public void getIartTeaList(String currentPage, final boolean isLoadMore, final String oldData){

        model.getIartTeaList(activity, currentPage, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                Logger.d(responseBean.toString());
                if (responseBean.isSuccess()) {
                    IartTeaBean informationList = responseBean.parseObject(IartTeaBean.class);
                    // A body that does not parse ends the callback quietly, with neither a toast
                    // nor a view update.
                    if (informationList == null) {
                        return;
                    }

                    // maxPage is count divided by perpage, rounded up: count 25 with perpage 10
                    // gives 25 % 10 = 5, so 25 / 10 + 1 = 3 pages, while count 20 gives exactly 2.
                    int maxPage = 0;
                    int imageSize = informationList.getCount();
                    if (informationList.getCount() % informationList.getPerpage() == 0) {
                        maxPage = informationList.getCount() / informationList.getPerpage();
                    } else {
                        maxPage = informationList.getCount() / informationList.getPerpage() + 1;
                    }

                    // A first-page load always reaches the view (it carries the page count). The
                    // top entry goes first so that the adapter's position 0 shows it as the
                    // header. The new raw data then replaces the cache.
                    if (imageSize !=0 && !isLoadMore){
                        Logger.d("information 有新数据");
                        ArrayList<IartTeaInfo> listTop = new ArrayList<IartTeaInfo>();
                        listTop.add(informationList.getTopList());
                        listTop.addAll(informationList.getList());
                        SPUtils.put(activity, "iart_tea_sp", responseBean.getData());
                        view.showInformationSuccess(listTop, maxPage);
                    }else if (imageSize !=0 && isLoadMore){
                        // Load-more pages are passed on without the top entry, because the first
                        // load already put it at position 0.
                        view.showInformationSuccess(informationList.getList(), maxPage);
                    }else {
                        Logger.d("information 没有新数据");
                    }
                } else {
                    T.showShort(activity, responseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String response) {
                T.showShort(activity, response);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

}
