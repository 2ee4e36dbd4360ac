// Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize.bean): the platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
