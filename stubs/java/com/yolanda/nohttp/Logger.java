// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp): debug log through android.util.Log.
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {
    private static boolean sDebug;
    private static String sTag = "NoHttp";

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void d(Object msg) {
        if (sDebug) Log.d(sTag, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        if (sDebug) Log.e(sTag, String.valueOf(e), e);
    }
}
