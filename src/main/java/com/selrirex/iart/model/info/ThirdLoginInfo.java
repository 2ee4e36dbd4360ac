/*
 * Holds the login result from a third-party platform, with a type code giving the platform.
 */
package com.selrirex.iart.model.info;

import java.io.Serializable;

/**
 * 第三方登录信息类
 */
public class ThirdLoginInfo implements Serializable {

    public int type;//类型：1：微信，2：QQ，3：微博

    /**
     * The access token from the platform, kept unchanged.
     */
    public String accessToken;

    public String userName;//用户名称

    public String uuid;//用户唯一标识ID

    public String userIcon;//用户头像
}
