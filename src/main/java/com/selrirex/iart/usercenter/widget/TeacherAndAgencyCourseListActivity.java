/*
 * Hosts the course list screen: a tab strip over a pager with one TeacherAgencyCourseFragment per
 * title, "进行中" first and "已结束" second. initView reads the type extra, hides the add button for
 * type 1, and builds both fragments before attaching the adapter. When a fragment posts
 * "over_course_success", the adapter is notified. Because every page reports POSITION_NONE, the
 * pager then detaches and re-attaches both pages, and their views are rebuilt.
 */
package com.selrirex.iart.usercenter.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class TeacherAndAgencyCourseListActivity extends BaseActivity {


    @Bind(R.id.tl_course)
    SlidingTabLayout tlCourse;
    @Bind(R.id.vp_information)
    ViewPager vpInformation;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.btn_add_course)
    Button btnAddCourse;


    private final String[] mTitles = {"进行中", "已结束"};
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();


    private MyPagerAdapter mAdapter;
    private boolean isOverCourse = false;
    boolean[] fragmentsUpdateFlag = {false, false};


    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.teacher_agency_course_activity;
    }


    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);

        btnAddCourse.setOnClickListener(this);


        // Type defaults to 1 when the intent carries no extra, and that value also hides the add
        // button.
        int type = this.getIntent().getIntExtra("type", 1);
        if (type == 1) {
            btnAddCourse.setVisibility(View.GONE);
        }
        for (String title : mTitles) {
            mFragments.add(TeacherAgencyCourseFragment.getInstance(title, type));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        vpInformation.setAdapter(mAdapter);
        tlCourse.setViewPager(vpInformation);

    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;

            case R.id.btn_add_course:
                // Opens the add-course screen only when PermissUtil.isOperation returns true;
                // otherwise the tap does nothing here.
                if (PermissUtil.isOperation(this)) {
                    Goto.toAddCourse(this, "");
                }

                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String success) {
        if (success.equals("over_course_success")) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;


        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The cast assumes every page is a TeacherAgencyCourseFragment. That holds because
            // mFragments is filled only from getInstance.
            TeacherAgencyCourseFragment f = (TeacherAgencyCourseFragment) super.instantiateItem(container, position);

            return f;
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles by pager position. This stays in range because mFragments gets
            // exactly one fragment per title.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes each notifyDataSetChanged detach and re-attach every fragment,
            // so its view is rebuilt rather than kept.
            return PagerAdapter.POSITION_NONE;
        }
    }


}
