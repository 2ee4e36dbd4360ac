/*
 * Hosts the find section as a tabbed pager whose tab strip and pages follow each other in both
 * directions, with current_page recording the visible page. A right-hand text button is shown on
 * pages 1 to 3, and tapping it opens the major list activity for that page. A SortMajor event is
 * routed to the page named by current_page. Pages come from FindPageAdapter, which also receives
 * this fragment so that setCurrentItem can move the pager.
 */
package com.selrirex.iart.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.SortMajor;
import com.selrirex.iart.find.view.AgencyCatemajorListActivity;
import com.selrirex.iart.find.view.CourseCateNajorListActivity;
import com.selrirex.iart.find.view.FindPage;
import com.selrirex.iart.find.view.FindPageAdapter;
import com.selrirex.iart.find.view.TeacherCateMajorListActivity;
import com.selrirex.iart.find.view.ViewPageItem;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.utils.DensityUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 发现页面的 的最顶层
 */
public class FragmentFind extends BaseFragment implements ViewPageItem {

    @Bind(R.id.find_information)
    public ViewPager viewPager;

    @Bind(R.id.tl_find)
    SlidingTabLayout slidingTabLayout;

    private FindPageAdapter adapter = null;

    private List<String> titleList;//左右滑动的tab

    private TextView right_txt = null;

    /**
     * Written by both the tab listener and the page listener, and read by the event handler and
     * the click handler; it starts at 0 to match the initial page.
     */
    private int current_page = 0;

    public static FragmentFind getInstance() {
        return new FragmentFind();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_find;
    }

    @Override
    public void initView() {
        // right_txt is looked up in rootView by hand rather than bound, so it must exist in the
        // inflated layout before its listener is set.
        right_txt = (TextView) rootView.findViewById(R.id.right_txt);
        right_txt.setOnClickListener(this);

        String[] array_find = getResources().getStringArray(R.array.find_tab);
        titleList = Arrays.asList(array_find);
        initTabList();
    }

    private void initTabList() {
        viewPager.setAdapter(adapter = new FindPageAdapter(getActivity(), titleList, this));
        //设置 tab 宽度
        int width = DensityUtil.px2dip(DensityUtil.getScreenWidth()) / 5;
        slidingTabLayout.setTabWidth(width);

        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                current_page = position;
                // The right text shows only on pages 1 to 3, which have a major selection screen;
                // pages 0 and 4 hide it.
                switch (position) {
                    case 0:
                        right_txt.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        right_txt.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        right_txt.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        right_txt.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        right_txt.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Swiping keeps the tab strip and current_page in step and applies the same right text
        // rule as tab taps; positions outside 0 to 4 leave its visibility as it was.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                slidingTabLayout.setCurrentTab(position);
                current_page = position;
                switch (position) {
                    case 0:
                        right_txt.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        right_txt.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        right_txt.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        right_txt.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        right_txt.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The start state is set directly: page 0 with the right text hidden.
        viewPager.setCurrentItem(0);
        right_txt.setVisibility(View.INVISIBLE);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(SortMajor sortMajor) {
        switch (current_page) {
            case 1://机构
                FindPage page1 = (FindPage) adapter.getPageList().get(current_page);
                page1.mechanismPage.init(sortMajor.sort, sortMajor.majorId, sortMajor.majorCateId, "", "");
                break;
            case 2://教师
                FindPage page2 = (FindPage) adapter.getPageList().get(current_page);
                page2.findTeacherPage.init(sortMajor.majorId, sortMajor.majorCateId);
                break;
            case 3:
                FindPage page3 = (FindPage) adapter.getPageList().get(current_page);
                page3.coursePage.init(sortMajor);
        }
    }

    @Override
    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClickListener(View v) {
        // Opens the major selection screen that matches current_page; pages 0 and 4 have no case,
        // in line with right_txt being hidden there.
        if (v.getId() == R.id.right_txt) {
            //跳转到选择专业的界面
            switch (current_page) {
                case 1:
                    Intent intent = new Intent(context, AgencyCatemajorListActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    Intent intent1 = new Intent(context, TeacherCateMajorListActivity.class);
                    startActivity(intent1);
                    break;
                case 3:
                    Intent intent2 = new Intent(context, CourseCateNajorListActivity.class);
                    startActivity(intent2);
                    break;
            }
        }
    }
}
