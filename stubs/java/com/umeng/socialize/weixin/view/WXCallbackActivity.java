// Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize.weixin.view): WeChat callback screen; nothing calls back, so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
