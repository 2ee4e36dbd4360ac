/*
 * Shows an introduction of at most three lines plus a link line below it. The link stays hidden
 * until setText is called. setText then shows the link when there is any text to open. Tapping the
 * link opens the HTML introduction if there is one, and the plain introduction otherwise.
 */
package com.selrirex.iart.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.utils.Goto;

/**
 * A short introduction (three lines at most) with a link to the whole text: the HTML page when
 * there is one, otherwise the plain introduction screen.
 */
public class Item_Text extends LinearLayout {
    private final TextView mIntro;
    private final TextView mMore;

    public Item_Text(Context context) {
        this(context, null);
    }

    public Item_Text(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mIntro = new TextView(context);
        // Longer text is cut at the third line and ends with an ellipsis.
        mIntro.setMaxLines(3);
        mIntro.setEllipsize(TextUtils.TruncateAt.END);
        mMore = new TextView(context);
        mMore.setText("查看详情");
        mMore.setTextColor(ContextCompat.getColor(context, R.color.orange_fb9f16));
        mMore.setGravity(Gravity.END);
        // The link starts out hidden, so a view that never gets setText shows only an empty
        // introduction.
        mMore.setVisibility(GONE);
        addView(mIntro, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMore, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(final String intro, final String realname, final String introHtml) {
        mIntro.setText(intro);
        // The link is hidden only when both intro and introHtml are null or empty; either one
        // alone is enough to show it.
        mMore.setVisibility(TextUtils.isEmpty(intro) && TextUtils.isEmpty(introHtml) ? GONE : VISIBLE);
        mMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText call replaces the click listener, so a tap always uses the values
                // from the most recent call.
                if (!TextUtils.isEmpty(introHtml)) {
                    Goto.toWebView(getContext(), introHtml, realname);
                } else {
                    Goto.toIntroDetail(getContext(), realname, intro);
                }
            }
        });
    }
}
