// Stand-in for the FlycoTabLayout library: a segmented control of equal-width tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs set reaches only the LinearLayout superclass, so unlike FlycoTabLayout, which
     * reads its tl_ styling attributes from XML, this stub ignores them and always uses the fixed
     * border, colours and text size.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp2px(4));
        border.setStroke(dp2px(1), SlidingTabLayout.SELECT_COLOR);
        setBackgroundDrawable(border);
        int pad = dp2px(1);
        setPadding(pad, pad, pad, pad);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = indexOfChild(v);
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentTab(Math.min(mCurrentTab, titles.length - 1));
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? 0xFFFFFFFF : SlidingTabLayout.SELECT_COLOR);
            tab.setBackgroundColor(selected ? SlidingTabLayout.SELECT_COLOR : 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
