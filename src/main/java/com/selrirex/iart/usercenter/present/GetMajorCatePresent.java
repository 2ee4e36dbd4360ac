/*
 * Fetches the major category list through CommonModel. It updates the stored copy and the view
 * only when the server data differs from the copy the caller passes in as oldData. Results that
 * are unchanged or empty are only logged.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.MajorCateInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.view.IGetMajorCateView;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

import java.util.List;

public class GetMajorCatePresent {
    private IGetMajorCateView view;
    private Activity activity;
    private CommonModel model = new CommonModel();

    public GetMajorCatePresent(IGetMajorCateView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * oldData must be non-null whenever the parsed list is non-empty, because equals is then
     * called on it. With an empty list the && short-circuits and oldData is not read.
     */
    public void getMajorCate(final String oldData) {
        view.showLoading();
        model.getMajorCate(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    List<MajorCateInfo> commerBean = response.parseList( MajorCateInfo.class);
                    int size = commerBean.size();
                    // The comparison uses the raw data string, which is the same form stored under
                    // sp_major_cate on the next line.
                    if (size != 0 && !oldData.equals(response.getData())) {
                        Logger.d("majorcate 有新数据");
                        SPUtils.put(activity, "sp_major_cate", response.getData());
                        view.showSuccess(commerBean);
                    } else {
                        Logger.d("majorcate 没有新数据");
                    }
                } else {
                    T.showShort(activity, response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
