/*
 * Fetches one afternoon-tea entry by its id through InformationModel and sends the result either
 * to the detail view or to a short toast on the given activity. Each presenter builds its own
 * model in the constructor. The listener handles each outcome: a successful response that parses
 * becomes a view update, while an unparsable body, a server error message or a request failure
 * each become a toast.
 */
package com.selrirex.iart.iarttea.present;

import android.app.Activity;

import com.selrirex.iart.iarttea.model.IartTeaDetailInfo;
import com.selrirex.iart.iarttea.view.IartTeaDetailView;
import com.selrirex.iart.model.InformationModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class IartTeaDetailPresent {

    private IartTeaDetailView view;
    private Activity activity;
    private InformationModel model;

    public IartTeaDetailPresent(IartTeaDetailView view, Activity activity) {
        this.model = new InformationModel();
        this.view = view;
        this.activity = activity;
    }

    /**
     * 获取下午茶详情信息
     * @param ceoId
     */
    public void getCEOAfternoonDetail(String ceoId){
        model.getCEOAfternoonDetail(activity, ceoId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                Logger.d(responseBean.toString());
                if (responseBean.isSuccess()) {
                    IartTeaDetailInfo iartTeaDetailInfo = responseBean.parseObject(IartTeaDetailInfo.class);
                    // A successful response can still fail to parse into IartTeaDetailInfo; then
                    // the view gets no call and the user sees a fixed toast instead.
                    if (iartTeaDetailInfo != null){
                        view.showInformationSuccess(iartTeaDetailInfo);
                    }else {
                        T.showShort(activity, "没有获取到相关内容");
                    }
                } else {
                    T.showShort(activity, responseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String response) {
                T.showShort(activity, response);
            }

            // The detail view has no loading state, so there is nothing to stop here.
            @Override
            public void requestFinish() {

            }
        });
    }
}
