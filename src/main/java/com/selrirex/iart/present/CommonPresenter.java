/*
 * Serves several unrelated screens, each bound through its own constructor. These are an ad list
 * for a CommonBeanView, guide images for a GuideView, a start image for a StateUpView, and app
 * configuration with no view. Each method works only on an instance built by the matching
 * constructor, because the other view fields stay null. The Activity-only constructor also leaves
 * model null and is the only one that sets tagModel. Configuration results are written to static
 * fields on UserInfo, so they are shared across the class rather than held by this presenter.
 */
package com.selrirex.iart.present;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.TagModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.AppInfo;
import com.selrirex.iart.model.info.ImageInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.ui.view.GuideView;
import com.selrirex.iart.ui.view.StateUpView;
import com.selrirex.iart.utils.T;

public class CommonPresenter {

    private Activity context;
    private CommonModel model;
    private CommonBeanView view;
    private GuideView guideView;
    private StateUpView stateUpView;
    /**
     * This stays null except in the Activity-only constructor, which in turn leaves model null, so
     * getConfList and the other methods need different instances.
     */
    private TagModel tagModel = null;

    public CommonPresenter(CommonBeanView present, Activity context) {
        this.model = new CommonModel();
        this.view = present;
        this.context = context;
    }

    public CommonPresenter(GuideView present, Activity context) {
        this.model = new CommonModel();
        this.guideView = present;
        this.context = context;
    }

    public CommonPresenter(StateUpView present, Activity context) {
        this.model = new CommonModel();
        this.stateUpView = present;
        this.context = context;
    }

    public CommonPresenter(Activity context) {
        this.tagModel = new TagModel();
        this.context = context;
    }

    public void getAdList(String type) {
        view.showLoading();
        model.getAdList(context, type, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    view.showSuccess(data);
                } else {
                    // A null or empty server message falls back to a fixed text, so the user
                    // always gets some message.
                    T.showShort(context, TextUtils.isEmpty(data.getMessage()) ? "获取广告失败" : data.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(context, error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    public void getGuideViewList() {
        guideView.showLoading();
        model.getGuideViewList(context, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    guideView.showSuccess(data.parseList(ImageInfo.class));
                } else {
                    // Server-side and transport failures both call showFailedError, so the view
                    // hears of a failure whatever its cause.
                    guideView.showFailedError();
                    T.showShort(context, TextUtils.isEmpty(data.getMessage()) ? "获取广告失败" : data.getMessage());

                }
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(context, error);
                guideView.showFailedError();
            }

            @Override
            public void requestFinish() {
                guideView.hideLoading();
            }
        });
    }

    public void getStartImg() {
        model.getStartImg(context, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                // This is the only callback here that checks data itself for null. A null payload
                // counts as a failure too, as does an unsuccessful response.
                if (data != null && data.isSuccess() && data.getData() != null) {
                    stateUpView.showSuccess(data.parseObject(ImageInfo.class));
                } else {
                    stateUpView.showFailedError();
                }
            }

            @Override
            public void requestFailed(String error) {
                stateUpView.showFailedError();
            }

            @Override
            public void requestFinish() {
                // showFinish is the view's end-of-request hook. It is kept apart from the
                // showSuccess and showFailedError calls above.
                stateUpView.showFinish();
            }
        });
    }

    public void getConfList() {
        tagModel.getConfList(context, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    AppInfo versionInfo = data.parseObject(AppInfo.class);
                    // Both URLs are copied only when parsing yields an object; otherwise the
                    // previous static values stay as they were.
                    if (versionInfo != null) {
                        UserInfo.protocol_url = versionInfo.protocol_url;
                        UserInfo.secret_url = versionInfo.secret_url;
                    }
                }
            }

            // Failures and completion are ignored, so a failed config fetch leaves the UserInfo
            // URLs unchanged and shows no message.
            @Override
            public void requestFailed(String error) {
            }

            @Override
            public void requestFinish() {
            }
        });

    }
}
