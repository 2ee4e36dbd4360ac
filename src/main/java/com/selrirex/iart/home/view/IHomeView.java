/*
 * Callbacks that deliver loaded home data to a view and end loading.
 */
package com.selrirex.iart.home.view;

import com.selrirex.iart.home.model.HomeBean;

public interface IHomeView {
    void showHomeInfoSuccess(HomeBean homeInfos);

    void hideLoading();
}
