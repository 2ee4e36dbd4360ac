/*
 * Builds the content of one tab of the teacher pager and exposes its scrolling list. The
 * constructor picks a page class by index: 0 courses, 1 photos, 2 video, 3 evaluations, 4 circle.
 * It keeps that page's root view for the pager and its RecyclerView for ScrollableHelper.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrirex.iart.common.scroll.ScrollableHelper;

/**
 * 功能描述：页面选择
 */

public class TeacherPage implements ScrollableHelper.ScrollableContainer{

    private Activity context = null ;
    // 返回的视图
    private View view = null ;
    // 返回的 recyclerView
    private RecyclerView recyclerView = null  ;

    // 培训课程
    private AgencyCourse agencyCourse = null ;
    // 画廊
    private AgencyPhoto agencyPhoto = null ;
    // 视频
    private AgencyVideo agencyVideo = null ;
    // 学员评价
    public AgencyEvaluate agencyEvaluate = null ;
    // 推广 (机构圈子)
    private AgencyCircle agencyCircle = null ;

    /**
     * 构造函数
     * @param context 活动上下文
     * @param page  页面
     */
    public TeacherPage(Activity context,int page,String type_id,String agency_id){
        this.context = context ;
        // Pages 0, 1, 3 and 4 receive type_id, and page 2 receives agency_id, each with a fixed
        // string argument. Any other page number leaves view and recyclerView null.
        switch (page){
            case 0 :
                // 培训课程
                agencyCourse = new AgencyCourse(context,"teacher",type_id);
                view = agencyCourse.getView();
                recyclerView = agencyCourse.getRecyclerView();
                break ;
            case 1 :
                agencyPhoto = new AgencyPhoto(context,"3",type_id);
                view = agencyPhoto.getView();
                recyclerView = agencyPhoto.getRecyclerView();
                // 画廊
                break ;
            case 2 :
                agencyVideo = new AgencyVideo(context,"1",agency_id);
                view = agencyVideo.getView();
                recyclerView = agencyVideo.getRecyclerView();
                //  视频
                break ;
            case 3 :
                agencyEvaluate = new AgencyEvaluate(context,"2",type_id);
                view = agencyEvaluate.getView();
                recyclerView = agencyEvaluate.getRecyclerView();
                //  学员评价
                break ;
            case 4 :
                agencyCircle = new AgencyCircle(context,"2",type_id);
                //  推广 (机构圈子)
                view = agencyCircle.getView();
                recyclerView = agencyCircle.getRecyclerView();
                break ;

            default:
                break;

        }
    }

    /**
     * 获取 活动容器
     * @return 活动容器
     */
    @Override
    public View getScrollableView() {
        // Returns the chosen page's RecyclerView; the adapter registers this page with
        // ScrollableHelper as the current scrollable container.
        return recyclerView ;
    }

    /**
     * 获得视图
     * @return view
     */
    public View getView() {
        // Root view to add to the pager, or null for page numbers outside 0–4.
        return view;
    }
}
