/*
 * Screen methods for the followed list: a page of AttentionInfo with page count and total, an
 * error, an empty state, and hiding loading, with no method to show it.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.bean.AttentionInfo;

import java.util.ArrayList;

/**
 * Des: 发现-关注(list)
 */
public interface ICircleAttentionListView {

    void showSuccess(ArrayList<AttentionInfo> list,int maxPage,int totalCount);

    void showFailed(String error);

    void hideLoading();

    void showEmpty();

}
