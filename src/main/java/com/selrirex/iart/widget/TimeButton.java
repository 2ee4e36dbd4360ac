package com.selrirex.iart.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SMS-code countdown button of the sign-up and password screens; it counts down like
 * TimeWhiteButton and shares its isRun flag.
 */
public class TimeButton extends TimeWhiteButton {

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
