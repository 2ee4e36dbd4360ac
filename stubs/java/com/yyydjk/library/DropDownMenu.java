// Stand-in for the DropDownMenu library (com.yyydjk): a row of tabs over the content; a tab opens its popup view above a dimming mask.
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private static final int SELECT_COLOR = 0xFFE84E40;
    private static final int UNSELECT_COLOR = 0xFF333333;

    private final LinearLayout mTabMenuView;
    private final FrameLayout mContainerView;
    private final View mMaskView;
    private final FrameLayout mPopupMenuViews;
    private int mCurrentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        // The attrs reach only the superclass: unlike the library, which reads its own attributes
        // for tab text colors and size, divider, underline, mask color and tab icons, this stub
        // always uses the fixed colors and sizes written here.
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(mTabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(45)));
        View underline = new View(context);
        underline.setBackgroundColor(0xFFDDDDDD);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mContainerView = new FrameLayout(context);
        addView(mContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mMaskView = new View(context);
        mMaskView.setBackgroundColor(0x88888888);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mPopupMenuViews = new FrameLayout(context);
        mPopupMenuViews.setBackgroundColor(0xFFFFFFFF);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        mCurrentTabPosition = -1;
        mTabMenuView.removeAllViews();
        mPopupMenuViews.removeAllViews();
        mContainerView.removeAllViews();
        // Each tab here is plain text, without the arrow icon and the dividers between tabs that
        // the library adds.
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(UNSELECT_COLOR);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(mTabMenuView.indexOfChild(v));
                }
            });
            mTabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        mContainerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMaskView.setVisibility(GONE);
        mContainerView.addView(mMaskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            mPopupMenuViews.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mPopupMenuViews.setVisibility(GONE);
        mContainerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int position) {
        if (position == mCurrentTabPosition) {
            closeMenu();
            return;
        }
        for (int i = 0; i < mTabMenuView.getChildCount(); i++) {
            ((TextView) mTabMenuView.getChildAt(i)).setTextColor(i == position ? SELECT_COLOR : UNSELECT_COLOR);
            mPopupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        // Popup and mask show at once here, while the library animates them in; closeMenu also
        // hides them without the library's exit animation.
        mPopupMenuViews.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
        mCurrentTabPosition = position;
    }

    public void setTabText(String text) {
        if (mCurrentTabPosition != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        if (mCurrentTabPosition == -1) {
            return;
        }
        ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setTextColor(UNSELECT_COLOR);
        mPopupMenuViews.getChildAt(mCurrentTabPosition).setVisibility(GONE);
        mPopupMenuViews.setVisibility(GONE);
        mMaskView.setVisibility(GONE);
        mCurrentTabPosition = -1;
    }

    public boolean isShowing() {
        return mCurrentTabPosition != -1;
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
