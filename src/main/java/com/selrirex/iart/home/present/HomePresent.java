/*
 * Connects the home screen and the city-picker screen to HomeModel. Each public method starts one
 * request, and its listener parses the response, caches the raw data through SPUtils when it
 * differs from oldData, and pushes the result to a view. Server messages and transport errors are
 * shown as short toasts, and requestFinish hides the loading indicator in every case. Each
 * constructor sets only one of view and cityView, so getHomeInfo needs the IHomeView constructor
 * and getMainCity needs the IHomeCityView one.
 */
package com.selrirex.iart.home.present;

import android.app.Activity;

import com.selrirex.iart.config.Constants;
import com.selrirex.iart.home.model.HomeBean;
import com.selrirex.iart.home.model.HomeCityInfo;
import com.selrirex.iart.home.model.HomeModel;
import com.selrirex.iart.home.view.IHomeCityView;
import com.selrirex.iart.home.view.IHomeView;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

import java.util.List;

public class HomePresent {

    private Activity activity;
    private IHomeView view;
    private IHomeCityView cityView;
    private HomeModel model = new HomeModel();
    /**
     * Raw response text the caller already has; a response whose data equals it counts as not new
     * and is not cached again.
     */
    private String oldData;

    public HomePresent(IHomeView view, Activity activity, String oldData) {
        this.view = view;
        this.activity = activity;
        this.oldData = oldData;
    }

    public HomePresent(IHomeCityView cityView, Activity activity, String oldData) {
        this.cityView = cityView;
        this.activity = activity;
        this.oldData = oldData;
    }

    /**
     * Does not show loading itself, but requestFinish still calls view.hideLoading.
     */
    public void getHomeInfo(String cityId) {
        model.getHomeIndex(activity, cityId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Logger.d(bean.toString());
                if (bean.isSuccess()) {
                    HomeBean infoBean = bean.parseObject(HomeBean.class);
                    // Data counts as new only when the bean parsed and the data differs from
                    // oldData.
                    if (infoBean != null && !oldData.equals(bean.getData())) {
                        Logger.d("hone 有新数据");
                        // The home payload is cached under home_info only when Constants.city_id
                        // is "822"; for other cities new data is shown but not stored.
                        if (Constants.city_id.equals("822")) {
                            SPUtils.put(activity, "home_info", bean.getData());
                        }
                    } else {
                        Logger.d("hone 没有新数据");
                    }
                    // Runs for every successful response, new or not, so the view gets a null bean
                    // whenever parseObject returns null.
                    view.showHomeInfoSuccess(infoBean);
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

    public void getMainCity() {
        cityView.showLoading();
        model.getMainCityList(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Logger.d(bean.toString());
                if (bean.isSuccess()) {
                    List<HomeCityInfo> cityInfos = bean.parseList(HomeCityInfo.class);
                    // Unlike the home path, the list is shown only when it is new, so unchanged
                    // data leaves whatever the view already displays, such as its cached list.
                    if (cityInfos != null && !oldData.equals(bean.getData())) {
                        Logger.d("honeCity 有新数据");
                        SPUtils.put(activity, "home_city", bean.getData());
                        cityView.showCityList(cityInfos);
                    } else {
                        Logger.d("honeCity 没有新数据");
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
                cityView.hideLoading();
            }
        });
    }
}
