package com.selrirex.iart.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Follow button of a user's page: the same label-and-image button as ButtonCollect, showing the
 * followed state through setSelected.
 */
public class ButtonAttention extends ButtonCollect {

    public ButtonAttention(Context context) {
        super(context);
    }

    public ButtonAttention(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
