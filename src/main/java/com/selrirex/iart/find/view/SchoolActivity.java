/*
 * Shows one school's detail screen. It has a header with logo, name, address and intro, a tab
 * strip over a ViewPager of SchoolPage lists inside a ScrollableLayout, and back, share and
 * more-detail buttons. initData reads the school id from the intent, asks AgencyDetailPresent for
 * the header, and builds the tabs. The presenter's result arrives in showSuccess, which stores the
 * School that the share and more-detail clicks depend on. Tab and page listeners keep the
 * ScrollableLayout's current scrollable container matched to the visible page.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.find.model.School;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.utils.T;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;
import java.util.List;

/**
 * 艺术院校详情页面
 */
public class SchoolActivity extends BaseActivity implements CommonBeanView {

    @Bind(R.id.school_header_avatar)
    ImageView schoolHeaderAvatar;
    @Bind(R.id.school_header_name)
    TextView schoolHeaderName;
    @Bind(R.id.school_header_address)
    TextView schoolHeaderAddress;
    @Bind(R.id.school_intro)
    TextView schoolIntro;
    @Bind(R.id.school_detail_more)
    TextView schoolDetailMore;
    @Bind(R.id.school_slide_tab)
    SlidingTabLayout schoolSlideTab;
    @Bind(R.id.school_viewpager)
    ViewPager schoolViewpager;
    @Bind(R.id.school_scrollable_layout)
    ScrollableLayout schoolScrollableLayout;


    private List<String> titleList;
    //导航标条
    private ImageView left_res = null;
    private TextView center_txt = null;
    private ImageView right_res = null;
    /**
     * Stays null until showSuccess parses a School, and both click handlers test it before use.
     */
    private School school = null;

    /**
     * Intent extra key for the school id, read in initData.
     */
    public static final String SCHOOL_ID = "school_id";
    private String school_id = null;
    private SchoolPageAdapter schoolPageAdapter = null;
    private AgencyDetailPresent present = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_school_activity;
    }

    @Override
    public void initView() {
        // The title-bar views are not among the bound fields, so they are looked up by hand.
        // initView must run after the layout is set for findViewById to find them.
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        right_res = (ImageView) findViewById(R.id.right_res);
        right_res.setOnClickListener(this);

        schoolDetailMore.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        /**获取参数*/
        Intent intent = getIntent();
        // Without the extra, no presenter is created and no header is requested, but the tabs are
        // still built.
        if (null != intent && intent.hasExtra(SCHOOL_ID)) {
            school_id = intent.getStringExtra(SCHOOL_ID);
            // The extra is present but null: a toast is shown and the method returns before
            // initTabList, so the pager gets no adapter.
            if (null == school_id) {
                T.showShort(context, "参数缺失");
                return;
            }
            // This activity is passed as the view, so the presenter can report through
            // showLoading, hideLoading, showSuccess and showFailedError.
            present = new AgencyDetailPresent(context, this);
            present.getSchoolHeaderInfo(school_id);
        }
        initTabList();
    }

    /**
     * 初始化标签页
     */
    private void initTabList() {
        titleList = Arrays.asList(getResources().getStringArray(R.array.school_tab));
        // String.valueOf turns a null school_id into the text "null", which is then handed to
        // every page.
        schoolPageAdapter = new SchoolPageAdapter(this, schoolScrollableLayout, titleList, String.valueOf(school_id));
        schoolViewpager.setAdapter(schoolPageAdapter);
        schoolSlideTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                // Selecting a tab points the scroll helper at that position's SchoolPage. The
                // header can then collapse in step with that page's RecyclerView.
                schoolScrollableLayout.getHelper().setCurrentScrollableContainer(schoolPageAdapter.pageList.get(position));

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Links the tab strip to the pager, so tabs take their titles from getPageTitle and follow
        // page swipes.
        schoolSlideTab.setViewPager(schoolViewpager);
        schoolViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The same switch runs on a swipe, so tab taps and swipes both keep the scroll
                // container current.
                schoolScrollableLayout.getHelper().setCurrentScrollableContainer(schoolPageAdapter.pageList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        schoolViewpager.setCurrentItem(0);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.school_detail_more:
                // Clicks before the header has loaded only show a toast.
                if (null == school) {
                    T.showShort(context, "数据异常");
                } else {
                    Goto.toWebView(context, school.intro_html, school.school_name);
                }
                break;
            case R.id.left_res:
                finish();
                break;
            case R.id.right_res:
                if (null == school) {
                    T.showShort(context, "数据异常");
                } else {
                    // The share sheet takes the school's name, share link and logo.
                    ShareUtil.getInstance(context).builder(8,
                            "找艺术院校 就来iArt", school.school_name, school.share_url, school.school_logo).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showProgress();

    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        // Keeps the parsed School even if it is null, so a failed parse leaves the buttons in
        // their toast-only state.
        school = bean.parseObject(School.class);
        if (null != school) {
            ImageLoaderUtil.displayImageCircle(schoolHeaderAvatar, school.school_logo);
            schoolHeaderName.setText(school.school_name);
            schoolHeaderAddress.setText(school.address);
            schoolIntro.setText(school.intro);
            // The title bar also shows the school name once it is loaded.
            center_txt.setText(school.school_name);
        }

    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }
}
