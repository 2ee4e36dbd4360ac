/*
 * Shows two swipeable pages under a segment tab bar, opened from an intent that chooses the
 * starting page. initView reads the intent first, then builds one fragment per title from a string
 * array, then wires the tab bar and pager so each follows the other. The pager adapter reads the
 * activity's shared fragment list and title array, so both must be filled before the adapter is
 * set.
 */
package com.selrirex.iart.artcircle;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 艺圈  -互动   总界面 (点赞和关注) activity
 */

public class ArtCirclePointsActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.activity_points_tab)
    SegmentTabLayout activityPointsTab;
    @Bind(R.id.vp_points)
    ViewPager vpPoints;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    /**
     * Defaults to 0 when the intent or the other_num extra is missing, and is read only once the
     * tabs are set up.
     */
    private int otherNum = 0;// 0 关注 1 点赞

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_art_circle_points;
    }

    @Override
    public void initView() {
        imgBack.setOnClickListener(this);
        // Must run before setTablayout, which picks the first page from otherNum.
        getInitIntent();
        addFragments();
        setTablayout();
    }

    /**
     * get Intent
     */
    private void getInitIntent() {
        Intent intent = getIntent();
        if(intent != null){
            otherNum = intent.getIntExtra("other_num",0);
        }
    }

    @Override
    public void onClickListener(View v) {
        finish();
    }

    private void addFragments() {
        mFragments.clear();
        // The page count follows this resource: index 0 becomes a CircleMessageFragment and every
        // later index a CircleAttentionFragment.
        mTitles = getResources().getStringArray(R.array.find_circle_points);
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(CircleMessageFragment.getInstance());
            } else {
                mFragments.add(CircleAttentionFragment.getInstance());
            }
        }
    }

    private void setTablayout() {
        activityPointsTab.setTabData(mTitles);
        vpPoints.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Tab taps move the pager and page swipes move the tab highlight, keeping both on the same
        // index.
        activityPointsTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpPoints.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpPoints.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                activityPointsTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Example: otherNum 0 opens index 1, the CircleAttentionFragment; any other value opens
        // index 0, the CircleMessageFragment.
        if(otherNum == 0){
            vpPoints.setCurrentItem(1);
        }else{
            vpPoints.setCurrentItem(0);
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and fragments come from the same loop, so every position below getCount has a
            // title.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
