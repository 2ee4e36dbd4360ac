/*
 * Builds a title bar by inflating the common_title layout into itself and keeping references to
 * four of its views. The constructor then applies the CommonTitle styleable attributes: a right
 * image, the title, the right text, and whether the back view is hidden. Screens reach the views
 * through the getters to attach their own clicks and can change the texts afterwards.
 */
package com.selrirex.iart.widget.customtoolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.iart.R;

/**
 * Title bar: back button (left_res), title (center_txt), text action (right_txt) and image action
 * (right_res). Screens attach their own click handling. In a layout, android:text gives the title,
 * android:hint the right text and android:src the right image.
 */
public class CommonTitle extends FrameLayout {
    private View leftRes;
    private View rightRes;
    private TextView centerTxt;
    private TextView rightTxt;

    public CommonTitle(Context context) {
        this(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot true makes the inflated views children of this FrameLayout, so
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.common_title, this, true);
        leftRes = findViewById(R.id.left_res);
        rightRes = findViewById(R.id.right_res);
        centerTxt = (TextView) findViewById(R.id.center_txt);
        rightTxt = (TextView) findViewById(R.id.right_txt);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
        Drawable rightSrc = a.getDrawable(R.styleable.CommonTitle_ct_rightSrc);
        // The right view is cast to ImageView and made visible only when a drawable is given;
        // otherwise it keeps the layout's own visibility.
        if (rightSrc != null) {
            ((ImageView) rightRes).setImageDrawable(rightSrc);
            rightRes.setVisibility(VISIBLE);
        }
        // getText returns null for an attribute that is not set, so an absent title or right text
        // leaves that view empty.
        centerTxt.setText(a.getText(R.styleable.CommonTitle_ct_title));
        rightTxt.setText(a.getText(R.styleable.CommonTitle_ct_rightText));
        // The back view is shown unless ct_hideLeft is set to true.
        if (a.getBoolean(R.styleable.CommonTitle_ct_hideLeft, false)) {
            leftRes.setVisibility(GONE);
        }
        // The TypedArray must be recycled after the last read and not used after this point.
        a.recycle();
    }

    /**
     * Returns the raw back view so a screen can attach its own click handling; the bar itself sets
     * none.
     */
    public View getLeftRes() {
        return leftRes;
    }

    public View getRightRes() {
        return rightRes;
    }

    public TextView getRightTxt() {
        return rightTxt;
    }

    public void setCenterText(String text) {
        centerTxt.setText(text);
    }

    public void setRightText(String text) {
        rightTxt.setText(text);
    }

    public void setRightText(int resId) {
        rightTxt.setText(resId);
    }
}
