/*
 * Builds a pull-to-refresh school list whose header holds a tag grid and an ad banner. The
 * constructor creates the views, then the adapters and presenters, then calls onRefresh, which
 * requests page 1 of schools and the ads; results arrive in showSuccess and showAdsSuccess. page
 * and isLoadMore are shared between the request methods and showSuccess to decide whether a
 * response replaces or extends list. One click handler serves both the grid and the list, telling
 * them apart by the parent view's type.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.banner.SimpleImageBanner;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.School;
import com.selrirex.iart.find.model.SchoolResponseBean;
import com.selrirex.iart.find.model.SchoolTag;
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
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

public class InstitutionsPage implements XListView.IXListViewListener, CommonBeanView, FindView,AdapterView.OnItemClickListener{

    /**
     * Created in initView and handed out through getxListView; this class never attaches it to a
     * parent.
     */
    private XListView xListView = null;
    private Activity context = null;

    public XListView getxListView() {
        return xListView;
    }

    private CustomerGridView customerGridView = null;
    private List<SchoolTag> tagList = null;
    private SchoolRecommondAdapter schoolRecommondAdapter = null;
    private List<School> list = null;
    private CommonAdapter adapter = null;
    private SimpleImageBanner simpleImageBanner = null;
    private List<ADInfo> adInfoList = null;
    private FindHomePresent findHomePresent = null;
    private CommonAdsPresent commonAdsPresent = null;
    private int maxPage;
    /**
     * One-based number of the last school page shown; reset to 1 by onRefresh and advanced only in
     * showSuccess after a load-more response.
     */
    private int page = 1;
    /**
     * Set by onLoadMore and cleared by onRefresh; showSuccess reads it to append to list instead
     * of replacing it.
     */
    private boolean isLoadMore = false;

    public InstitutionsPage(Activity context){
        this.context = context;
        // initView must run first: initData sets adapters and listeners on views that initView
        // creates.
        initView();
        initData();
    }

    private void initView(){
        xListView = new XListView(context);
        xListView.setVerticalScrollBarEnabled(false);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a response shows there are more pages.
        xListView.setPullLoadEnable(false);
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        View view = LayoutInflater.from(context).inflate(R.layout.find_school_recommond_header,null);
        customerGridView = (CustomerGridView) view.findViewById(R.id.school_gridview);
        simpleImageBanner = (SimpleImageBanner) view.findViewById(R.id.find_school_recommond_ad);
        xListView.addHeaderView(view);
    }

    private void initData() {
        // Presenters get this page as their callback target and must exist before the onRefresh
        // call at the end of this method.
        findHomePresent = new FindHomePresent(context,this);
        commonAdsPresent = new CommonAdsPresent(context,this);
        list = new ArrayList<School>();
        tagList = new ArrayList<SchoolTag>();
        adInfoList = new ArrayList<ADInfo>();
        schoolRecommondAdapter = new SchoolRecommondAdapter(context,tagList);
        customerGridView.setAdapter(schoolRecommondAdapter);
        // The adapter wraps list itself, so later code changes list in place and calls
        // notifyDataSetChanged rather than making a new adapter.
        xListView.setAdapter(adapter = new CommonAdapter<School>(context,R.layout.find_institutions_viewholder_item,list) {
            @Override
            public void convert(ViewHolder holder, School school) {
                holder.displayNetPic(AysApplication.getInstance(),school.school_logo,R.id.find_institutions_item_icon);
                holder.setText(R.id.find_institutions_item_name,school.school_name);
                holder.setText(R.id.find_institutions_item_place, "地址："+school.school_address);
                // Intros longer than 50 characters are cut to their first 50.
                if (!TextUtils.isEmpty(school.school_intro) && school.school_intro.length() > 50) {
                    String intro = school.school_intro.substring(0,50);
                    holder.setText(R.id.find_institutions_item_introduce, "简介："+intro);
                } else {
                    holder.setText(R.id.find_institutions_item_introduce,
                            TextUtils.isEmpty(school.school_intro) ? "" : "简介："+school.school_intro);
                }
            }
        });
        simpleImageBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // position indexes the list last handed to initAdvertisement, which showAdsSuccess
                // keeps in adInfoList.
                DataProvider.adToInformation(context,adInfoList.get(position));
            }
        });
        customerGridView.setOnItemClickListener(this);
        onRefresh();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        SchoolResponseBean schoolResponseBean = bean.parseObject(SchoolResponseBean.class);
        // All four parts must be present; otherwise only a toast is shown and page stays as it
        // was.
        if (schoolResponseBean != null && schoolResponseBean.school_tags_list != null && schoolResponseBean.school_list != null && schoolResponseBean.school_list.list != null) {
            // The tag grid is replaced on every valid response, load-more pages included.
            tagList.clear();
            tagList.addAll(schoolResponseBean.school_tags_list);
            schoolRecommondAdapter.notifyDataSetChanged();

            List<School> tempList = schoolResponseBean.school_list.list;
            int size = schoolResponseBean.school_list.count;
            // A load-more response confirms the requested page, so page moves to it before being
            // compared with maxPage.
            if (isLoadMore) {
                page++;
            }
            // Ceiling division by 20: a count of 45 gives 45 / 20 + 1 = 3 pages, 40 gives exactly
            // 2, and 0 gives 0.
            maxPage = size % 20 == 0 ? size / 20 : size / 20 + 1;
            // With 3 pages, load-more stays on at page 2 and turns off at page 3; a count of 0
            // also turns it off.
            if (page < maxPage) {
                xListView.setPullLoadEnable(true);
            } else {
                xListView.setPullLoadEnable(false);
            }
            if (isLoadMore) {
                list.addAll(tempList);
                adapter.notifyDataSetChanged();
            } else {
                list.clear();
                list.addAll(tempList);
                adapter.notifyDataSetChanged();
            }
        } else {
            T.showShort(context,"数据解析或者返回失败");
        }
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context,error);
    }

    @Override
    public void onRefresh() {
        // A refresh starts over from page 1 and also reloads the ads with code "8".
        page = 1;
        isLoadMore = false;
        xListView.setPullRefreshEnable(true);
        // Load-more is switched on right away; showSuccess then sets it from the page count.
        xListView.setPullLoadEnable(true);
        findHomePresent.getFindSchoolList(String.valueOf(page), "");
        commonAdsPresent.getAdvertise("8");
    }

    @Override
    public void onLoadMore() {
        // The next page is requested; page is advanced only when that page arrives in showSuccess.
        isLoadMore = true;
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        findHomePresent.getFindSchoolList(String.valueOf(page + 1), "");
    }

    @Override
    public void showAdsSuccess(BaseResponseBean bean) {
        // A non-empty result replaces the list the banner click reads, and the banner is set up
        // again with it.
        List<ADInfo> result = bean.parseList(ADInfo.class);
        if (result != null && result.size() > 0) {
            adInfoList = result;
            // Banner height is one third of screen width, e.g. a width of 1080 gives 360.
            int itemWidth = DensityUtil.getScreenWidth();
            int itemHeight = itemWidth / 3;
            DataProvider.initAdvertisement(simpleImageBanner, adInfoList, itemHeight, itemWidth);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same listener is set on the grid and the list, so the parent's type picks the target
        // screen.
        if (parent instanceof CustomerGridView) {
            // Items are read through the parent's own adapter at the given position; the null
            // checks skip positions whose item is null.
            SchoolTag tag = (SchoolTag) parent.getAdapter().getItem(position);
            if (tag != null) {
                Goto.toSchoolListActivity(context,String.valueOf(tag.tag_id),tag.tag_name);
            }
        } else if (parent instanceof  XListView) {
            School school = (School) parent.getAdapter().getItem(position);
            if (school != null) {
                Goto.toSchoolDetail(context,String.valueOf(school.school_id));
            }
        }
    }
}
