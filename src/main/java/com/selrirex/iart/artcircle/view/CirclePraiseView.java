package com.selrirex.iart.artcircle.view;

import com.selrirex.iart.artcircle.bean.PraiseDetailInfo;

import java.util.ArrayList;

public interface CirclePraiseView {

    /**
     * Receives one page of praise details along with the paging values maxPage and count.
     */
    void showSuccess(ArrayList<PraiseDetailInfo> praiseDetailInfos, int maxPage, int count);

    void showFailed(String errmsg);

    void hideLoading();

    void showEmpty();

}
