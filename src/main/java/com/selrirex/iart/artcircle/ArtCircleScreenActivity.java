/*
 * Shows two filter pages behind a segment tab bar, with a back button that closes the activity.
 * initView builds one fragment per title from a string array, then hands the shared fragment list
 * and titles to a pager adapter and links the tab bar and pager in both directions, starting on
 * the first page.
 */
package com.selrirex.iart.artcircle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.activity.ReleaseTagListFragment;
import com.selrirex.iart.ui.common.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ArtCircleScreenActivity extends BaseActivity {

  @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.activity_segment_tab)
    SegmentTabLayout activitySegmentTab;
    @Bind(R.id.vp_information)
    ViewPager vpInformation;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;



    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.circle_screen_activity;
    }

    @Override
    public void initView() {
        imgBack.setOnClickListener(this);
        addFragments();
        setTablayout();
    }

    @Override
    public void onClickListener(View v) {
        finish();
    }

    private void addFragments() {
        mFragments.clear();
        // The page count follows this resource: index 0 is a tag list fragment created with true,
        // and every later index a FamousTeacherScreenListFragment.
        mTitles = getResources().getStringArray(R.array.find_circle_screen);
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(ReleaseTagListFragment.getInstance(true));
            } else {
                mFragments.add(FamousTeacherScreenListFragment.getInstance());
            }
        }
    }

    private void setTablayout() {
        // Tab labels come from the same array that sized mFragments, so tab count and page count
        // match.
        activitySegmentTab.setTabData(mTitles);
        vpInformation.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Tab taps move the pager, and page swipes in the listener below move the tab highlight.
        activitySegmentTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpInformation.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpInformation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                activitySegmentTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

            // Starts on index 0, the tag list page.
            vpInformation.setCurrentItem(0);
    }

    /**
     * Reads the activity's mFragments and mTitles directly, so addFragments must have run before
     * this adapter is set.
     */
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
