/*
 * A focusable, clickable LinearLayout that inflates an image-and-text layout as its only child, so
 * the whole control acts as one button. Every constructor runs initView, and only the text can be
 * set from outside.
 */
package com.selrirex.iart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.R;

/**
 * 用户主页屏蔽,加入黑名单等按钮控件
 */
public class ButtonCollect extends LinearLayout {
    /**
     * imageView
     */
    private ImageView imgView;
    /**
     * textView
     */
    private TextView textView;

    public ButtonCollect(Context context) {
        super(context);
        initView(context);
    }

    public ButtonCollect(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ButtonCollect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the parent but without attaching keeps the layout's params, and
        // the view is then added once at the end of initView.
        View view = LayoutInflater.from(context).inflate(R.layout.button_collect_people_page, this, false);
        imgView = (ImageView) view.findViewById(R.id.imgview);
        textView = (TextView) view.findViewById(R.id.textview);
        ButtonCollect.this.setClickable(true);
        ButtonCollect.this.setFocusable(true);
        this.addView(view);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
