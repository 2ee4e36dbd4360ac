// Stand-in for the FlycoBanner library: a banner whose indicator is a row of dots.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.anim.BaseAnimator;

/**
 * Fills the bottom bar with one rounded dot per item and recolours them on each page change,
 * playing the select animation only when the position differs from the last one.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private float mIndicatorWidth = 6;
    private float mIndicatorHeight = 6;
    private float mIndicatorGap = 8;
    private float mIndicatorCornerRadius = 3;
    private int mSelectColor = 0xFFFFFFFF;
    private int mUnselectColor = 0x88FFFFFF;
    private Class<? extends BaseAnimator> mSelectAnimClass;
    private LinearLayout mIndicators;
    private int mLastPosition = -1;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    /**
     * Attributes reach only the base class here, while the library also reads the indicator size,
     * gap, colours and style from them.
     */
    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public T setIndicatorWidth(float indicatorWidth) {
        mIndicatorWidth = indicatorWidth;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIndicatorHeight(float indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIndicatorGap(float indicatorGap) {
        mIndicatorGap = indicatorGap;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIndicatorCornerRadius(float indicatorCornerRadius) {
        mIndicatorCornerRadius = indicatorCornerRadius;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setSelectAnimClass(Class<? extends BaseAnimator> selectAnimClass) {
        mSelectAnimClass = selectAnimClass;
        return (T) this;
    }

    @Override
    public View onCreateIndicator() {
        mIndicators = new LinearLayout(mContext);
        mLastPosition = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp2px(mIndicatorWidth), dp2px(mIndicatorHeight));
            lp.leftMargin = i == 0 ? 0 : dp2px(mIndicatorGap);
            mIndicators.addView(dot, lp);
        }
        return mIndicators;
    }

    @Override
    public void setCurrentIndicator(int position) {
        if (mIndicators == null) {
            return;
        }
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp2px(mIndicatorCornerRadius));
            bg.setColor(i == position ? mSelectColor : mUnselectColor);
            mIndicators.getChildAt(i).setBackgroundDrawable(bg);
        }
        View selected = mIndicators.getChildAt(position);
        if (selected != null && mSelectAnimClass != null && position != mLastPosition) {
            try {
                mSelectAnimClass.newInstance().playOn(selected);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }
        mLastPosition = position;
    }
}
