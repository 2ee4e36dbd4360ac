/*
 * Builds the recommendation tab of a find screen as a pull-to-refresh XListView whose only content
 * is an inflated header holding an ad banner, an agency list, a teacher grid, a course list and a
 * nearby-agency list. The constructor first finds and wires the views, then creates the list
 * adapters and two presenters and requests recommendations and ads. Results come back through the
 * view callbacks: showSuccess refills the backing lists in place and notifies their adapters, and
 * showAdsSuccess feeds the banner. Item clicks open detail screens through Goto, the "more" labels
 * switch the host ViewPageItem to another page, and pulling to refresh repeats both requests.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.banner.SimpleImageBanner;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.find.model.ClassBean;
import com.selrirex.iart.find.model.FindRecommondBean;
import com.selrirex.iart.find.model.TeacherBean;
import com.selrirex.iart.find.present.CommonAdsPresent;
import com.selrirex.iart.find.present.FindHomePresent;
import com.selrirex.iart.home.model.ADInfo;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DataProvider;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.CustomerGridView;
import com.selrirex.iart.widget.CustomerListView;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 推荐Page类
 */
public class RecommendPage
        implements CommonBeanView, FindView, XListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private Activity context = null;
    /**
     * Root view of the page, handed out by getxListView; it has no adapter of its own, so
     * everything visible sits in its header.
     */
    private XListView xListView = null;
    //头部view控件
    private SimpleImageBanner find_recommond_ad = null;//广告
    private TextView find_recommond_getnew = null;//换一换
    private CustomerListView settle_listview = null;//中介机构
    private TextView find_recommond_more_people = null;//更多艺人
    private CustomerGridView teacher_gridview = null;//老师
    private TextView find_recommond_course_recommond = null;//课程推荐
    private CustomerListView course_listview = null;//课程推荐
    private TextView find_recommond_around_mechanism = null;//周边机构
    private CustomerListView mechanism_listview = null; //周边机构列表
    //对象
    private ViewPageItem viewPageItem = null;
    private FindHomePresent findHomePresent = null;
    private CommonAdsPresent commonAdsPresent = null;
    //bean返回结果
    private FindRecommondBean findRecommondBean = null;
    //中介机构
    private List<AgencyBean> agency_list = null;//从服务器返回的数据
    /**
     * settleAdapter displays this list, which holds at most three beans taken from agency_list,
     * either the first three after a load or a random three after a swap.
     */
    private List<AgencyBean> currentList = null;//适配器绑定数据显示3个，

    private CommonAdapter settleAdapter = null;
    //老师
    private List<TeacherBean> teacher_list = null;
    private RecommendTeacherAdapter teacherAdapter = null;
    //课程
    private List<ClassBean> class_list = null;
    private CommonAdapter classAdapter = null;
    //周边机构列表
    private List<AgencyBean> nearby_agency_list = null;
    private CommonAdapter nearbyAdapter = null;
    //广告
    private List<ADInfo> adInfoList = null;

    /**
     * initView must run before initData, because initData attaches adapters and click handlers to
     * the views that initView looks up.
     */
    public RecommendPage(Activity context, ViewPageItem item) {
        this.context = context;
        this.viewPageItem = item;
        initView();
        initData();
    }

    public XListView getxListView() {
        return xListView;
    }

    /**
     * 初始化view控件
     */
    public void initView() {
        xListView = new XListView(context);
        xListView.setVerticalScrollBarEnabled(false); //设置没有右侧滑动标记
        xListView.setPullRefreshEnable(true);
        // Only pull-to-refresh is offered; there is no paging, which is why onLoadMore is empty.
        xListView.setPullLoadEnable(false);
        // Resets both the load-more and refresh states so the list starts idle.
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.setXListViewListener(this);
        View header = LayoutInflater.from(context).inflate(R.layout.find_recommend_header, null);
        //广告控件
        find_recommond_ad = (SimpleImageBanner) header.findViewById(R.id.find_recommond_ad);
        //换一换
        find_recommond_getnew = (TextView) header.findViewById(R.id.find_recommond_getnew);
        find_recommond_getnew.setOnClickListener(this);

        //中介控件
        settle_listview = (CustomerListView) header.findViewById(R.id.settle_listview);
        settle_listview.setOnItemClickListener(this);
        //更多
        find_recommond_more_people = (TextView) header.findViewById(R.id.find_recommond_more_people);
        find_recommond_more_people.setOnClickListener(this);
        //老师
        teacher_gridview = (CustomerGridView) header.findViewById(R.id.teacher_gridview);
        teacher_gridview.setOnItemClickListener(this);
        //课程更多
        find_recommond_course_recommond = (TextView) header.findViewById(R.id.find_recommond_course_recommond);
        find_recommond_course_recommond.setOnClickListener(this);
        //课程
        course_listview = (CustomerListView) header.findViewById(R.id.course_listview);
        course_listview.setOnItemClickListener(this);
        //更多
        find_recommond_around_mechanism = (TextView) header.findViewById(R.id.find_recommond_around_mechanism);
        find_recommond_around_mechanism.setOnClickListener(this);
        //周边机构列表
        mechanism_listview = (CustomerListView) header.findViewById(R.id.mechanism_listview);
        mechanism_listview.setOnItemClickListener(this);

        // The header holds every section; the null adapter leaves the list with no rows below it.
        xListView.addHeaderView(header);
        xListView.setAdapter(null);
        // Clicks on the outer list also reach onItemClick, which acts only when the parent's id
        // matches one of its four cases.
        xListView.setOnItemClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both presenters get this page as their view, so their results arrive through the
        // callback methods below.
        commonAdsPresent = new CommonAdsPresent(context, this);
        findHomePresent = new FindHomePresent(context, this);
        //中介
        agency_list = new ArrayList<>();
        currentList = new ArrayList<>();
        //老师
        teacher_list = new ArrayList<>();
        //课程
        class_list = new ArrayList<>();
        //周边机构
        nearby_agency_list = new ArrayList<>();

        // The agency section is bound to currentList, not agency_list, so it shows at most three
        // agencies at a time.
        settle_listview.setAdapter(settleAdapter = new CommonAdapter<AgencyBean>(context, R.layout.find_mechanism_viewholder_item, currentList) {
            @Override
            public void convert(ViewHolder holder, AgencyBean agencyBean) {
                holder.displayNetPic(AysApplication.getInstance(), agencyBean.agency_logo, R.id.find_mechanism_item_icon);
                holder.setText(R.id.find_mechanism_item_title, agencyBean.agency_name);
                holder.setTagText(R.id.find_mechanism_item_profession, agencyBean.agency_major_list);
                holder.setText(R.id.find_mechanism_item_num, agencyBean.teacher_count + "位老师");
                // A distance of 0 hides the label; otherwise it reads in meters, so 350 shows
                // "350米".
                if (agencyBean.distance == 0) {
                    holder.setVisible(R.id.find_mechanism_item_distance, false);
                } else {
                    holder.setVisible(R.id.find_mechanism_item_distance, true);
                    holder.setText(R.id.find_mechanism_item_distance, agencyBean.distance + "米");
                }
            }
        });

        // The adapter keeps this exact list object, so teacher_list must be cleared and refilled
        // rather than replaced, or the grid would keep showing the old data.
        teacherAdapter = new RecommendTeacherAdapter(context, teacher_list);
        teacher_gridview.setAdapter(teacherAdapter);

        course_listview.setAdapter(classAdapter = new CommonAdapter<ClassBean>(context, R.layout.find_course_viewholder_item, class_list) {
            @Override
            public void convert(ViewHolder holder, ClassBean classBean) {
                holder.displayNetPic(AysApplication.getInstance(), classBean.cover_url, R.id.find_course_item_icon);
                holder.setText(R.id.find_course_item_title, classBean.title);
                holder.setText(R.id.find_course_item_type_name, classBean.type_name);
                holder.setText(R.id.find_course_item_profession, classBean.agency_name);
                holder.setText(R.id.find_course_item_money, "￥" + classBean.price);
                holder.setText(R.id.find_course_item_distance, classBean.distance);
            }
        });

        // Uses the same row layout and binding as the agency section, but over the whole
        // nearby_agency_list.
        mechanism_listview.setAdapter(nearbyAdapter = new CommonAdapter<AgencyBean>(context, R.layout.find_mechanism_viewholder_item, nearby_agency_list) {
            @Override
            public void convert(ViewHolder holder, AgencyBean agencyBean) {
                holder.displayNetPic(AysApplication.getInstance(), agencyBean.agency_logo, R.id.find_mechanism_item_icon);
                holder.setText(R.id.find_mechanism_item_title, agencyBean.agency_name);
                holder.setTagText(R.id.find_mechanism_item_profession, agencyBean.agency_major_list);
                holder.setText(R.id.find_mechanism_item_num, agencyBean.teacher_count + "位老师");
                if (agencyBean.distance == 0) {
                    holder.setVisible(R.id.find_mechanism_item_distance, false);
                } else {
                    holder.setVisible(R.id.find_mechanism_item_distance, true);
                    holder.setText(R.id.find_mechanism_item_distance, agencyBean.distance + "米");
                }
            }
        });
        //广告点击
        find_recommond_ad.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // The banner position indexes adInfoList, which showAdsSuccess fills with the same
                // list it passes to the banner.
                DataProvider.adToInformation(context, adInfoList.get(position));
            }
        });

        //获取推荐数据
        findHomePresent.getRecommend("", "");
        //获取广告
        commonAdsPresent.getAdvertise("10");

    }

    /**
     * 随机从中介机构中获取3个
     */
    private void getRandomAgency() {
        // Draws without repeats from a copy of agency_list and stops once it has three beans.
        Random random = new Random();
        // Clearing first means a swap always replaces all three shown agencies instead of adding
        // to them.
        currentList.clear();
        int size = agency_list.size();
        // Drawing from a copy leaves agency_list, and so the next swap, untouched.
        List<AgencyBean> pool = new ArrayList<>(agency_list);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // One bean leaves the pool per pass and the loop runs at most size passes, so the
                // pool is never empty when nextInt is called; with 5 agencies it stops after 3
                // picks, with 2 it takes both in random order.
                AgencyBean bean = pool.remove(random.nextInt(pool.size()));
                // Skips a bean equal to one already picked, so a repeated entry in agency_list
                // cannot fill two of the three slots.
                if (!currentList.contains(bean)) {
                    currentList.add(bean);
                    if (currentList.size() == 3) {
                        break;
                    }
                }

            }
            settleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Each label either reshuffles the agencies or switches the host pager to another page by
        // index.
        switch (v.getId()) {
            case R.id.find_recommond_getnew:
                //换一换
                getRandomAgency();
                break;
            case R.id.find_recommond_more_people:
                //更多艺人
                viewPageItem.setCurrentItem(2);
                break;
            case R.id.find_recommond_around_mechanism:
                //周边机构
                viewPageItem.setCurrentItem(1);
                break;
            case R.id.find_recommond_course_recommond:
                //跳转到课程
                viewPageItem.setCurrentItem(3);
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // All four inner lists and the outer list share this listener, so the parent's id tells
        // which section was tapped.
        int listview_id = parent.getId();
        switch (listview_id) {
            //中介
            case R.id.settle_listview:
                // Rows are fetched from the tapped list's own adapter; a null row shows an error
                // toast instead of navigating.
                AgencyBean agencyBean = (AgencyBean) parent.getAdapter().getItem(position);
                if (agencyBean != null) {
                    Goto.toAgencyDetail(context, agencyBean.agency_id);
                } else {
                    T.showCenterToast(context, "数据异常");
                }
                break;
            case R.id.teacher_gridview:
                TeacherBean bean = (TeacherBean) parent.getAdapter().getItem(position);
                if (bean != null) {
                    // Only a teacher bound to an agency (value 1) opens a detail page; a value of
                    // 0 marks an artist and the tap does nothing.
                    if (bean.is_bind_agency == 1) {
                        //跳转到老师详情
                        Goto.toTeacherDetail(context, String.valueOf(bean.teacher_id));
                    } else if (bean.is_bind_agency == 0) {
                        //是艺人，不跳转
                    }
                }
                break;
            case R.id.course_listview:
                ClassBean course = (ClassBean) parent.getAdapter().getItem(position);
                if (course != null) {
                    Goto.toCourseDetail(context, String.valueOf(course.class_id));
                }
                break;
            case R.id.mechanism_listview:
                AgencyBean agency = (AgencyBean) parent.getAdapter().getItem(position);
                if (agency != null) {
                    Goto.toAgencyDetail(context, agency.agency_id);
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation started by onRefresh or by the first load.
        xListView.stopRefresh();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        //获取服务器的返回值
        findRecommondBean = bean.parseObject(FindRecommondBean.class);

        // Agencies are replaced only when the response has at least one, so an empty list keeps
        // the previous ones on screen; the other sections are replaced whenever their list is
        // present, even if it is empty.
        if (findRecommondBean.agency_list != null && findRecommondBean.agency_list.size() > 0) {

            agency_list.clear();
            agency_list.addAll(findRecommondBean.agency_list);
            currentList.clear();
            // Shows the first three agencies in server order: with 5 agencies items 0 to 2 are
            // shown, with 2 both are.
            for (int i = 0; i < Math.min(3, agency_list.size()); i++) {
                currentList.add(agency_list.get(i));
            }
            settleAdapter.notifyDataSetChanged();
        }
        //老师
        if (findRecommondBean.teacher_list != null) {
            teacher_list.clear();
            teacher_list.addAll(findRecommondBean.teacher_list);
            teacherAdapter.notifyDataSetChanged();
        }

        //课程
        if (findRecommondBean.class_list != null) {
            class_list.clear();
            class_list.addAll(findRecommondBean.class_list);
            classAdapter.notifyDataSetChanged();
        }

        //周边机构
        if (findRecommondBean.nearby_agency_list != null) {
            nearby_agency_list.clear();
            nearby_agency_list.addAll(findRecommondBean.nearby_agency_list);
            nearbyAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    /**
     * Requests ads and recommendations again; the refresh animation ends through hideLoading.
     */
    @Override
    public void onRefresh() {
        //获取广告
        commonAdsPresent.getAdvertise("10");
        findHomePresent.getRecommend("", "");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showAdsSuccess(BaseResponseBean bean) {

        List<ADInfo> list = bean.parseList(ADInfo.class);
        // An empty or missing ad list leaves the banner and adInfoList as they were.
        if (list != null && list.size() > 0) {
            adInfoList = list;
            int itemWidth = DensityUtil.getScreenWidth();
            // The banner keeps a 3:1 ratio, so a 1080 px wide screen gives a 360 px high banner.
            int itemHeight = itemWidth / 3;
            DataProvider.initAdvertisement(find_recommond_ad, adInfoList, itemHeight, itemWidth);
        }
    }
}
