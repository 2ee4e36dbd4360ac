/*
 * View callbacks for common loading start, end and a successful response.
 */
package com.selrirex.iart.find.view;

import com.selrirex.iart.model.bean.BaseResponseBean;

public interface CommonView {

    void showCommonLoading();

    void hideCommonLoading();

    void showCommonSuccess(BaseResponseBean baseResponseBean);

}
