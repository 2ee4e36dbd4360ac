// Stand-in for the FlycoDialog library: rounded-rectangle backgrounds.
package com.flyco.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class CornerUtils {
    public static Drawable cornerDrawable(int bgColor, float cornerRadius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(cornerRadius);
        bg.setColor(bgColor);
        return bg;
    }
}
