/*
 * Callback through which an ads request delivers its raw response.
 */
package com.selrirex.iart.find.view;

import com.selrirex.iart.model.bean.BaseResponseBean;

public interface FindView {
    void showAdsSuccess(BaseResponseBean baseRseponse);
}
