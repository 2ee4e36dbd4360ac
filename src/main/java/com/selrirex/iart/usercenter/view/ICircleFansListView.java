/*
 * Screen methods for a fans list: a page of FansInfo with page count and total, an error, an empty
 * state, and hiding loading only.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.bean.FansInfo;

import java.util.ArrayList;

/**
 * Des: 老师、机构粉丝列表
 */
public interface ICircleFansListView {

    void showSuccess(ArrayList<FansInfo> list, int maxPage, int totalCount);

    void showFailed(String failed);

    void hideLoading();

    void showEmpty();
}
