// Stand-in for the FlycoBanner library: a ViewPager banner that pages itself, with a bottom bar for an indicator.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a ViewPager through the data on the main-thread Handler, moving to the next item every
 * period and jumping back to item zero without animation after the last one. startScroll() must
 * run after setSource(): it builds the adapter and indicator and starts paging when there is more
 * than one item. Paging stops on detach and resumes on attach.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    private ViewPager mViewPager;
    private LinearLayout mLlBottomBar;
    /**
     * The period is fixed in this stub with no setter, while the library lets callers set both the
     * delay and the period.
     */
    private long mPeriod = 5000;
    private boolean mScrolling;
    private OnItemClickL mOnItemClickL;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % mDatas.size();
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mPeriod);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to RelativeLayout, and none of the banner's own XML
        // attributes are read, unlike the library, which takes its scroll and bar settings from
        // them.
        super(context, attrs);
        mContext = context;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentIndicator(position);
            }
        });
        mLlBottomBar = new LinearLayout(context);
        mLlBottomBar.setGravity(Gravity.CENTER);
        int pad = dp2px(10);
        mLlBottomBar.setPadding(pad, pad, pad, pad);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mLlBottomBar, barParams);
    }

    public abstract View onCreateItemView(int position);

    public abstract View onCreateIndicator();

    public abstract void setCurrentIndicator(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<E>() : list;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        try {
            mViewPager.setPageTransformer(true, transformerClass == null ? null : transformerClass.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T barPadding(float left, float top, float right, float bottom) {
        mLlBottomBar.setPadding(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom));
        return (T) this;
    }

    public void startScroll() {
        pauseScroll();
        mViewPager.setAdapter(new BannerAdapter());
        mLlBottomBar.removeAllViews();
        View indicator = onCreateIndicator();
        if (indicator != null) {
            mLlBottomBar.addView(indicator);
        }
        setCurrentIndicator(0);
        if (mDatas.size() > 1) {
            mScrolling = true;
            mHandler.postDelayed(mNext, mPeriod);
        }
    }

    private void pauseScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDatas.size() > 1 && mViewPager.getAdapter() != null && !mScrolling) {
            mScrolling = true;
            mHandler.postDelayed(mNext, mPeriod);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseScroll();
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    protected int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View item = onCreateItemView(position);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
