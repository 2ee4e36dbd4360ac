/*
 * Holds the fields needed to start a WeChat payment.
 */
package com.selrirex.iart.model.info;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WXPayInfo implements Serializable {

    public String appid;

    public String partnerid;

    public String prepayid;

    @JSONField(name ="package")
    private String wxPackage;

    public String getWxPackage(){
        return wxPackage;
    }
    public void setWxPackage(String wxPackage){
        this.wxPackage = wxPackage;
    }
    /**
     * The fields after the accessors are still instance fields and bind by their own names.
     */
    public String noncestr;

    public String timestamp;

    public String sign;
}
