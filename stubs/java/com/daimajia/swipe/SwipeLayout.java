// Stand-in for the daimajia AndroidSwipeLayout library: the last child (surface) slides left to reveal the first child (bottom) at the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides the last child left by its translationX to uncover the first child, which is laid out at
 * the right edge, and on release snaps fully open past half the bottom width or shut otherwise.
 * The real library drags through ViewDragHelper with settle animations, several drag edges and
 * show modes, while this stub has one right-hand edge and moves without animation.
 */
public class SwipeLayout extends FrameLayout {
    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private final int mTouchSlop;
    private boolean mSwipeEnabled = true;
    private boolean mDragging;
    private boolean mCloseOnUp;
    private float mDownX;
    private float mDownY;
    private int mStartOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public void addSwipeListener(SwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    private View surface() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int offset() {
        View surface = surface();
        return surface == null ? 0 : (int) surface.getTranslationX();
    }

    public Status getOpenStatus() {
        View bottom = bottom();
        int offset = offset();
        if (offset == 0) {
            return Status.Close;
        }
        return bottom != null && offset <= -bottom.getWidth() ? Status.Open : Status.Middle;
    }

    public void close() {
        if (getOpenStatus() == Status.Close) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onStartClose(this);
        }
        // Jumps straight to offset zero, where the real library animates the close by default.
        setOffset(0);
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onClose(this);
        }
    }

    private void setOffset(int offset) {
        View surface = surface();
        View bottom = bottom();
        if (surface == null) {
            return;
        }
        surface.setTranslationX(offset);
        bottom.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onUpdate(this, offset, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = bottom();
        if (bottomView != null) {
            int width = right - left;
            bottomView.layout(width - bottomView.getMeasuredWidth(), 0, width, bottom - top);
            if (offset() == 0) {
                bottomView.setVisibility(INVISIBLE);
            }
        }
    }

    private boolean trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mStartOffset = offset();
                mCloseOnUp = getOpenStatus() == Status.Open && ev.getX() < getWidth() + mStartOffset;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mCloseOnUp = false;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                        if (mStartOffset == 0) {
                            l.onStartOpen(this);
                        } else {
                            l.onStartClose(this);
                        }
                    }
                }
                break;
        }
        return mDragging || mCloseOnUp;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipeEnabled && surface() != null && trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || surface() == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            trackDrag(ev);
        }
        int action = ev.getActionMasked();
        if (mDragging) {
            int width = bottom().getWidth();
            int offset = Math.max(-width, Math.min(0, mStartOffset + (int) (ev.getX() - mDownX)));
            if (action == MotionEvent.ACTION_MOVE) {
                setOffset(offset);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDragging = false;
                for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                    // Release velocity is always reported as zero here, while the real library
                    // passes the measured x and y velocity.
                    l.onHandRelease(this, 0, 0);
                }
                boolean toOpen = offset < -width / 2;
                setOffset(toOpen ? -width : 0);
                for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                    if (toOpen) {
                        l.onOpen(this);
                    } else {
                        l.onClose(this);
                    }
                }
            }
            return true;
        }
        if (mCloseOnUp) {
            if (action == MotionEvent.ACTION_UP) {
                mCloseOnUp = false;
                close();
            }
            return true;
        }
        return super.onTouchEvent(ev) || action == MotionEvent.ACTION_DOWN;
    }
}
