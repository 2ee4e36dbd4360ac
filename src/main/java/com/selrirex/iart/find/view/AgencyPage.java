/*
 * Builds one tab of the agency detail pager from its index: 0 basic info, 1 photos, 2 videos, 3
 * activities, 4 evaluations. Each case keeps the tab's root view and the inner view that scrolls.
 * ScrollableLayout reads the inner view through getScrollableView to coordinate scrolling with the
 * header. Any other index leaves both views null.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import com.selrirex.iart.common.scroll.ScrollableHelper;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.AgencyHeadInfo;

/**
 * 机构/名师50页面
 *
 */
public class AgencyPage implements ScrollableHelper.ScrollableContainer{
    private View view = null;
    private int page = -1;
    private ScrollView scrollView = null;
    private RecyclerView recyclerView = null;
    private XListView xListView = null;
    //页面
    private AgencyInfoPage agencyInfoPage = null;
    private AgencyPhoto agencyPhoto = null;
    private AgencyVideo agencyVideo = null;
    private AgencyActivitys agencyActivitys = null;
    public AgencyEvaluate agencyEvaluate = null;

    /**
     * type_id is the agency id passed in by AgencyPageAdapter. Tabs 1, 2 and 4 also receive the
     * fixed type "1".
     */
    public AgencyPage(Activity activity, int page, String type_id, AgencyHeadInfo agencyHeadInfo) {
        //标识页面
        this.page = page;
        //判断内容，添加布局
        switch (page) {
            case 0:
                //机构授课基本信息界面
                agencyInfoPage = new AgencyInfoPage(activity, agencyHeadInfo);
                view = agencyInfoPage.getView();
                //得到ScrollView
                scrollView = agencyInfoPage.getScrollView();
                break;
            case 1:
                //机构图片界面
                agencyPhoto = new AgencyPhoto(activity, "1",type_id);
                view = agencyPhoto.getView();
                recyclerView = agencyPhoto.getRecyclerView();
                break;
            case 2:
                //机构视频页面
                agencyVideo = new AgencyVideo(activity,"1",type_id);
                view = agencyVideo.getView();
                recyclerView = agencyVideo.getRecyclerView();
                break;
            case 3:
                //机构活动界面
                agencyActivitys = new AgencyActivitys(activity,type_id);
                view = agencyActivitys.getView();
                xListView = agencyActivitys.getRecyclerView();
                break;
            case 4:
                //机构评价页面
                agencyEvaluate = new AgencyEvaluate(activity,"1",type_id);
                view = agencyEvaluate.getView();
                recyclerView = agencyEvaluate.getRecyclerView();
                break;
        }
    }

    @Override
    public View getScrollableView() {
        // Index 0 returns the ScrollView and 3 the XListView. Every other index returns the
        // RecyclerView field, which is null for an index outside 1, 2 and 4.
        return page == 0 ? scrollView : (page == 3 ? xListView: recyclerView) ;
    }

    public View getView() {
        return view;
    }
}
