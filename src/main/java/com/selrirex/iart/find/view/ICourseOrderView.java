/*
 * Callbacks a course order screen implements: loading shown and hidden, the created order's
 * details, and the payment information returned as AlipayInfo or WXPayInfo.
 */
package com.selrirex.iart.find.view;

import com.selrirex.iart.find.model.CourseOrderInfo;
import com.selrirex.iart.model.info.AlipayInfo;
import com.selrirex.iart.model.info.WXPayInfo;

/** 课程订单与支付
 */
public interface ICourseOrderView {
    void showLoading();

    void hideLoading();

    /**
     * 添加订单信息反馈
     * @param info
     */
    void showSuccess(CourseOrderInfo info);

    /**
     * 调用支付宝支付返回信息
     * @param info
     */
    void shoAliPayInfo(AlipayInfo info);

    void showWXPayInfo(WXPayInfo info);

}
