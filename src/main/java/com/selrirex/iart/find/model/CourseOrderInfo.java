/*
 * Order details for a course sign-up: trade number, apply id, class title, hotline and price.
 */
package com.selrirex.iart.find.model;

public class CourseOrderInfo {
    public String out_trade_no;
    public String class_apply_id;
    public String class_title;
    public String hotline;
    public String price;
}
