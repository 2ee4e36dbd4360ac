/*
 * Builds a course evaluation panel that a host screen embeds via getView: a pull-to-refresh list
 * of evaluations, a count, four rating bars and an optional write-comment button. The constructor
 * inflates views first and then wires data, so initData can rely on the found views; it asks
 * AgencyDetailPresent for page 1, and results return through the CommonBeanView callbacks. Pulling
 * up calls onLoadMore with the stored page, and showSuccess either replaces or appends the list
 * depending on isLoadMore, then advances page and switches pull-up on or off. getSeverData lets
 * the host reload page 1 with new flags.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.recyclerview.CommonAdapter;
import com.selrirex.iart.dialog.DialogUtils;
import com.selrirex.iart.find.model.CourseDetailBean;
import com.selrirex.iart.find.model.EvaluateBean;
import com.selrirex.iart.find.model.EvaluateListResponse;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CourseEvaluate implements CommonBeanView, PullToRefreshLayout.OnPullListener {
    private Activity context = null;
    private View view = null;
    public List<EvaluateBean> list = null;
    public CommonAdapter adapter = null;
    private AgencyDetailPresent agencyDetailPresent = null;
    private PullToRefreshLayout pullToRefreshLayout = null; //刷新的view
    private WrapRecyclerView recyclerView = null;
    /**
     * Page number sent with the next load-more request. showSuccess resets it to 2 on any response
     * that is not a load-more.
     */
    private int page = 2;
    /**
     * Set true by the first pull-up and stays true until getSeverData passes a new value;
     * showSuccess reads it to decide between replacing and appending.
     */
    private boolean isLoadMore = false;

    private String type_id = null;    //type_id 机构id type_id 课程id
    private String type = null; // 3 表示为课程
    private TextView txt_comment_num = null;
    private TextView write_comment = null;
    private RatingBar server_ratingbar = null;
    private RatingBar teacher_ratingbar = null;
    private RatingBar major_ratingbar = null;
    private RatingBar class_ratingbar = null;
    private View comment_show = null;
    private CourseDetailBean courseBean = null;
    /**
     * Seeded from bean.is_evaluate in the constructor; when true, the write button shows a dialog
     * instead of opening the release screen.
     */
    private boolean isEvaluate = false;

    /**
     * bean must be non-null, since its fields are read here and in initData.
     */
    public CourseEvaluate(Activity context, String type, String id, CourseDetailBean bean) {
        this.context = context;
        this.type_id = id;
        this.type = type;
        this.courseBean = bean;
        this.isEvaluate = bean.is_evaluate == 1;
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<EvaluateBean>();
        agencyDetailPresent = new AgencyDetailPresent(context, this);
        //显示评论框
        if (courseBean.is_can_evaluate == 1) {
            write_comment.setVisibility(View.VISIBLE);
            write_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果评论过，只能评论一次
                    if (isEvaluate) {
                        showComment("一个课程只能评价一次，您已作过评价。");
                    } else {
                        Goto.toReleaseCommentClass(context, "3",courseBean);//发布
                    }
                }
            });
        } else {
            write_comment.setVisibility(View.GONE);
        }

        adapter = new CommonAdapter<EvaluateBean>(context, R.layout.agency_evaluate_tab_item, list) {
            @Override
            public void convert(final ViewHolder holder, final EvaluateBean bean) {
                holder.displayNetRoundPic(AysApplication.getInstance(), bean.icon_src, R.id.agency_evaluate_avatar);
                holder.setText(R.id.agency_evaluate_name, bean.user_name);
                holder.setText(R.id.agency_evaluate_time, bean.post_time);
                holder.setText(R.id.agency_evaluate_content, bean.content);
            }
        };
        recyclerView.setAdapter(adapter);
        // The first request is for page 1; page already holds 2, the page the first pull-up will
        // ask for.
        agencyDetailPresent.getAgencyEvaluateList(String.valueOf(1), type, type_id);
    }

    public void getSeverData(boolean isLoadMore, boolean isEvaluate) {
        this.isLoadMore = isLoadMore;
        this.isEvaluate = isEvaluate;
        // Always asks for page 1; passing isLoadMore as true makes showSuccess append that page to
        // the current rows rather than replace them.
        agencyDetailPresent.getAgencyEvaluateList(String.valueOf(1), type, type_id);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.include_pulltorefresh_course_comment, null);
        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.agency_refresh_view);
        recyclerView = (WrapRecyclerView) view.findViewById(R.id.agency_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        txt_comment_num = (TextView) view.findViewById(R.id.txt_comment_num);
        write_comment = (TextView) view.findViewById(R.id.find_course_write_comment);
        server_ratingbar = (RatingBar) view.findViewById(R.id.server_ratingbar);
        teacher_ratingbar = (RatingBar) view.findViewById(R.id.teacher_ratingbar);
        major_ratingbar = (RatingBar) view.findViewById(R.id.major_ratingbar);
        class_ratingbar = (RatingBar) view.findViewById(R.id.class_ratingbar);
        comment_show = view.findViewById(R.id.comment_show);
        // Only pulling up to load more is active; pull-down is off, which is why onRefresh can
        // stay empty.
        pullToRefreshLayout.setPullUpEnable(true);
        pullToRefreshLayout.setPullDownEnable(false);
        pullToRefreshLayout.setOnPullListener(this);
    }

    /**
     * 显示评论
     */
    private void showComment(String content) {
        final Dialog dialog = DialogUtils.getCenterDialog(context, R.layout.dialog_comment__show);
        TextView contentView = (TextView) dialog.findViewById(R.id.txt_dialog_content);
        contentView.setText(content);
        dialog.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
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
        // Ends the layout's load-more state when the presenter reports loading done.
        pullToRefreshLayout.loadmoreFinish(0);
    }

    @Override
    public void showSuccess(BaseResponseBean baseResponseBean) {
        EvaluateListResponse response = baseResponseBean.parseObject(EvaluateListResponse.class);
        if (response != null && response.list != null) {
            // A fresh load resets the next page to 2 and drops the old rows before the new ones
            // are added.
            if (!isLoadMore) {
                page = 2;
                list.clear();
            }
            // page is compared before it is advanced. Example: if maxPage is 1, the first response
            // finds 2 > 1 and turns pull-up off; if maxPage is 3, the load-mores for pages 2 and 3
            // advance page to 3 and 4, and the response to the next request finds 4 > 3 and turns
            // it off.
            int maxPage = DensityUtil.getMaxPage(response.count, response.perpage);
            if (page > maxPage) {
                pullToRefreshLayout.setPullUpEnable(false);
            } else {
                pullToRefreshLayout.setPullUpEnable(true);
                if (isLoadMore) {
                    page++;
                }
            }
            txt_comment_num.setText("共有" + response.count + "条评价");
            server_ratingbar.setRating(response.service_star);
            teacher_ratingbar.setRating(response.environment_star);
            major_ratingbar.setRating(response.level_star);
            class_ratingbar.setRating(response.content_star);

            // Rows are added after the page logic, so a load-more appends to the rows already
            // shown.
            list.addAll(response.list);
            adapter.notifyDataSetChanged();
        } else {
            // A missing response or list hides the comment_show view and leaves the rows
            // unchanged.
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

    /**
     * Requests the stored page; page only advances once the response arrives in showSuccess.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        agencyDetailPresent.getAgencyEvaluateList(String.valueOf(page), type, type_id);
    }
}
