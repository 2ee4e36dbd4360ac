// Stand-in for the jingchen PullToRefresh library: wraps one scrollable child; pulling it down past its top refreshes, pulling it up past its end loads more.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends RelativeLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView mHeadView;
    private final TextView mFootView;
    private final int mBarHeight;
    private final int mTouchSlop;
    private OnPullListener mListener;
    private boolean mPullDownEnable = true;
    private boolean mPullUpEnable = true;
    private int mState = INIT;
    private int mPulling;
    private float mDownY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeadView = bar(context, ALIGN_PARENT_TOP);
        mFootView = bar(context, ALIGN_PARENT_BOTTOM);
    }

    private TextView bar(Context context, int rule) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFF888888);
        bar.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight);
        lp.addRule(rule);
        addView(bar, 0, lp);
        return bar;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeadView && child != mFootView) {
                return child;
            }
        }
        return null;
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        mPullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        mPullUpEnable = enable;
    }

    public void autoRefresh() {
        if (mState == INIT && mPullDownEnable) {
            startRefresh();
        }
    }

    public void autoLoad() {
        if (mState == INIT && mPullUpEnable) {
            startLoad();
        }
    }

    /**
     * The result is ignored and the head bar hides at once; the jingchen library first shows a
     * success or failure message and hides the bar after a short delay.
     */
    public void refreshFinish(int refreshResult) {
        if (mState == REFRESHING) {
            mState = INIT;
            setOffset(0);
        }
    }

    public void loadmoreFinish(int loadResult) {
        if (mState == LOADING) {
            mState = INIT;
            setOffset(0);
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        mHeadView.setText("正在刷新...");
        setOffset(mBarHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        } else {
            refreshFinish(SUCCEED);
        }
    }

    private void startLoad() {
        mState = LOADING;
        mFootView.setText("正在加载...");
        setOffset(-mBarHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        } else {
            loadmoreFinish(SUCCEED);
        }
    }

    private void setOffset(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeadView.setVisibility(offset > 0 ? VISIBLE : GONE);
        mFootView.setVisibility(offset < 0 ? VISIBLE : GONE);
    }

    private boolean detectPull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPulling == 0 && mState == INIT) {
            View content = content();
            float dy = ev.getY() - mDownY;
            // Whether the child can be pulled is taken from canScrollVertically, whereas the
            // jingchen library asks the content view through its Pullable interface (canPullDown
            // and canPullUp), which the Pullable views here do not implement.
            if (dy > mTouchSlop && mPullDownEnable && (content == null || !content.canScrollVertically(-1))) {
                mPulling = 1;
            } else if (dy < -mTouchSlop && mPullUpEnable && (content == null || !content.canScrollVertically(1))) {
                mPulling = -1;
            }
        }
        return mPulling != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return detectPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        detectPull(ev);
        if (mPulling == 0) {
            return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        float offset = (ev.getY() - mDownY) / 2;
        offset = mPulling > 0 ? Math.max(0, offset) : Math.min(0, offset);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset(offset);
                mHeadView.setText(offset >= mBarHeight ? "释放立即刷新" : "下拉刷新");
                mFootView.setText(-offset >= mBarHeight ? "释放立即加载" : "上拉加载更多");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulling = mPulling;
                mPulling = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulling > 0 && offset >= mBarHeight) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulling < 0 && -offset >= mBarHeight) {
                    startLoad();
                } else {
                    setOffset(0);
                }
                break;
        }
        return true;
    }

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
