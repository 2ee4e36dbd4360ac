package com.selrirex.iart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Centred dialogs made from a layout. The plain one closes only from its own buttons; the cancel
 * one also closes on back and outside touches.
 */
public class DialogUtils {
    public static Dialog getCenterDialog(Activity context, int layoutRes) {
        Dialog dialog = createDialog(context, layoutRes);
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog getCenterCancelDialog(Context context, int layoutRes) {
        Dialog dialog = createDialog(context, layoutRes);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private static Dialog createDialog(Context context, int layoutRes) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        return dialog;
    }
}
