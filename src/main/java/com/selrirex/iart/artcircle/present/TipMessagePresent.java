/*
 * Loads the message variant of the dynamic notice list through PointsModelImp and shows it on
 * ITipMessageView, parsing the response into MessageCircleBean entries. getMessagelist calls
 * showLoading before sending, and requestFinish calls hideLoading. A non-empty list goes to
 * showSuccess and an empty one to showEmpty. An unsuccessful response or a network failure goes to
 * both a short toast and showFailed.
 */
package com.selrirex.iart.artcircle.present;

import android.app.Activity;

import com.selrirex.iart.artcircle.model.PointsModel;
import com.selrirex.iart.artcircle.model.imp.PointsModelImp;
import com.selrirex.iart.artcircle.view.ITipMessageView;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.MessageCircleBean;
import com.selrirex.iart.usercenter.model.NotCircleMessageInfo;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;

public class TipMessagePresent {
    /**
     * These public fields are set once in the constructor, which creates a PointsModelImp whose
     * getMessagelist sends type 1.
     */
    public PointsModel model;
    public Activity activity;
    public ITipMessageView view;
    public TipMessagePresent(ITipMessageView view, Activity activity){
        this.activity = activity;
        this.view = view;
        this.model = new PointsModelImp();
    }
    public void getMessagelist(){
        view.showLoading();
        model.getMessagelist(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                if (baseBean.isSuccess()){
                    MessageCircleBean messageBean = baseBean.parseObject(MessageCircleBean.class);
                    ArrayList<NotCircleMessageInfo> messageInfos = messageBean.list;
                    // Emptiness is judged by the length of the returned list rather than a server
                    // count, and the whole list is requested at once with no page parameter.
                    int size = messageInfos.size();
                    if (size != 0) {
                        view.showSuccess(messageInfos);
                    } else if (size == 0) {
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
                T.showShort(activity,message);
                view.showFailed(message);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
