/*
 * Callback for a view that receives one loaded CircleEvaluateDetailBean.
 */
package com.selrirex.iart.view;

import com.selrirex.iart.model.bean.CircleEvaluateDetailBean;

/**
* @Description: 话题详情接口
 */
public interface ICircleEvaluateDetailView {

    void showEvaluateDetailSuccess(CircleEvaluateDetailBean circleEvaluateDetailBean);

}
