/*
 * Shows a pull-to-refresh list of agencies under an ad banner header, filtered by sort, major,
 * category and location values. The constructor builds the views, adapter and presenters and calls
 * onRefresh; init later stores new filters and refreshes again. Requests carry the current
 * filters, and responses come back to showSuccess and showAdsSuccess, which share page, isLoadMore
 * and list with the request methods to replace or extend the list. Tapping a row opens that
 * agency's detail.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.banner.SimpleImageBanner;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.find.model.AgencyResponse;
import com.selrirex.iart.find.present.CommonAdsPresent;
import com.selrirex.iart.find.present.FindHomePresent;
import com.selrirex.iart.home.model.ADInfo;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DataProvider;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

/**认证机构页面
 */
public class MechanismPage implements XListView.IXListViewListener, CommonBeanView, FindView,AdapterView.OnItemClickListener{

    private XListView xListView = null;
    private Activity context = null;
    private SimpleImageBanner simpleImageBanner = null;
    private FindHomePresent findHomePresent = null;
    private CommonAdsPresent commonAdsPresent = null;
    private List<AgencyBean> list = null;
    private CommonAdapter adapter = null;
    private int maxPage;
    /**
     * One-based last page shown; reset by onRefresh, advanced only when a load-more response
     * arrives.
     */
    private int page = 1;
    private boolean isLoadMore = false;
    private List<ADInfo> adInfoList = null;
    /**
     * Filter values stay null until init is called, so the constructor's first request is sent
     * with them null.
     */
    private String sort = null;
    private String major_id = null;
    private String major_cate_id = null;
    private String latitude;
    private String longitude;
    public XListView getxListView() {
        return xListView;
    }

    public MechanismPage(Activity context){
        this.context = context;
        // initView must come first because initData binds to the list and banner it creates.
        initView();
        initData();
    }

    private void initView(){
        xListView = new XListView(context);
        xListView.setVerticalScrollBarEnabled(false);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        View view = LayoutInflater.from(context).inflate(R.layout.include_scroll_adverti,null);
        simpleImageBanner = (SimpleImageBanner) view.findViewById(R.id.sib_the_most_comlex_usage);
        xListView.addHeaderView(view);
    }

    private void initData(){
        list = new ArrayList<AgencyBean>();
        xListView.setAdapter(adapter = new CommonAdapter<AgencyBean>(context,R.layout.find_mechanism_viewholder_item,list) {
            @Override
            public void convert(ViewHolder holder, AgencyBean agencyBean) {
                holder.displayNetPic(AysApplication.getInstance(),agencyBean.agency_logo,R.id.find_mechanism_item_icon);
                holder.setText(R.id.find_mechanism_item_title,agencyBean.agency_name);
                holder.setTagText(R.id.find_mechanism_item_profession,agencyBean.agency_major_list);
                holder.setText(R.id.find_mechanism_item_num,agencyBean.teacher_count+"位老师");
                // A distance of 0 hides the label; any other value is shown with the 米 suffix,
                // e.g. 350 becomes "350米".
                if (agencyBean.distance == 0) {
                    holder.setVisible(R.id.find_mechanism_item_distance, false);
                } else {
                    holder.setVisible(R.id.find_mechanism_item_distance, true);
                    holder.setText(R.id.find_mechanism_item_distance, agencyBean.distance + "米");
                }
            }
        });
        findHomePresent  = new FindHomePresent(context, this);
        commonAdsPresent = new CommonAdsPresent(context,this);
        // position indexes adInfoList, which showAdsSuccess replaces on every non-empty ad response.
        simpleImageBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                DataProvider.adToInformation(context, adInfoList.get(position));
            }
        });

        // This first request runs before init, with the filters unset.
        onRefresh();
    }

    /**
     * Stores all five filters, replacing earlier values even with null, then reloads from page 1;
     * later requests, load-more included, reuse them.
     */
    public void init(String sort,String major_id,String major_cate_id, String latitude, String longitude) {
        this.sort = sort;
        this.major_id = major_id;
        this.major_cate_id = major_cate_id;
        this.latitude = latitude;
        this.longitude = longitude;
        onRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        xListView.stopLoadMore();
        xListView.stopRefresh();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        AgencyResponse agencyResponse = bean.parseObject(AgencyResponse.class);
        // Missing data only shows a toast; list and page are left unchanged.
        if (agencyResponse != null && agencyResponse.agency_list != null && agencyResponse.agency_list.list != null) {
            List<AgencyBean> tempList = agencyResponse.agency_list.list;
            // The requested page is confirmed, so page moves to it before the comparison below.
            if (isLoadMore) {
                page ++;
            }
            int size = agencyResponse.agency_list.count;
            // Ceiling division by 20: count 61 gives 61 / 20 + 1 = 4 pages, so load-more stays on
            // through page 3 and turns off at page 4.
            maxPage = size % 20 == 0 ? size / 20 : size / 20 + 1;
            if (page < maxPage) {
                xListView.setPullLoadEnable(true);
            } else {
                xListView.setPullLoadEnable(false);
            }
            // Load-more appends, refresh replaces; both change the list the adapter holds in
            // place.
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
        T.showShort(context, error);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isLoadMore = false;
        xListView.setPullRefreshEnable(true);
        // Load-more is enabled at once and then set from the page count in showSuccess.
        xListView.setPullLoadEnable(true);
        findHomePresent.getAgencyList(String.valueOf(page), major_id, major_cate_id, longitude, latitude, sort);
        // Ads are reloaded with code "7" on each refresh, not on load-more.
        commonAdsPresent.getAdvertise("7");
    }

    @Override
    public void onLoadMore() {
        // The next page is requested; page is advanced only when that page arrives in showSuccess.
        isLoadMore = true;
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        findHomePresent.getAgencyList(String.valueOf(page + 1), major_id, major_cate_id, longitude, latitude, sort);
    }

    @Override
    public void showAdsSuccess(BaseResponseBean bean) {
        List<ADInfo> ads = bean.parseList(ADInfo.class);
        if (ads != null && ads.size() > 0) {
            adInfoList = ads;
            int itemWidth = DensityUtil.getScreenWidth();
            // Banner height is a third of screen width, e.g. 1080 gives 360.
            int itemHeight = itemWidth / 3;
            DataProvider.initAdvertisement(simpleImageBanner, adInfoList, itemHeight, itemWidth);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the list is given this listener here, so items are cast to AgencyBean; a null item
        // opens nothing.
        AgencyBean bean = (AgencyBean) parent.getAdapter().getItem(position);
        if (bean != null) {
            Goto.toAgencyDetail(context,bean.agency_id);
        }
    }
}
