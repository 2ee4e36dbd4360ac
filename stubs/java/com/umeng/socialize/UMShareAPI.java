// Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize): sign-in answers on the main thread with the identity given by
// system properties iart.social.uid / unionid / token / name / iconurl (no platform is contacted).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    /**
     * Shows no sign-in screen and always answers onComplete with the identity map, never onError
     * or onCancel.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, identity(), listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, identity(), listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_DELETE, new HashMap<String, String>(), listener);
    }

    /**
     * Empty body; the library forwards results to the platform's sign-in handler here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> identity() {
        String uid = System.getProperty("iart.social.uid", "stub-uid");
        String name = System.getProperty("iart.social.name", "stub-user");
        String icon = System.getProperty("iart.social.iconurl", "");
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", uid);
        data.put("unionid", System.getProperty("iart.social.unionid", "stub-unionid"));
        data.put("access_token", System.getProperty("iart.social.token", "stub-token"));
        data.put("name", name);
        data.put("screen_name", name);
        data.put("userName", name);
        data.put("iconurl", icon);
        data.put("profile_image_url", icon);
        data.put("_hd", icon);
        return data;
    }

    private static void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data, final UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, data);
            }
        });
    }
}
