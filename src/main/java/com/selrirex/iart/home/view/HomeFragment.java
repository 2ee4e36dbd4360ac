/*
 * Shows the home screen as a pull-to-refresh list whose header holds an ad banner, shortcut
 * images, recommended agencies, activities and a major section, with hot courses as the list's own
 * rows. On setup it starts a location request, builds the header and draws any home JSON cached in
 * SPUtils. A location result, a pull refresh that passes a one-minute throttle, a login event or a
 * city change leads to a HomePresent request for the city id in Constants, and the reply returns
 * through showHomeInfoSuccess. setDataView draws both cached and fresh data, showing or hiding
 * each section by whether its list has items. The "more" links are passed by index to an
 * OnMoreClickListener set from outside.
 */
package com.selrirex.iart.home.view;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.banner.SimpleImageBanner;
import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.dialog.CommonDialog;
import com.selrirex.iart.dialog.DialogUtils;
import com.selrirex.iart.home.model.ADInfo;
import com.selrirex.iart.home.model.HomeAgenceInfo;
import com.selrirex.iart.home.model.HomeBean;
import com.selrirex.iart.home.model.HomeCityInfo;
import com.selrirex.iart.home.model.HomeCourseInfo;
import com.selrirex.iart.home.present.HomePresent;
import com.selrirex.iart.iarttea.view.IartTeaActivity;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryActivity;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.DataProvider;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.LocationUtil;
import com.selrirex.iart.utils.NetUtil;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.widget.CustomerGridView;
import com.selrirex.iart.widget.CustomerListView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description：首页
 */
public class HomeFragment extends BaseFragment implements IHomeView, XListView.IXListViewListener, AMapLocationListener {
    /**
     * Static, so one value is shared by every instance. It holds the time in milliseconds of the
     * last pull refresh that restarted location, and it starts at 0, so the first refresh always
     * passes the one-minute check.
     */
    private static long lastClickTime;
    @Bind(R.id.cb_city)
    CheckBox cbCity;
    @Bind(R.id.edit_search)
    TextView editSearch;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.rl_user_center)
    RelativeLayout rlUserCenter;
    @Bind(R.id.img_is_not)
    ImageView imgIsNot;
    @Bind(R.id.listview)
    XListView listView;
    /**
     * Created in initView. Every server request goes through it via getSeverData, so it must exist
     * before any location callback or event arrives.
     */
    private HomePresent present;

    /**
     * Refilled from ad_list in setDataView, and the banner click handler reads the tapped ad from
     * it by position.
     */
    private List<ADInfo> banners;
    private SimpleImageBanner sibTheMostComlexUsage;

    private CustomerGridView gvAgence;
    private ImageView txtHomeIart;
    private ImageView txtHomeHository;
    private ImageView txtHomeEnroll;
    private TextView txtHomeEssenceMore;
    private TextView txtHomeNewMore;
    private TextView txtHomeTopicMore;
    private CustomerListView lvEssence;
    private HomeMajorViewUtil majorViewUtil;
    /**
     * Banner size in pixels, set in addListviewHeader and used again when ads are loaded.
     */
    private int itemHeight, itemWidth;
    /**
     * Passed to HomePresent in initView before getOldData runs, then replaced by the cached home
     * JSON when one is stored.
     */
    private String oldData = "olddata";
    /**
     * Section containers that setDataView shows or hides together with their lists.
     */
    private LinearLayout llActivity;
    private LinearLayout llNewAgency;
    /**
     * onClickListener reads this at click time, but it goes to HomeMajorViewUtil only once in
     * addListviewHeader, so it must be set before initView if the major section is to receive it.
     */
    private OnMoreClickListener mOnMoreClickLitener;
    private LinearLayout llTopic;
    private LocationUtil locationUtil;

    public void setOnMoreClickLitener(OnMoreClickListener onMoreClickLitener) {
        mOnMoreClickLitener = onMoreClickLitener;

    }

    /**
     * Gets the index of the section whose more link was tapped: 1 for the activities link and the
     * enroll shortcut, 2 for topics, 3 for new agencies.
     */
    public interface OnMoreClickListener {
        void onMoreClick(int selectIndex);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored and no request is made. With a zero error code the coordinates
        // are stored as strings in Constants; with any other code a failure dialog appears only
        // when the network is on and GPS is off.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                Constants.lat = String.valueOf(amapLocation.getLatitude());
                Constants.lng = String.valueOf(amapLocation.getLongitude());

            } else {
                //网络开启但GPS关闭时提示定位失败
                if ((NetUtil.isOPenNet(getActivity())) && (!NetUtil.isOPenGPS(getActivity()))) {
                    showLocationFailed();
                }
            }
            // Whatever the outcome, location is cleared and home data is requested, so a failed
            // fix still loads content for the city id already in Constants.
            locationUtil.clearLocation();
            getSeverData();
        }
    }


    /**
     * Dialog that offers to open the system settings screen; either button dismisses it.
     */
    private void showLocationFailed() {

        final Dialog dialog = DialogUtils.getCenterDialog(getActivity(), R.layout.dialog_lacation_failed);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                dialog.dismiss();

            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();

    }


    /**
     * Plain factory with no arguments; all setup happens later in initView.
     */
    public static HomeFragment getInstance() {

        return new HomeFragment();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_custom_title;

    }

    @Override
    public void initView() {
        // Order matters here: banners must exist before cached data is drawn, locationUtil before
        // any location callback, and the header views before getOldData, clickEvent and setClick
        // use them.
        present = new HomePresent(this, getActivity(), oldData);
        banners = new ArrayList<>();
        stateLocation();
        initListView();
        addListviewHeader();
        getOldData();
        listView.setAdapter(null);
        clickEvent();
        setClick();

    }

    /**
     * Makes a new LocationUtil on each call, so a pull refresh replaces the earlier one. This
     * fragment is its listener and receives onLocationChanged.
     */
    private void stateLocation() {
        locationUtil = new LocationUtil(getActivity(), this);
        locationUtil.stateLocation();

    }

    private void getOldData() {
        // Draws the last stored home response at once, so the screen has content while location
        // and the network run. A null parse result leaves the sections as they are.
        if (SPUtils.contains(context, "home_info")) {
            oldData = (String) SPUtils.get(context, "home_info", "");
            HomeBean homeBean = BaseResponseBean.parseObj(oldData, HomeBean.class);
            if (homeBean != null) {
                setDataView(homeBean);
            }
        }

    }

    private void initListView() {
        listView.hideLoadEnable(false);
        // Pull refresh is handled by onRefresh; onLoadMore has no body.
        listView.setPullRefreshEnable(true);
        listView.stopLoadMore();
        listView.stopRefresh();
        listView.setXListViewListener(this);

    }

    /**
     * 添加列表头部
     */
    private void addListviewHeader() {
        View header = LayoutInflater.from(context).inflate(R.layout.home_fragment, null);
        sibTheMostComlexUsage = (SimpleImageBanner) header.findViewById(R.id.sib_the_most_comlex_usage);
        // The banner is the full screen width at a 3:1 ratio; for example, 1080 px wide gives 360
        // px tall.
        itemWidth = DensityUtil.getScreenWidth();
        itemHeight = itemWidth / 3;
        sibTheMostComlexUsage.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
        gvAgence = (CustomerGridView) header.findViewById(R.id.gv_agence);
        txtHomeIart = (ImageView) header.findViewById(R.id.home_fragment_xwc_text);
        txtHomeHository = (ImageView) header.findViewById(R.id.home_fragment_today_tv);
        txtHomeEnroll = (ImageView) header.findViewById(R.id.home_fragment_kjbm_tv);
        txtHomeEssenceMore = (TextView) header.findViewById(R.id.txt_home_essence_more);
        txtHomeNewMore = (TextView) header.findViewById(R.id.txt_home_new_more);
        txtHomeTopicMore = (TextView) header.findViewById(R.id.txt_home_topic_more);
        lvEssence = (CustomerListView) header.findViewById(R.id.lv_essence);
        llActivity = (LinearLayout) header.findViewById(R.id.ll_activity);
        llNewAgency = (LinearLayout) header.findViewById(R.id.ll_new_agency);
        llTopic = (LinearLayout) header.findViewById(R.id.ll_topic);
        // Gets the listener's value at this moment; a later setOnMoreClickLitener call does not
        // reach it.
        majorViewUtil = new HomeMajorViewUtil(getActivity(), header, mOnMoreClickLitener);
        listView.addHeaderView(header);


    }

    private void getSeverData() {
        // The city id comes from Constants, which the city change handler updates; the result
        // comes back in showHomeInfoSuccess.
        present.getHomeInfo(Constants.city_id);


    }

    @Override
    public void onClickListener(View v) {
        // The more links and the image shortcuts ignore fast repeated taps via
        // CommonUtil.isFastClick; search and city selection do not.
        switch (v.getId()) {
            case R.id.edit_search:
                //首页搜索
                Goto.toSearchActivity(getActivity());
                break;
            // Index 1, shared with the enroll shortcut below.
            case R.id.txt_home_essence_more:
                if (!CommonUtil.isFastClick()) {
                    if (mOnMoreClickLitener != null) {
                        mOnMoreClickLitener.onMoreClick(1);
                    }
                }
                break;
            case R.id.txt_home_new_more:
                if (!CommonUtil.isFastClick()) {
                    if (mOnMoreClickLitener != null) {
                        mOnMoreClickLitener.onMoreClick(3);
                    }
                }
                break;
            case R.id.txt_home_topic_more:
                if (!CommonUtil.isFastClick()) {
                    if (mOnMoreClickLitener != null) {
                        mOnMoreClickLitener.onMoreClick(2);
                    }
                }
                break;
            case R.id.home_fragment_xwc_text:
                if (!CommonUtil.isFastClick()) {
                    Intent teaIntent = new Intent(context, IartTeaActivity.class);
                    startActivity(teaIntent);
                }
                break;
            case R.id.home_fragment_today_tv:
                //跳转到历史上的今天
                if (!CommonUtil.isFastClick()) {
                    Intent hisIntent = new Intent(context, TodayInHistoryActivity.class);
                    startActivity(hisIntent);
                }
                break;
            case R.id.home_fragment_kjbm_tv:
                if (!CommonUtil.isFastClick()) {
                    if (mOnMoreClickLitener != null) {
                        mOnMoreClickLitener.onMoreClick(1);
                    }
                }
                break;
            case R.id.cb_city:
                // Passes the current city label to the city screen and swaps the activity with a
                // fade.
                Goto.toHomeCity(getActivity(), cbCity.getText().toString());
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.rl_user_center:
                //个人中心
                if (StringUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context, 3);
                } else {
                    if (!CommonUtil.isFastClick()) {
                        Goto.toUserCenter(getActivity());
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Guarded because the view binder's unbind sets listView to null.
        if (listView != null) {
            listView.stopLoadMore();
            listView.stopRefresh();
        }

    }

    @Override
    public void showHomeInfoSuccess(HomeBean bean) {
        // A null bean changes nothing; otherwise the sections are redrawn and the layer ad may pop
        // up. Cached data calls setDataView directly, so the pop-up follows only a fresh response.
        if (bean != null) {
            setDataView(bean);
            showAdvance(bean.layer_list);
        }
    }

    private void setDataView(HomeBean bean) {
        if (bean != null) {
            // Skips all view updates once the hosting activity is gone or finishing.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Any value other than 1 hides the unread indicator.
            if (bean.is_have_msg == 1) {
                imgIsNot.setVisibility(View.VISIBLE);

            } else {
                imgIsNot.setVisibility(View.GONE);
            }
            // A missing or empty ad list leaves the earlier banner content untouched, unlike the
            // sections below, which are hidden.
            if (bean.ad_list != null && bean.ad_list.size() > 0) {
                if (banners != null && sibTheMostComlexUsage != null) {
                    banners.clear();
                    banners.addAll(bean.ad_list);
                    DataProvider.initAdvertisement(sibTheMostComlexUsage, banners, itemHeight, itemWidth);
                }


            }
            if (bean.agency_rec_list != null && bean.agency_rec_list.size() > 0) {

                llNewAgency.setVisibility(View.VISIBLE);
                gvAgence.setVisibility(View.VISIBLE);
                setNewAgence(bean.agency_rec_list);

            } else {
                gvAgence.setVisibility(View.GONE);
                llNewAgency.setVisibility(View.GONE);
            }
            if (bean.activity_list != null && bean.activity_list.size() > 0) {
                llActivity.setVisibility(View.VISIBLE);
                lvEssence.setVisibility(View.VISIBLE);
                setActivity(bean.activity_list);
            } else {
                lvEssence.setVisibility(View.GONE);
                llActivity.setVisibility(View.GONE);

            }
            // Courses are the list's own rows. With none, the adapter is removed so that rows from
            // an earlier response disappear.
            if (bean.class_list != null && bean.class_list.size() > 0) {
                llTopic.setVisibility(View.VISIBLE);
                setHotClass(bean.class_list);

            } else {
                listView.setAdapter(null);
                llTopic.setVisibility(View.GONE);

            }

            // Only null hides the major section; an empty list is still passed to
            // setMajorlistView.
            if (bean.major_list != null) {
                majorViewUtil.setMajorlistView(bean.major_list);
            } else {
                majorViewUtil.hideMajor();
            }

        }
    }

    private void setActivity(ArrayList<ActivityInfo> activity_list) {
        // Does nothing if the header views were never created. The more link is wired only once
        // the section has data.
        if (txtHomeEssenceMore != null && lvEssence != null) {
            txtHomeEssenceMore.setOnClickListener(this);

            lvEssence.setAdapter(new CommonAdapter<ActivityInfo>(getActivity(), R.layout.item_home_activity, activity_list) {
                @Override
                public void convert(ViewHolder holder, ActivityInfo info) {

                    holder.displayNetBigPic(mContext, info.getCoverSrc(), R.id.img_information);
                    // Type 1 shows a state tag: states 1, 3, 4 and 5 keep the default badge image
                    // and set a label, state 2 swaps in another image and hides the label, and
                    // other states set no label. Other types hide the tag.
                    if (info.getType() == 1) {
                        holder.setVisible(R.id.rl_tag, true);
                        holder.setImageResource(R.id.img_activity_state, R.mipmap.zx_end_bj);
                        holder.setVisible(R.id.txt_activity_state, true);
                        int state = info.getActivityState();
                        if (state == 1) {
                            holder.setText(R.id.txt_activity_state, "活动预告");
                        } else if (state == 2) {
                            holder.setImageResource(R.id.img_activity_state, R.mipmap.baomingjinxingshi);
                            holder.setVisible(R.id.txt_activity_state, false);

                        } else if (state == 3) {
                            holder.setText(R.id.txt_activity_state, "人数已满");
                        } else if (state == 4) {
                            holder.setText(R.id.txt_activity_state, "报名已截止");
                        } else if (state == 5) {
                            holder.setText(R.id.txt_activity_state, "活动已过期");
                        }

                    } else {
                        holder.setVisible(R.id.rl_tag, false);
                    }


                }
            });
            lvEssence.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!CommonUtil.isFastClick()) {
                        // Type and typeId come from the adapter's item at the tapped position and
                        // are passed on to the detail screen.
                        int type = ((ActivityInfo) (parent.getAdapter().getItem(position))).getType();
                        int typeId = ((ActivityInfo) (parent.getAdapter().getItem(position))).getTypeId();
                        Goto.toActivityDetail(context, type, typeId);
                    }

                }
            });

        }

    }

    private void setNewAgence(ArrayList<HomeAgenceInfo> agency_list) {
        // Needs context as well, since the adapter and the image loading use it.
        if (txtHomeNewMore != null && gvAgence != null && context != null) {
            txtHomeNewMore.setOnClickListener(this);
            gvAgence.setAdapter(new CommonAdapter<HomeAgenceInfo>(context, R.layout.item_home_agence, agency_list) {
                @Override
                public void convert(ViewHolder holder, HomeAgenceInfo homeAgenceInfo) {
                    holder.setText(R.id.txt_home_agence, homeAgenceInfo.agency_name);
                    holder.setText(R.id.txt_home_agence_dis, homeAgenceInfo.admin_address);
                    holder.displayNetRoundPic(context, homeAgenceInfo.agency_logo, R.id.img_home_agence);

                    // 新锐机构的点击事件
                    gvAgence.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (!CommonUtil.isFastClick()) {
                                int typeId = ((HomeAgenceInfo) parent.getAdapter().getItem(position)).agency_id;
                                Goto.toAgencyDetail(context, typeId + "");

                            }
                        }
                    });


                }
            });
        }
    }

    private void setHotClass(ArrayList<HomeCourseInfo> dynamic_list) {
        if (txtHomeTopicMore != null && listView != null) {
            txtHomeTopicMore.setOnClickListener(this);
            // The adapter is set on the outer XListView, so course rows appear below the header
            // built in addListviewHeader.
            listView.setAdapter(new CommonAdapter<HomeCourseInfo>(context, R.layout.item_home_course, dynamic_list) {
                @Override
                public void convert(ViewHolder holder, HomeCourseInfo homeCourseInfo) {
                    holder.setText(R.id.txt_agency, homeCourseInfo.agency_name);
                    holder.setText(R.id.txt_name, homeCourseInfo.title);
                    // The price is shown as the raw value with a currency sign in front.
                    holder.setText(R.id.txt_price, "￥" + homeCourseInfo.price);
                    holder.displayNetPic(context, homeCourseInfo.cover_src, R.id.img_agency);
                }

            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!CommonUtil.isFastClick()) {
                        HomeCourseInfo courseInfo = (HomeCourseInfo) parent.getAdapter().getItem(position);
                        // A position with no course item is skipped.
                        if (courseInfo != null) {
                            Goto.toCourseDetail(context, courseInfo.class_id);
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置点击监听
     */
    private void setClick() {
        // Only the image shortcuts and the title controls are wired here; the three more links are
        // wired when their sections get data.
        txtHomeIart.setOnClickListener(this);
        txtHomeHository.setOnClickListener(this);
        editSearch.setOnClickListener(this);
        rlUserCenter.setOnClickListener(this);
        cbCity.setOnClickListener(this);
        txtHomeEnroll.setOnClickListener(this);

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
            /*
            重新定位
             */
        long time = System.currentTimeMillis();
        // Location restarts at most once a minute across all instances. For example, a refresh 30
        // s after the last accepted one just stops the spinner, while one at 61 s records the time
        // and relocates, and onLocationChanged then makes the request.
        if ((time - lastClickTime) < 1000 * 60) {
            listView.stopRefresh();
        } else {
            lastClickTime = time;
            stateLocation();
        }

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {


    }

    /**
     * 广告点击事件
     */
    private void clickEvent() {
        // The tapped position indexes the banners list filled in setDataView.
        sibTheMostComlexUsage.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                DataProvider.adToInformation(context, banners.get(position));

            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true opts this fragment into event bus delivery for the two handlers below.
        return true;
    }

    @Subscribe
    public void onEventMainThread(final String state) {
        // Strings not listed here are ignored; only login_success starts a new request.
        if (state.equals("notice_have_read")) {
            imgIsNot.setVisibility(View.VISIBLE);
        } else if (state.equals("user_logout") || state.equals("notice_no_read")) {
            imgIsNot.setVisibility(View.GONE);
        } else if (state.equals("login_success")) {
            getSeverData();

        }
    }

    @Subscribe
    public void onEventMainThread(HomeCityInfo cityInfo) {
        // Stores the chosen city in the shared Constants fields and sets isChangeCity, then
        // fetches again with the new city id.
        cbCity.setText(cityInfo.city_name);
        Constants.city_id = cityInfo.city_id;
        Constants.provice_id = cityInfo.province_id;
        Constants.city_lng = cityInfo.lng;
        Constants.city_lat = cityInfo.lat;
        Constants.isChangeCity = true;
        getSeverData();
    }

    private void showAdvance(ADInfo data) {

        // Last ad id read from preferences, 0 by default. The layer ad dialog appears only when
        // the response carries an ad whose id differs from it.
        int ad_id = (int) SPUtils.get(context, "advance_info", 0);
        if (data != null) {
            if (data.ad_id != ad_id) {

                CommonDialog.showAdvanceDialog(context, data);
            }
        }
    }

}
