package com.selrirex.iart.model.bean;

/**
 * EventBus event with the new view count of the item just opened.
 */
public class ViewNumEventBean {
    private int viewNum;

    public int getViewNum() { return viewNum; }
    public void setViewNum(int viewNum) { this.viewNum = viewNum; }
}
