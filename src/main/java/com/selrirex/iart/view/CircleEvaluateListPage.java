/*
 * Shows one dynamic's comments as a paged list inside an inflated layout, starting from a first
 * page handed in by the caller. Pulling to load more asks CircleCommitPresent for the next page,
 * and the presenter answers through the EvaluateDetailView callbacks. Those callbacks append rows,
 * put a newly posted comment on top, or remove a deleted one. Each count change rewrites the
 * header, posts an ArtCircleEventBusBean on the default EventBus and tells the optional
 * CircleDetailChangeListener. The constructor must run initData before initView, because the
 * adapter wraps the list and the footer state reads its size.
 */
package com.selrirex.iart.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.EvaluateAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.ArtCircleEventBusBean;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.present.CircleCommitPresent;
import com.selrirex.iart.ui.view.EvaluateDetailView;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论列表
 */
public class CircleEvaluateListPage implements EvaluateAdapter.DeleteCommentListener, EvaluateDetailView, XListView.IXListViewListener, AdapterView.OnItemClickListener {

    /**
     * Backing list shared with evaluateAdapter; it is changed in place, so each change must be
     * followed by notifyDataSetChanged.
     */
    private List<CommentInfo> commentInfos;
    /**
     * Comment confirmed in the delete dialog, held until showDropSuccess reports that the drop
     * went through.
     */
    private CommentInfo delInfo;
    private CommentInfo curCommentInfo;
    private Activity activity = null;
    private View view = null;
    private ProgressActivity progressLayout;
    private ProgressActivityUtils progressUtil;
    private XListView listview;
    private TextView tvCommentNum;
    private EvaluateAdapter evaluateAdapter;
    private CircleCommitPresent evaluatePresent;
    private String type = "";
    private String dyamic_id = "";
    /**
     * Next page to request; it starts at 2 because the list passed to the constructor is treated
     * as page 1, and onRefresh resets it to 1.
     */
    private int curPage = 2;
    /**
     * Set in initData from the total count and a page size of 20, then from each later page's
     * answer in showEvaluateListSuccess.
     */
    private int maxPage = 0;
    private CircleDetailChangeListener listener;
    /**
     * Total count shown in the header as "(N条)"; it goes up on commit and down on drop.
     */
    private int eveluateCount;

    public CircleCommitPresent getEvaluatePresent() {
        return evaluatePresent;
    }

    public CommentInfo getCurCommentInfo() {
        return curCommentInfo;
    }

    public List<CommentInfo> getCommentInfos() {
        return commentInfos;
    }

    public EvaluateAdapter getEvaluateAdapter() {
        return evaluateAdapter;
    }

    public int getEveluateCount() {
        return eveluateCount;
    }

    public void setEveluateCount(int eveluateCount) {
        this.eveluateCount = eveluateCount;
    }

    public TextView getTvCommentNum() {
        return tvCommentNum;
    }

    public CircleEvaluateListPage(Activity activity, List<CommentInfo> commentInfos, int eveluateCount, String dyamic_id, String type) {
        this.activity = activity;
        this.eveluateCount = eveluateCount;
        this.type = type;
        this.dyamic_id = dyamic_id;
        initData(commentInfos);
        initView();
    }


    public void setListener(CircleDetailChangeListener listener) {
        this.listener = listener;
    }

    private void initView() {
        // Inflated with no parent; the caller attaches getView() to its own container.
        view = LayoutInflater.from(activity).inflate(R.layout.include_evaluate_list, null);
        initListView();
        tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        progressLayout = (ProgressActivity) view.findViewById(R.id.progress_layout);
        progressUtil = new ProgressActivityUtils(activity, progressLayout, errorClickListener);
        tvCommentNum.setText("(" + eveluateCount + "条)");
        evaluatePresent = new CircleCommitPresent(this, activity);
        evaluateAdapter = new EvaluateAdapter(activity, R.layout.item_evaluate, commentInfos, this);
        listview.setAdapter(evaluateAdapter);
        // With no starting comments the empty state is shown. Fewer than 20 means the first page
        // was not full, so there is nothing more to load and the footer is turned off.
        if (commentInfos.size() == 0) {
            progressUtil.showEmptry("", "");
        } else if (commentInfos.size() < 20) {
            listview.setPullLoadEnable(false);
        }

    }

    private void initListView() {
        listview = (XListView) view.findViewById(R.id.listview);
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(false);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);

    }

    private void initData(List<CommentInfo> commentInfos) {
        // A fresh copy, so later additions and removals leave the caller's list alone; a null
        // argument just leaves it empty.
        this.commentInfos = new ArrayList<>();
        maxPage = DensityUtil.getMaxPage(eveluateCount, 20);

        if(commentInfos!=null){
            this.commentInfos.clear();
            this.commentInfos.addAll(commentInfos);

        }
    }

    public XListView getListview() {
        return listview;
    }

    public View getView() {
        return view;
    }

    /**
     * 刷新监听
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressUtil.showContent();
        }
    };


    @Override
    public void deleteClick(CommentInfo commentInfo) {
        initDelDialog(commentInfo);
    }


    private void initDelDialog(final CommentInfo commentInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remembered before the request so showDropSuccess knows which row to take out.
                delInfo = commentInfo;
                evaluatePresent.dropCircleComment(commentInfo.getComment_id());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showLoading() {
        if (listener != null) {
            listener.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        progressUtil.showContent();
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
        if (listener != null) {
            listener.hideLoading();
        }
    }

    @Override
    public void showEvaluateListSuccess(List<CommentInfo> evaluateInfos, int maxPage, int count) {
        this.maxPage = maxPage;
        commentInfos.addAll(evaluateInfos);
        evaluateAdapter.notifyDataSetChanged();
        curPage++;
        if (curPage > maxPage) {
            listview.setPullLoadEnable(false);
        }
    }

    @Override
    public void showCommitSuccess(CommentInfo info) {
        eveluateCount++;
        // While pages remain unloaded (maxPage 3, curPage 2, 20 rows), the last row is dropped
        // before the new one goes on top, so the row count stays on a page boundary for the next
        // request. Once every page is loaded (curPage 4 > maxPage 3), nothing is dropped.
        if (maxPage > 1) {
            if (curPage > maxPage) {

            } else if (!commentInfos.isEmpty()) {
                // Skipped when the list is empty, for example while a refresh is running.
                commentInfos.remove(commentInfos.size() - 1);
            }
        }
        commentInfos.add(0, info);
        evaluateAdapter.notifyDataSetChanged();
        tvCommentNum.setText("(" + eveluateCount + "条)");
        //ebventbus
        ArtCircleEventBusBean eventBusBean = new ArtCircleEventBusBean();
        eventBusBean.tag = "commonts_success";
        eventBusBean.commontsNum = String.valueOf(eveluateCount);
        eventBusBean.typeId = dyamic_id;

        EventBus.getDefault().post(eventBusBean);
        if (curPage > maxPage) {
            listview.setPullLoadEnable(false);
        }
        if (listener != null) {
            listener.evaluateNumChage(String.valueOf(eveluateCount));
        }
    }

    @Override
    public void showEmpty() {
        progressUtil.showEmptry("", "");
    }

    @Override
    public void showError(String error) {
        // Messages containing 网络 get the no-network view; any other text gets the general error
        // view.
        if (error.contains("网络")) {
            progressUtil.showNoWifiError(error);
        } else {
            progressUtil.showiError(error);
        }
    }

    @Override
    public void showDropSuccess() {
        // Skipped if the row is no longer listed, for example after a refresh cleared it, so the
        // count is not lowered for a row that isn't shown. Matching uses CommentInfo.equals.
        if (commentInfos.contains(delInfo)) {
            eveluateCount--;
            tvCommentNum.setText("(" + eveluateCount + "条)");
            commentInfos.remove(delInfo);
            evaluateAdapter.notifyDataSetChanged();

            //ebventbus
            ArtCircleEventBusBean eventBusBean = new ArtCircleEventBusBean();
            eventBusBean.tag = "commonts_success";
            eventBusBean.commontsNum = String.valueOf(eveluateCount);
            eventBusBean.typeId = dyamic_id;

            EventBus.getDefault().post(eventBusBean);
            if (listener != null) {
                listener.evaluateNumChage(String.valueOf(eveluateCount));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is disabled in initListView, so in this class the retry listener is what
        // calls this. The answer's showEvaluateListSuccess then moves curPage from 1 to 2.
        commentInfos.clear();
        evaluateAdapter.notifyDataSetChanged();
        curPage = 1;
        evaluatePresent.getCircleEvaluate(dyamic_id, "1");
    }

    @Override
    public void onLoadMore() {
        if (curPage > maxPage) {
            listview.setPullLoadEnable(false);
        } else {
            evaluatePresent.getCircleEvaluate(dyamic_id, String.valueOf(curPage));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //防止短时间内快速点击两次 打开两个详情页
        if (!CommonUtil.isFastClick()) {
            // Read through the list's own adapter so the position matches what the list shows, and
            // kept in curCommentInfo before the detail screen opens by comment id.
            curCommentInfo = (CommentInfo) parent.getAdapter().getItem(position);
            Goto.toCircleEvaluateDetail(activity, curCommentInfo.getComment_id());

        }
    }

    public interface CircleDetailChangeListener {

        void showLoading();

        void hideLoading();

        void evaluateNumChage(String number);
    }

}
