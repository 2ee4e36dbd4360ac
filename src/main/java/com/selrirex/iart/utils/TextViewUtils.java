/*
 * Holds a static TextView helper that takes a view and an arbitrary object.
 */
package com.selrirex.iart.utils;

import android.widget.TextView;

public class TextViewUtils {

    public static void setTextList(TextView tv, Object o) {

    }
}
