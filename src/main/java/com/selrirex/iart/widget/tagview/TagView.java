/*
 * Lays out tags as chips in rows, moving to a new row when the next chip would pass the right
 * edge. mTags is the single source: addTag and remove change it and then rebuild all chips.
 * onMeasure and onLayout use the same wrapping rule, so the rows measured are the rows placed.
 */
package com.selrirex.iart.widget.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout of tags: each tag is a text chip, wrapping to a new line when a row is full.
 * Deletable tags carry a "×" that removes them.
 */
public class TagView extends ViewGroup {
    private final List<Tag> mTags = new ArrayList<>();
    private OnTagClickListener mClickListener;
    private OnTagDeleteListener mDeleteListener;
    private final int mGap;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = dp(6);
    }

    /**
     * Converts dp to pixels, dropping any fraction.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mClickListener = listener;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        mDeleteListener = listener;
    }

    /**
     * Returns the live list; changing it directly shows on screen only after the next addTag or
     * remove rebuilds the chips.
     */
    public List<Tag> getTags() {
        return mTags;
    }

    public void addTag(Tag tag) {
        mTags.add(tag);
        rebuild();
    }

    public void remove(int position) {
        if (position >= 0 && position < mTags.size()) {
            mTags.remove(position);
            rebuild();
        }
    }

    private void rebuild() {
        removeAllViews();
        // Each chip captures its index when it is built, so a full rebuild after every change
        // keeps the indices in its listeners correct.
        for (int i = 0; i < mTags.size(); i++) {
            addView(createTagView(mTags.get(i), i));
        }
    }

    private View createTagView(final Tag tag, final int position) {
        Context context = getContext();
        LinearLayout chip = new LinearLayout(context);
        chip.setGravity(Gravity.CENTER_VERTICAL);
        chip.setPadding(dp(8), dp(3), dp(8), dp(3));
        if (tag.background != null) {
            // A drawable with constant state is copied and mutated, so one chip's state changes do
            // not reach other chips that share it; without constant state the drawable itself is
            // used.
            chip.setBackgroundDrawable(tag.background.getConstantState() == null
                    ? tag.background : tag.background.getConstantState().newDrawable().mutate());
        } else {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(tag.layoutColor);
            bg.setCornerRadius(dp(tag.radius));
            chip.setBackgroundDrawable(bg);
        }
        TextView text = new TextView(context);
        text.setText(tag.text);
        text.setTextColor(tag.tagTextColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
        text.setSingleLine(true);
        chip.addView(text);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onTagClick(tag, position);
                }
            }
        });
        if (tag.isDeletable) {
            TextView delete = new TextView(context);
            delete.setText(" ×");
            delete.setTextColor(tag.tagTextColor);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is removed before the listener is called, so the position passed is
                    // where the tag was, not where it is now.
                    remove(position);
                    if (mDeleteListener != null) {
                        mDeleteListener.onTagDeleted(tag, position);
                    }
                }
            });
            chip.addView(delete);
        }
        return chip;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, everything stays on one row; otherwise rows get the width inside
        // the padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each chip may be as wide as a row and as tall as it wants.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x greater than 0 check places the first chip of a row even if it is wider than
            // the row, so it can never loop to an empty row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            // The widest row is recorded before the trailing gap is added; for example, with a 200
            // px row and a 6 px gap, chips of 80, 90 and 50 px give a first row 176 px wide, and
            // the 50 px chip wraps because 182 plus 50 is more than 200.
            usedWidth = Math.max(usedWidth, x);
            x += mGap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Total height is the top of the last row plus that row's height, with no gap after it.
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are wrapped against the width actually given, with the same rule as onMeasure and
        // starting at the left padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The check against the left padding plays the part of the check against 0 in
            // onMeasure, so the first chip of each row is always placed.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mGap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
