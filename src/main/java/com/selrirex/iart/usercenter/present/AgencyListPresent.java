/*
 * Loads the agency list page by page and searches agencies by name, passing UserModel results to
 * an IAgencySelcetView. Each request calls showLoading first, and the requestFinish callback
 * closes it. On a refresh, the raw response data is compared with the oldData string given to the
 * constructor. Only when the two differ is the data cached under "sp_agency_select" with SPUtils
 * and shown. Load-more pages are shown whenever the total count is nonzero, and server errors or
 * failed requests show a short toast.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.find.model.AgencyListBean;
import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.view.IAgencySelcetView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

import java.util.List;

public class AgencyListPresent {

    private IAgencySelcetView view;
    private UserModel model = new UserModel();
    /**
     * Raw data string from an earlier list response, used only to detect an unchanged refresh.
     * This class never reassigns it after construction, so every refresh by one instance compares
     * against the constructor's value.
     */
    private String oldData;
    private Activity activity;

    public AgencyListPresent(IAgencySelcetView view, Activity activity, String oldData) {
        this.view = view;
        this.activity = activity;
        this.oldData=oldData;
    }
    /**
     * 获取机构列表
     */
    public void getAgencyList(String page, final boolean isLoadMore) {
        view.showLoading();
        // The page string goes to the model unchanged, and isLoadMore decides which branch below
        // handles the reply.
        model.getAgencyList(activity, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    AgencyListBean courseBean = bean.parseObject(AgencyListBean.class);
                    List<AgencyBean> messageInfos = courseBean.list;
                    // size is the total count reported by the server, not the length of the
                    // returned list.
                    int size = courseBean.count;
                    int maxActivityPage= DensityUtil.getMaxPage(courseBean.count,courseBean.perpage);
                    // Refresh with a nonzero count and changed data caches the data and shows it.
                    // Load-more with a nonzero count only shows it. Every other case only writes a
                    // log line and never reaches the view, including a zero count and a refresh
                    // whose data equals oldData.
                    if (size!=0&&!isLoadMore&&!oldData.equals(bean.getData())){
                        //刷新，且不完全相同
                        Logger.d("agencyselect 有新数据");
                        SPUtils.put(activity,"sp_agency_select",bean.getData());
                        view.showSuccess(messageInfos, maxActivityPage);
                    }
                    else if (size!=0&&isLoadMore){
                        //加载更多
                        view.showSuccess(messageInfos, maxActivityPage);
                    }else {
                        Logger.d("agencyselect 没有新数据");
                    }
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
                // Loading is closed here rather than in the success or failure branches, so
                // neither branch has to close it.
                view.hideLoading();
            }

        });

    }
    /**
     * 搜索机构
     */
    public void searchAgency(String content) {
        view.showLoading();
        model.getListByName(activity, content, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    List<AgencyBean> messageInfos = bean.parseList(AgencyBean.class);
                    // Only a null list counts as "not found". An empty but non-null list still
                    // goes to showSearchSuccess.
                    if (messageInfos!=null){
                        view.showSearchSuccess(messageInfos);
                    }else {
                        T.showShort(activity,"没有找到相应机构");
                    }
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
                view.hideLoading();
            }

        });

    }
}
