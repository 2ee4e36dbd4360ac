/*
 * Limits an EditText to a chosen number of characters and draws a "typed/limit" counter in its
 * bottom-right corner. setLimitCount installs the length filter, reserves room for the counter,
 * and trims any existing text. onDraw then paints the counter on every frame while a limit is set.
 */
package com.selrirex.iart.widget.limitededittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that accepts at most limitCount characters and shows "typed/limit" in its bottom
 * right corner. With no limit set it behaves as a plain EditText.
 */
public class LimitedEditText extends EditText {
    private final Paint mCountPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLimitCount;

    public LimitedEditText(Context context) {
        this(context, null);
    }

    public LimitedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LimitedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The counter's size and color are fixed here from the text size and hint color at
        // construction; later changes to either do not reach it.
        mCountPaint.setTextSize(getTextSize() * 0.8f);
        mCountPaint.setColor(getCurrentHintTextColor());
    }

    public void setLimitCount(int limitCount) {
        // Zero, negative and unchanged limits are ignored, so a limit once set can be changed but
        // never removed.
        if (limitCount <= 0 || limitCount == mLimitCount) {
            return;
        }
        // Bottom padding grows by one counter line only when the first limit is set, so later
        // changes do not stack extra space.
        if (mLimitCount == 0) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    getPaddingBottom() + (int) mCountPaint.getFontSpacing());
        }
        mLimitCount = limitCount;
        // The new filter array replaces any filters set before.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitCount)});
        // The length filter does not trim text that is already there, so longer text is cut here;
        // for example, 12 characters with a limit of 10 keep the first 10.
        if (length() > limitCount) {
            setText(getText().subSequence(0, limitCount));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLimitCount > 0) {
            String count = length() + "/" + mLimitCount;
            // Adding scrollX keeps the counter fixed in the corner while the text scrolls, and
            // subtracting the measured width right-aligns it to the padding; for example, "3/10".
            float x = getScrollX() + getWidth() - getPaddingRight() - mCountPaint.measureText(count);
            // The baseline sits 4 pixels plus the font descent above the bottom edge, inside the
            // padding added by setLimitCount.
            float y = getScrollY() + getHeight() - mCountPaint.descent() - 4;
            canvas.drawText(count, x, y, mCountPaint);
        }
    }
}
