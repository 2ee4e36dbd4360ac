/*
 * Callbacks for like results: success carries the item id, the new flag and PraiseInfo; cancel
 * carries only the flag.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.PraiseInfo;

/**
 * 点赞
 */
public interface PraiseView {

    void showPraiseSuccess(String id,boolean isLike,PraiseInfo praiseInfo);

    void showPraiseCancelSuccess(boolean isLike);

    void showLoading();

    void hideLoading();
}
