/*
 * Draws a round check box that animates between unchecked and checked. mChecked holds the state.
 * mProgress, running from 0 to 1, is the animated value that onDraw uses to fill the circle, and
 * setChecked drives it through a ValueAnimator. A tap goes through setChecked, so taps and calls
 * from code notify the listener the same way.
 */
package com.selrirex.iart.widget.smoothcheckbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round check box: an outlined circle that fills and shows a tick when checked, with a short
 * animation. Taps toggle it while enabled; every change, also from setChecked, is reported to
 * the OnCheckedChangeListener.
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private static final int CHECKED_COLOR = Color.parseColor("#FB9F16");
    private static final int UNCHECKED_COLOR = Color.parseColor("#DFDFDF");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private boolean mChecked;
    /**
     * Animated fraction, 0 when unchecked and 1 when checked; it can lag behind mChecked while an
     * animation is running.
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value does nothing, so no animation runs and the listener is not
        // called.
        if (checked == mChecked) {
            return;
        }
        mChecked = checked;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation starts from the current mProgress, so reversing midway continues smoothly;
        // for example, unchecking at 0.6 animates from 0.6 to 0 over the full 200 ms.
        mAnimator = ValueAnimator.ofFloat(mProgress, checked ? 1f : 0f).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        // The listener is called at once, before the animation ends.
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The box asks for 20 dp; resolveSize keeps that size unless the parent sets an exact size
        // or a smaller limit.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float r = size / 2f;
        // Ring width is one twelfth of the side; for example, a 60 px box has radius 30 and a 5 px
        // gray ring, left by the white disk of radius 25.
        float stroke = size / 12f;
        float p = mProgress;
        // The shared paint was left in stroke mode by the last checked draw, so the fill style
        // must be set again first.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(UNCHECKED_COLOR);
        canvas.drawCircle(r, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(r, r, r - stroke, mPaint);
        if (p > 0) {
            mPaint.setColor(CHECKED_COLOR);
            // The orange disk grows from the center with the progress and covers the ring at 1;
            // circles are centered at (r, r), so a box that is not square draws at its top-left.
            canvas.drawCircle(r, r, r * p, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke * 1.5f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(Color.WHITE);
            // The tick is not animated: it appears at full size as soon as the progress is above
            // 0, at fixed fractions of the side.
            mTick.reset();
            mTick.moveTo(size * 0.27f, size * 0.5f);
            mTick.lineTo(size * 0.44f, size * 0.66f);
            mTick.lineTo(size * 0.73f, size * 0.36f);
            canvas.drawPath(mTick, mPaint);
        }
    }
}
