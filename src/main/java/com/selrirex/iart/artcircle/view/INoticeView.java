/*
 * Callbacks for a notice user list, covering loading, empty and failure states plus a result page
 * with a max page count.
 */
package com.selrirex.iart.artcircle.view;

import com.selrirex.iart.artcircle.model.NoticeUserBean;

import java.util.ArrayList;

public interface INoticeView {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showFailed(String error);

    void showSuccess(ArrayList<NoticeUserBean> noticeUserBeenList,int maxPge);
}
