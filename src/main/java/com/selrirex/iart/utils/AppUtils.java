/*
 * Static helpers that return the device's Settings.Secure.ANDROID_ID, the build's version name and
 * the AysApplication instance as a Context.
 */
package com.selrirex.iart.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.BuildConfig;

public class AppUtils {
    public static String getAndroidId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static Context getApplication() {
        return AysApplication.getInstance();
    }
}
