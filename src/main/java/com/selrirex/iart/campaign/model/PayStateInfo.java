/*
 * Payment state reply for an order, with activity details, a message and the is_can_pay flag; the
 * fee is a float here.
 */
package com.selrirex.iart.campaign.model;

/**
 * 付款状态 请求返回
 */
public class PayStateInfo {
    public String out_trade_no;
    public String activity_title;
    public String activity_time;
    public String help_tel;
    public String message;// 提示信息
    public float register_fee;
    public int is_can_pay;// 是否允许付款

}
