/*
 * Shows activity lists as swipeable pages, one per category, under a sliding tab strip. The first
 * tab is always a synthetic "全部" entry with an empty cate_id. initView creates the presenter and
 * then runs getOldData. That method rebuilds the lists from category JSON cached in
 * SharedPreferences without attaching them to the pager, and then asks the presenter for fresh
 * categories. showSuccess rebuilds the lists and attaches a new adapter. mTitles and mFragments
 * are shared with the inner adapter and are always rebuilt together.
 */
package com.selrirex.iart.campaign.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.ActivityCateInfo;
import com.selrirex.iart.campaign.present.ActivityPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityHomeFragment extends BaseFragment implements IActivityHomeView {


    @Bind(R.id.activity_slide_tab)
    SlidingTabLayout tlInformation;
    @Bind(R.id.vp_information)
    ViewPager vpInformation;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ActivityPresent present;
    private List<ActivityCateInfo> cateInfoList;

    /**
     * Returns a fresh fragment each call; no arguments are attached.
     */
    public static ActivityHomeFragment getInstance() {
        return new ActivityHomeFragment();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.acticity_home_fragment;
    }

    @Override
    public void initView() {
        present = new ActivityPresent(getActivity(), this);
        cateInfoList = new ArrayList<>();
        getOldData();
    }

    private void getOldData() {
        // Cached data is used only when the key exists and its value is non-empty. The value is
        // parsed with BaseResponseBean.parseArray into a category list.
        if (SPUtils.contains(getActivity(), "activity_cate_sp")) {
            String oldInformation = (String) SPUtils.get(getActivity(), "activity_cate_sp", "");
            if (!StringUtils.isEmpty(oldInformation)) {
                List<ActivityCateInfo> informations = BaseResponseBean.parseArray(oldInformation, ActivityCateInfo.class);
                // isServer is false, so the cached categories fill the lists but no adapter is
                // set; the pager shows nothing until the server reply arrives.
                setCate(informations, false);
            }
        }
        // Sent whether or not a cache was found; its reply arrives through showSuccess.
        present.getArticleCateList();
    }

    private void setCate(List<ActivityCateInfo> informations, boolean isServer) {
        // Both lists are cleared so that a second call, after the cached pass, does not append
        // duplicate tabs.
        cateInfoList.clear();
        mFragments.clear();
        // Synthetic first entry. Its empty cate_id is handed to the first ActivityListFragment
        // like any other category.
        ActivityCateInfo cateInfo = new ActivityCateInfo();
        cateInfo.cate_name = "全部";
        cateInfo.cate_id = "";
        cateInfoList.add(cateInfo);
        // A null list still yields one tab, the "全部" entry.
        if (informations != null) {
            cateInfoList.addAll(informations);
        }
        // Titles and fragments are built in one loop, so their counts always match. E.g. 3
        // categories from the server give 4 titles and 4 fragments, with index 0 being "全部".
        mTitles = new String[cateInfoList.size()];
        for (int i = 0; i < cateInfoList.size(); i++) {
            mTitles[i] = cateInfoList.get(i).cate_name;
            mFragments.add(ActivityListFragment.getInstance(cateInfoList.get(i)));
        }
        if (isServer)
            setTablayout();
    }


    private void setTablayout() {
        // Uses the child fragment manager because the pages live inside this fragment. A new
        // adapter is created on each server reply.
        final MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpInformation.setAdapter(pagerAdapter);
        tlInformation.setViewPager(vpInformation);
        // This listener and the page-change listener below keep tabs and pages in step in both
        // directions: tapping a tab moves the pager, and swiping the pager moves the tab
        // highlight.
        tlInformation.setOnTabSelectListener(new OnTabSelectListener() {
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
                tlInformation.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the "全部" page.
        vpInformation.setCurrentItem(0);
    }

    @Override
    public void onClickListener(View v) {
    }

    @Override
    public void showSuccess(List<ActivityCateInfo> cateInfoList) {
        setCate(cateInfoList, true);
    }


    /**
     * Reads the outer fragment's fields directly, so its count and titles follow whatever setCate
     * last built.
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
