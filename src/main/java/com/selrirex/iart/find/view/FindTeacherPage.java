/*
 * Shows a pull-to-refresh list of teachers with an ad banner as its header. FindHomePresent loads
 * teacher pages and CommonAdsPresent loads ads; results come back through showSuccess and
 * showAdsSuccess. A refresh resets to page 1 and replaces the list. Loading more requests page + 1
 * and appends, and page advances only when that response arrives. Pull-to-load stays on while page
 * is below the page count, which is computed from the response total at 20 per page. init sets the
 * major filter and refreshes.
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
import com.selrirex.iart.find.model.TeacherBean;
import com.selrirex.iart.find.model.TeacherResponseBean;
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

public class FindTeacherPage implements XListView.IXListViewListener,
        CommonBeanView, FindView, AdapterView.OnItemClickListener {

    private XListView xListView = null;
    private Activity context = null;
    private SimpleImageBanner simpleImageBanner = null;
    private FindHomePresent findHomePresent = null;
    private CommonAdsPresent commonAdsPresent = null;

    private List<TeacherBean> list = null;
    private CommonAdapter adapter = null;
    /**
     * The last page loaded, counted from 1.
     */
    private int page = 1;
    private int maxPage;
    /**
     * Set by onLoadMore, cleared by onRefresh; showSuccess reads it to choose between appending
     * and replacing.
     */
    private boolean isLoadMore = false;
    private List<ADInfo> adInfoList = null;
    private String major_id = null;
    private String major_cate_id = null;

    public FindTeacherPage(Activity context) {
        this.context = context;
        initView();
        initData();
    }

    public XListView getxListView() {
        return xListView;
    }
    private void initView() {
        xListView = new XListView(context);
        xListView.setVerticalScrollBarEnabled(false);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);

        // The banner becomes header row 0, so list positions include it.
        View view = LayoutInflater.from(context).inflate(R.layout.include_scroll_adverti, null);
        simpleImageBanner = (SimpleImageBanner) view.findViewById(R.id.sib_the_most_comlex_usage);
        xListView.addHeaderView(view);
    }

    private void initData() {
        list = new ArrayList<>();
        // The adapter shares this list; every change to it is followed by notifyDataSetChanged.
        xListView.setAdapter(adapter = new CommonAdapter<TeacherBean>(context, R.layout.find_teacher_viewholer_item, list) {

            @Override
            public void convert(ViewHolder holder, TeacherBean teacherBean) {
                holder.displayNetPic(AysApplication.getInstance(), teacherBean.icon_src, R.id.find_teacher_item_icon);
                holder.setText(R.id.find_teacher_item_name, teacherBean.realname);
                holder.setText(R.id.find_teacher_item_time, "教龄：" + teacherBean.teach_age + "年");
                holder.setTagText(R.id.find_teacher_item_profession, teacherBean.teach_majors);
                holder.setText(R.id.find_teacher_item_introduce, teacherBean.intro);
            }
        });

        findHomePresent = new FindHomePresent(context, this);
        commonAdsPresent = new CommonAdsPresent(context, this);

        simpleImageBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // The position indexes adInfoList, which is the same list the banner was filled
                // from in showAdsSuccess.
                DataProvider.adToInformation(context, adInfoList.get(position));
            }
        });
        // The first load runs in the constructor, after both presenters exist.
        onRefresh();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both indicators, whichever request was running.
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showSuccess(BaseResponseBean baseRseponse) {
        TeacherResponseBean bean = baseRseponse.parseObject(TeacherResponseBean.class);
        // A null body or a null list shows an error toast and leaves the current items and page
        // untouched.
        if (bean != null && bean.list != null) {
            List<TeacherBean> tempList = bean.list;
            if (isLoadMore) {
                // Advancing only here means a failed load-more asks for the same page again next
                // time.
                page++;
            }
            int size = bean.count;
            // Rounds the page count up: a count of 45 gives 45 / 20 + 1 = 3, a count of 40 gives
            // 2, and a count of 0 gives 0, so load-more turns off.
            maxPage = size % 20 == 0 ? size / 20 : size / 20 + 1;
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
            T.showShort(context, "数据解析或者返回失败");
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
        // Load-more is switched on before the response; showSuccess then sets it from maxPage.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        findHomePresent.getTeacherList(String.valueOf(page), major_id);
        // The banner ads are fetched again on every refresh.
        commonAdsPresent.getAdvertise("6");
    }

    public void init(String major_id, String major_cate_id) {
        this.major_id = major_id;
        this.major_cate_id = major_cate_id;
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        // Asks for the next page without changing page; showSuccess advances it.
        findHomePresent.getTeacherList(String.valueOf(page + 1), major_id);
    }

    @Override
    public void showAdsSuccess(BaseResponseBean baseRseponse) {
        List<ADInfo> ads = baseRseponse.parseList(ADInfo.class);
        // A null or empty ad list keeps the previous banner and adInfoList.
        if (ads != null && ads.size() > 0) {
            adInfoList = ads;
            int itemWidth = DensityUtil.getScreenWidth();
            // The banner is full width and one third as tall: 1080 px gives 360 px.
            int itemHeight = itemWidth / 3;
            DataProvider.initAdvertisement(simpleImageBanner, adInfoList, itemHeight, itemWidth);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter from parent includes the header, so tapping the banner row gives a null item
        // and does nothing. A teacher opens the detail screen only when is_bind_agency is 1.
        TeacherBean item = (TeacherBean) parent.getAdapter().getItem(position);
        if (item != null) {
            if (item.is_bind_agency == 1) {     //绑定
                Goto.toTeacherDetail(context, String.valueOf(item.teacher_id));
            } else if (item.is_bind_agency == 0) {     //未绑定

            }
        }
    }

}
