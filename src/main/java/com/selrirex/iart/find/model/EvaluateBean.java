/*
 * One review entry, with the reviewer's name and two int fields, state and evaluate_id, beside the
 * text fields.
 */
package com.selrirex.iart.find.model;

/**
 * 评价
 *
 */

public class EvaluateBean {

    public String user_name;
    public int state;
    public int evaluate_id;
    // 头像地址
    public String icon_src;
    // 评价内容
    public String content;
    // 发布时间
    public String post_time;
}
