// Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize.media): Weibo callback screen; nothing calls back, so it just closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
