/*
 * Builds a new spinning, indeterminate KProgressHUD for the given context on every call; no
 * instance is kept between calls.
 */
package com.selrirex.iart.utils;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class KProgressHUDUtils {
    public static KProgressHUD getInstance(Context context) {
        KProgressHUD progress = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        return progress;
    }
}
