/*
 * Callbacks a screen implements to show or hide upload progress and to receive the key info and
 * the upload response.
 */
package com.selrirex.iart.artcircle.view;

import com.selrirex.iart.artcircle.bean.UpyunKeyInfo;
import com.selrirex.iart.model.bean.BaseResponseBean;

public interface UpyunView {
    void showUpyunLoading();

    void hideUpyunLoading();

    void showKeySuccess(UpyunKeyInfo upyunKeyInfo);

    void showUpyunSuccess(BaseResponseBean baseResponseBean);
}
