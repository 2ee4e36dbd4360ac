package com.selrirex.iart.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 回调activity
 */
public class WXEntryActivity extends WXCallbackActivity {
}
