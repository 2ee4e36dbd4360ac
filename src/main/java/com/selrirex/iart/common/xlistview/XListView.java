/*
 * Adds a pull-to-refresh header and a load-more footer around a ListView's rows. onTouchEvent
 * turns vertical drags into the header's height or the footer's bottom margin, reduced by
 * OFFSET_RADIO. On release it may start a refresh or a load, then animates the header or margin
 * back through mScroller and computeScroll. Scroll events reach this class first, which tracks the
 * item count and loads more when scrolling stops at the end, then passes them on. A second refresh
 * is refused until stopRefresh, and a load more is refused while either kind of load runs.
 */
package com.selrirex.iart.common.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * ListView with pull-down refresh (a header row) and pull-up / tap / scroll-to-end load more (a
 * footer row). Header and footer are built in code; the header is list position 0.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Shared by header and footer: NORMAL before the pull passes its threshold, READY past it, and
     * LOADING while the listener's work runs.
     */
    private static final int STATE_NORMAL = 0, STATE_READY = 1, STATE_LOADING = 2;
    /**
     * Pull resistance: a 90 px drag moves the header or footer by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int SCROLL_DURATION = 400;

    private final Scroller mScroller;
    private IXListViewListener mListViewListener;
    private OnScrollListener mScrollListener;
    /**
     * -1 means no gesture is being tracked, and it is reset on every up or cancel.
     */
    private float mLastY = -1;

    private LinearLayout mHeaderView;
    private TextView mHeaderHint;
    private ProgressBar mHeaderProgress;
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;

    private LinearLayout mFooterView;
    private LinearLayout mFooterContent;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady;
    private boolean mScrollEnable = true;
    /**
     * Set from onScroll's totalItemCount, which counts the header and footer rows, so
     * mTotalItemCount - 1 is the footer's position.
     */
    private int mTotalItemCount;
    /**
     * Tells computeScroll whether the running animation drives the header height (true) or the
     * footer margin (false).
     */
    private boolean mScrollBackHeader;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        super.setOnScrollListener(this);
        initHeader(context);
        initFooter(context);
    }

    private int dp(float v) {
        // Truncates to whole pixels: 60 dp at density 1.5 gives 90 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private LinearLayout row(Context context, int height) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private void initHeader(Context context) {
        mHeaderViewHeight = dp(60);
        LinearLayout content = row(context, mHeaderViewHeight);
        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderHint = new TextView(context);
        mHeaderHint.setPadding(dp(8), 0, 0, 0);
        content.addView(mHeaderProgress);
        content.addView(mHeaderHint);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.BOTTOM);
        // The header row starts at height 0 and grows during a pull. Bottom gravity pins the
        // fixed-height content to the row's bottom, so its lower part shows first as the row
        // grows.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderView.addView(content);
        setHeaderState(STATE_NORMAL);
        addHeaderView(mHeaderView, null, false);
    }

    private void initFooter(Context context) {
        mFooterContent = row(context, dp(50));
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterHint = new TextView(context);
        mFooterHint.setPadding(dp(8), 0, 0, 0);
        mFooterContent.addView(mFooterProgress);
        mFooterContent.addView(mFooterHint);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the footer loads more through the same guards as a pull or a scroll.
                startLoadMore();
            }
        });
        mFooterView = new LinearLayout(context);
        mFooterView.addView(mFooterContent);
        setFooterState(STATE_NORMAL);
        // Stays hidden until setPullLoadEnable(true), the only place that shows it.
        mFooterContent.setVisibility(GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is attached only on the first setAdapter, so later adapters reuse it.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Clears any running load so the footer can start a new one.
            mPullLoading = false;
            setFooterState(STATE_NORMAL);
            mFooterContent.setVisibility(VISIBLE);
        } else {
            mFooterContent.setVisibility(GONE);
        }
    }

    /** false removes the load-more row entirely, as for lists that never page. */
    public void hideLoadEnable(boolean enable) {
        setPullLoadEnable(enable);
    }

    /** false stops loading more automatically when the list is scrolled to its end. */
    public void setScrollEnable(boolean enable) {
        mScrollEnable = enable;
    }

    /** Shows the refreshing header without calling onRefresh, for loads started elsewhere. */
    public void startRefresh() {
        if (!mEnablePullRefresh || mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        setHeaderState(STATE_LOADING);
        setHeaderVisibleHeight(mHeaderViewHeight);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            // The flag is cleared before resetHeaderHeight so the header animates to 0 instead of
            // staying open at full height.
            mPullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    private void startLoadMore() {
        // Refused while disabled, already loading or refreshing, so onLoadMore runs at most once
        // until stopLoadMore or setPullLoadEnable(true) clears mPullLoading.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        setFooterState(STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void setHeaderState(int state) {
        mHeaderProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mHeaderHint.setText(state == STATE_NORMAL ? "下拉刷新" : state == STATE_READY ? "松开刷新数据" : "正在加载...");
    }

    private void setFooterState(int state) {
        mFooterProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mFooterHint.setText(state == STATE_NORMAL ? "查看更多" : state == STATE_READY ? "松开载入更多" : "正在加载...");
    }

    private int getHeaderVisibleHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private int getFooterBottomMargin() {
        return ((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
        lp.bottomMargin = Math.max(0, margin);
        mFooterContent.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (!mPullRefreshing) {
            // The hint turns READY only once the row is taller than its content, and during a
            // refresh the LOADING hint is kept.
            setHeaderState(getHeaderVisibleHeight() > mHeaderViewHeight ? STATE_READY : STATE_NORMAL);
        }
        // Keeps the list scrolled to its top while the header is pulled.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // There is nothing to animate when the header is already closed, or when it is refreshing
        // and pulled no further than its full height.
        if (height == 0 || (mPullRefreshing && height <= mHeaderViewHeight)) {
            return;
        }
        int finalHeight = mPullRefreshing ? mHeaderViewHeight : 0;
        mScrollBackHeader = true;
        // Example: while refreshing, a 90 px header pulled to 150 px scrolls by -60 and rests at
        // 90; when not refreshing it scrolls down to 0.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        int margin = getFooterBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            // The footer becomes READY once its margin passes 50 dp, and the state is left alone
            // while loading or when loading is disabled.
            setFooterState(margin > dp(50) ? STATE_READY : STATE_NORMAL);
        }
        setFooterBottomMargin(margin);
    }

    private void resetFooterHeight() {
        int margin = getFooterBottomMargin();
        if (margin > 0) {
            mScrollBackHeader = false;
            // Uses the same scroller as the header, so only one of the two animations runs and
            // starting one replaces the other.
            mScroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes the drag when the list is at its first row and the header is
                // already open or the finger moves down. Otherwise the footer takes it when the
                // footer row is the last one visible and its margin is open or the finger moves
                // up.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && getLastVisiblePosition() == mTotalItemCount - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    // The sign is flipped so an upward drag grows the margin.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A release past the header's full height starts a refresh, and in either case
                    // the header then animates to its resting height.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // A margin beyond 50 dp on release loads more, and then the margin animates
                    // back to 0.
                    if (getFooterBottomMargin() > dp(50)) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The list still gets every event, so normal scrolling continues alongside the pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (mScrollBackHeader) {
                setHeaderVisibleHeight(mScroller.getCurrY());
            } else {
                setFooterBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the caller's listener instead of replacing this class, which the constructor
        // registered, so both keep receiving scroll events.
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more when scrolling stops with the footer visible. Requiring a first visible
        // position above 0 stops a list that fits on one screen, header included, from loading on
        // its own.
        if (scrollState == SCROLL_STATE_IDLE && mScrollEnable && mTotalItemCount > 0
                && getLastVisiblePosition() == mTotalItemCount - 1 && getFirstVisiblePosition() > 0) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recorded before forwarding, for the footer checks in onTouchEvent and
        // onScrollStateChanged.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
