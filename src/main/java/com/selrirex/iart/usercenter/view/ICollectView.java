/*
 * Screen methods for the collection list: a page of CollectInfo with the page count, an error, an
 * empty state and loading toggles.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.CollectInfo;

import java.util.ArrayList;

public interface ICollectView {
    
    void showSuccess(ArrayList<CollectInfo> list, int maxPage);

    void showFailed(String error);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
