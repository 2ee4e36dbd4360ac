/*
 * Converts between dp, sp and pixels using the application's display metrics, and computes page
 * counts. The conversions add 0.5 before truncating, so positive results round to the nearest
 * pixel.
 */
package com.selrirex.iart.utils;

import android.util.DisplayMetrics;

import com.selrirex.iart.AysApplication;

public class DensityUtil {
    private static DisplayMetrics metrics() {
        return AysApplication.getInstance().getResources().getDisplayMetrics();
    }

    /** Pages needed for count rows at perpage rows a page. */
    public static int getMaxPage(int count, int perpage) {
        // Ceiling division: 25 rows at 10 per page gives 34 / 10 = 3. perpage must not be 0.
        return (count + perpage - 1) / perpage;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }
}
