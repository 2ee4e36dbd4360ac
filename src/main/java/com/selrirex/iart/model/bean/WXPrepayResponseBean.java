package com.selrirex.iart.model.bean;

/**
 * A WeChat prepay reply; only held by WXPayUtils.responseBean, no member is read.
 */
public class WXPrepayResponseBean {
}
