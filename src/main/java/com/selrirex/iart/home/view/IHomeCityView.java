/*
 * Callbacks a city screen implements to show loading and a list of cities.
 */
package com.selrirex.iart.home.view;

import com.selrirex.iart.home.model.HomeCityInfo;

import java.util.List;

public interface IHomeCityView {
    void showLoading();

    void showCityList(List<HomeCityInfo> cityList);

    void hideLoading();
}
