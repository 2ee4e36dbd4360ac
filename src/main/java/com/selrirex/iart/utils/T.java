/*
 * Shows Android toasts centred on the screen. Every method builds a toast with Toast.makeText,
 * moves it to the centre with zero offsets, sets its text again and shows it at once, and nothing
 * is kept between calls. The short, long and centre variants return silently on a null context or
 * an empty message, while both show overloads check only the context.
 */
package com.selrirex.iart.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class T{

    /**
     * short Toast
     */
    public static void showShort( Context context, CharSequence message){
        // Null or empty text returns early, so no blank toast is shown.
        if (null == context || TextUtils.isEmpty(message))
            return;
            Toast myToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.setText(message);
            myToast.show();


    }

    public static void showLong( Context context, CharSequence message){
        if (null == context || TextUtils.isEmpty(message))
            return;
        Toast myToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.setText(message);
        myToast.show();

    }

    /**
     * The caller picks the duration, normally Toast.LENGTH_SHORT or Toast.LENGTH_LONG, and the
     * message is not checked for emptiness here.
     */
    public static void show( Context context, CharSequence message, int duration){
        if (null == context)
            return;
        Toast myToast = Toast.makeText(context, message, duration);
        myToast.setDuration(duration);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.setText(message);
        myToast.show();
    }

    /**
     * Here the message is a string resource id, which makeText and setText resolve through the
     * context's resources.
     */
    public static void show( Context context, int message, int duration){
        if (null == context)
            return;
            Toast myToast = Toast.makeText(context, message, duration);
            myToast.setDuration(duration);
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.setText(message);
            myToast.show();
    }

    public static void showCenterToast(Context mContext, String msg) {
        if (null == mContext || TextUtils.isEmpty(msg))
            return;
        Toast myToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        myToast.setDuration(Toast.LENGTH_SHORT);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.setText(msg);
        myToast.show();
    }
}
