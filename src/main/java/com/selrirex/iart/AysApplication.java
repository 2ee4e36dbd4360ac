package com.selrirex.iart;

import android.app.Application;
import android.util.SparseLongArray;

import com.selrirex.iart.utils.AccountManager;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;

/**
 * The application: a global Context for toasts and image loading, and the set-up of the HTTP client.
 */
public class AysApplication extends Application {
    private static AysApplication instance;
    /** When each SMS code button last started counting down (widget/TimeWhiteButton). */
    public static SparseLongArray timeMap;

    public static AysApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NoHttp.initialize(this);
        Logger.setDebug(BuildConfig.DEBUG);
        Logger.setTag("iart");
        AccountManager.getUserInfo(this);
    }
}
