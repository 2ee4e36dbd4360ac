package com.selrirex.iart.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 回调activity
 */
public class WBShareActivity extends WBShareCallBackActivity{
}
