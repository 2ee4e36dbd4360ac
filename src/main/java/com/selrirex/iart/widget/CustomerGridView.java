package com.selrirex.iart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView that shows all its rows (for use inside a scrolling parent). A touch on empty space
 * can be handed to an OnTouchInvalidPositionListener.
 */
public class CustomerGridView extends GridView {

    public interface OnTouchInvalidPositionListener {
        /** @return true if the touch was consumed */
        boolean onTouchInvalidPosition(int motionEvent);
    }

    private OnTouchInvalidPositionListener mTouchInvalidPositionListener;

    public CustomerGridView(Context context) {
        super(context);
    }

    public CustomerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPositionListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTouchInvalidPositionListener != null && isEnabled()
                && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
            return mTouchInvalidPositionListener.onTouchInvalidPosition(ev.getActionMasked());
        }
        return super.onTouchEvent(ev);
    }
}
