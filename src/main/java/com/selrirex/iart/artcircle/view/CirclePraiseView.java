package com.selrirex.iart.artcircle.view;

import com.selrirex.iart.artcircle.bean.PraiseDetailInfo;

import java.util.ArrayList;

public interface CirclePraiseView {

    /**
     * Receives one page of praise details along with the paging values maxage and currentpage.
     */
    void showSuccess(ArrayList<PraiseDetailInfo> praiseDetailInfos, int maxage, int currentpage);

    void showFailed(String errmsg);

    void hideLoading();

    void showEmpty();

}
