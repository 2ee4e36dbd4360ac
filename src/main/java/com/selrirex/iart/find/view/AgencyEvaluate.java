/*
 * Wraps a pull-up-to-load list of evaluations for one target, plus a header with the comment count
 * and four star ratings, into a standalone View that a page can host. The constructor inflates the
 * layout, builds the adapter over the shared list, then asks AgencyDetailPresent for page 1.
 * Results come back through showSuccess, which either replaces or appends to list and decides
 * whether pull-up stays enabled. onLoadMore requests the page held in page, and hideLoading ends
 * the pull-up loading state after each request.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.recyclerview.CommonAdapter;
import com.selrirex.iart.find.model.EvaluateBean;
import com.selrirex.iart.find.model.EvaluateListResponse;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构评价
 */
public class AgencyEvaluate implements CommonBeanView ,PullToRefreshLayout.OnPullListener {
    private Activity context = null;
    private View view = null;
    public List<EvaluateBean> list = null;
    public CommonAdapter adapter = null;
    private AgencyDetailPresent agencyDetailPresent = null;
    private PullToRefreshLayout pullToRefreshLayout = null;
    private WrapRecyclerView recyclerView = null;
    /**
     * Next page to request on load-more. Page 1 comes from getSeverData, so this starts at 2 and
     * is reset to 2 on every response that is not a load-more.
     */
    private int page = 2;
    private String type_id = null;
    private String type = null;


    private TextView txt_comment_num = null;//评论数
    private RatingBar server_ratingbar = null;//服务
    private RatingBar teacher_ratingbar = null;//环境
    private RatingBar major_ratingbar = null;//专业
    private RatingBar class_ratingbar = null;//内容
    private View comment_show = null;//暂无评价隐藏掉

    public AgencyEvaluate(Activity context,String type, String id) {
        this.context = context;
        this.type_id = id;
        this.type = type;
        // initView must run first, because initData sets the adapter on recyclerView, which
        // initView creates.
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        agencyDetailPresent = new AgencyDetailPresent(context,this);
        // The adapter holds the same list instance that showSuccess clears and fills, so
        // notifyDataSetChanged there is enough to redraw.
        recyclerView.setAdapter(adapter = new CommonAdapter<EvaluateBean>(context, R.layout.agency_evaluate_tab_item, list) {
            @Override
            public void convert(ViewHolder holder, EvaluateBean item) {
                //设置头像  aty,url,res_id
                holder.displayNetRoundPic(AysApplication.getInstance(), item.icon_src, R.id.agency_evaluate_avatar);
                holder.setText(R.id.agency_evaluate_name, item.user_name);
                holder.setText(R.id.agency_evaluate_time, item.post_time);//评价时间
                holder.setText(R.id.agency_evaluate_content, item.content);//评语
            }
        });

        getSeverData(false);
    }

    /**
     * Read by showSuccess to choose between replacing and appending. getSeverData and onLoadMore
     * set it before each request.
     */
    private boolean isLoadMore = false;

    /**
     * Always asks for page 1. The flag only decides whether the response replaces list (false) or
     * is appended to it (true).
     */
    public void getSeverData(boolean is_refresh) {
        this.isLoadMore = is_refresh;
        agencyDetailPresent.getAgencyEvaluateList(String.valueOf(1), type, type_id);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.include_pulltorefresh_comment, null);
        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.agency_refresh_view);
        recyclerView = (WrapRecyclerView) view.findViewById(R.id.agency_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        txt_comment_num = (TextView) view.findViewById(R.id.txt_comment_num);
        server_ratingbar = (RatingBar) view.findViewById(R.id.server_ratingbar);
        teacher_ratingbar = (RatingBar) view.findViewById(R.id.teacher_ratingbar);
        major_ratingbar = (RatingBar) view.findViewById(R.id.major_ratingbar);
        class_ratingbar = (RatingBar) view.findViewById(R.id.class_ratingbar);
        comment_show = view.findViewById(R.id.comment_show);
        // Only pull-up loading is used; pull-down refresh is off, which is why onRefresh has
        // nothing to do.
        pullToRefreshLayout.setPullUpEnable(true);
        pullToRefreshLayout.setPullDownEnable(false);
        pullToRefreshLayout.setOnPullListener(this);
    }

    public WrapRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getView() {
        return view;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Called when a request finishes, ending any pull-up loading state on the layout.
        pullToRefreshLayout.loadmoreFinish(0);
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        // If the body does not parse or carries no list, comment_show is hidden. Otherwise the
        // header and the list are updated.
        EvaluateListResponse evaluateListResponse = bean.parseObject(EvaluateListResponse.class);
        if (null != evaluateListResponse && null != evaluateListResponse.list){
            if(!isLoadMore) {//不是加载更多，页码重置为2
                page = 2;
                list.clear();
            }
            //获取最大页码 maxPage
            int maxpage = DensityUtil.getMaxPage(evaluateListResponse.count, evaluateListResponse.perpage);
            // Example: if getMaxPage gives 1, page 2 exceeds it after the first load and pull-up
            // is disabled. If it gives 3, a load-more response for page 2 leaves pull-up on and
            // moves page to 3.
            if (page > maxpage) {//判断
                pullToRefreshLayout.setPullUpEnable(false);
            } else {
                pullToRefreshLayout.setPullUpEnable(true);
                if (isLoadMore) {//如果是加载更多，页码加1
                    page++;
                }
            }
            txt_comment_num.setText("共有" + evaluateListResponse.count + "条评价");
            server_ratingbar.setRating(evaluateListResponse.service_star);
            teacher_ratingbar.setRating(evaluateListResponse.environment_star);
            major_ratingbar.setRating(evaluateListResponse.level_star);
            class_ratingbar.setRating(evaluateListResponse.content_star);
            // On a first load, list was cleared above, so it ends up holding exactly the returned
            // items.
            list.addAll(evaluateListResponse.list);
            adapter.notifyDataSetChanged();
        }else {
            comment_show.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        agencyDetailPresent.getAgencyEvaluateList(String.valueOf(page), type, type_id);
    }
}
