/*
 * Callbacks a screen implements to receive an ActivityEnrollInfo result, a PayStateInfo payment
 * state, AlipayInfo or WXPayInfo order data, and signals to show or hide loading.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.campaign.model.ActivityEnrollInfo;
import com.selrirex.iart.campaign.model.PayStateInfo;
import com.selrirex.iart.model.info.AlipayInfo;
import com.selrirex.iart.model.info.WXPayInfo;

/**
 * 活动报名付款详情
 */
public interface ActivityEnrollDetailView {
    void showSuccess(ActivityEnrollInfo enrollInfo);

    void showPayStateSuccess(PayStateInfo payInfo);

    void shoAliPayInfo(AlipayInfo aliPayInfo);

    void showWXPayInfo(WXPayInfo wxPayInfo);

    void showLoading();

    void hideLoading();
}
