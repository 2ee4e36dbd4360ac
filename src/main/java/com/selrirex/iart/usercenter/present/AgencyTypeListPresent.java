/*
 * Loads the list of agency types from UserModel and passes it to an IAgencyTypeView between
 * showLoading and hideLoading. A non-empty reply is cached as raw data under
 * "sp_agency_type_select" with SPUtils, then shown. An empty reply or server error only shows a
 * toast.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.AgencyTypeBean;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.view.IAgencyTypeView;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;

import java.util.List;

public class AgencyTypeListPresent {
    private IAgencyTypeView view;
    private UserModel model = new UserModel();
    private Activity activity;

    public AgencyTypeListPresent(IAgencyTypeView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }
    /**
     * 获取机构类型列表
     *
     */
    public void getAgencyTypeList() {
        view.showLoading();
        model.getagencyType(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    List<AgencyTypeBean> courseBean = bean.parseList(AgencyTypeBean.class);
                   // An empty list is treated as a failure: nothing is cached and the view is not
                   // updated, so any earlier cached value under this key is kept.
                   if (courseBean.size()!=0){
                       SPUtils.put(activity,"sp_agency_type_select",bean.getData());
                       view.showSuccess(courseBean);
                   }else {
                       T.showShort(activity,"获取机构类型失败");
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
                // Runs once the request completes, closing the loading state opened at the start
                // of getAgencyTypeList.
                view.hideLoading();
            }

        });

    }
}
