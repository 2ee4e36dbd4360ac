/*
 * Scrolls itself, not its children, between 0 and the header's height. It takes a vertical drag
 * from its children while the header can still move that way, and for a downward drag only once
 * the current page is at its top. onTouchEvent follows the finger and starts a fling on release,
 * which computeScroll then plays out.
 */
package com.selrirex.iart.common.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Vertical layout whose first child is a header that scrolls away before the content below it
 * (tabs and pager) scrolls; the header comes back once the current page is at its top.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFling;
    private VelocityTracker mVelocityTracker;
    private int mMaxY;
    private float mDownY, mLastY;
    private boolean mDragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        mMaxY = 0;
        // Only a visible header with other children below it can scroll away; otherwise mMaxY
        // stays 0 and nothing scrolls.
        if (header != null && getChildCount() > 1 && header.getVisibility() != GONE) {
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            mMaxY = header.getMeasuredHeight();
        }
        if (mMaxY > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Adds the header's height so the content fills the view once the header is gone: in a
            // 1000 px tall parent with a 300 px header, the layout measures 1300 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, whether from a drag through scrollBy or from the fling, is clamped here to
        // the range 0 to mMaxY.
        super.scrollTo(x, Math.max(0, Math.min(y, mMaxY)));
    }

    private boolean canTake(float dy) {
        // dy is positive when the finger moves up. The header can be pushed away while it is not
        // fully hidden, and pulled back only while it is partly hidden and the page is at its top.
        return dy > 0 ? getScrollY() < mMaxY : getScrollY() > 0 && mHelper.isTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mDownY - ev.getY();
                if (!mDragging && Math.abs(dy) > mTouchSlop && canTake(dy)) {
                    mDragging = true;
                    // Restarts tracking from here so the slop already travelled is not applied as
                    // a jump when scrolling begins.
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (mLastY - ev.getY());
                scrollBy(0, delta);
                // Keeps the fraction dropped by the int cast: from mLastY 100.0 to a touch at
                // 97.4, delta is 2, the layout scrolls by 2 and mLastY becomes 98.0, leaving 0.6
                // for the next move.
                mLastY -= delta;
                return true;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);
                // Negated because a finger moving up has negative velocity but must raise scrollY
                // to push the header away.
                int vy = (int) -mVelocityTracker.getYVelocity();
                if (Math.abs(vy) > mMinFling) {
                    mScroller.fling(0, getScrollY(), 0, vy, 0, 0, 0, mMaxY);
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
