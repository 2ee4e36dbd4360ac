/*
 * Shows the replies under one comment as a paged list, loading page 1 itself as soon as it is
 * built instead of taking starting data. EvaluateReplyPresent makes the requests and answers
 * through the EvaluateReplyView callbacks. Those callbacks append pages, put a new reply on top,
 * or remove a deleted one, each time rewriting the header count and posting a ReplyEventBusBeen on
 * the default EventBus. Tapping a row posts a CommentReplyEventBus so the host can start a reply
 * to that row's author.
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
import com.selrirex.iart.adapter.EvaluateReplyAdapter;
import com.selrirex.iart.artcircle.bean.CommentReplyEventBus;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.bean.ReplyEventBusBeen;
import com.selrirex.iart.model.info.CommentReplyInfo;
import com.selrirex.iart.present.EvaluateReplyPresent;
import com.selrirex.iart.ui.view.EvaluateReplyView;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论列表
 */
public class EvaluateDetailListPage implements EvaluateReplyAdapter.DeleteCommentListener, EvaluateReplyView, XListView.IXListViewListener, AdapterView.OnItemClickListener {

    /**
     * Starts empty and belongs to this class; the adapter reads it directly.
     */
    private List<CommentReplyInfo> commentInfos;
    private CommentReplyInfo delInfo;
    private Activity activity = null;
    private View view = null;
    private ProgressActivity progressLayout;
    private ProgressActivityUtils progressUtil;
    private XListView listview;
    private TextView tvCommentNum;
    private EvaluateReplyAdapter evaluateAdapter;
    private EvaluateReplyPresent evaluatePresent;
    private String type_id = "";
    /**
     * The next page to ask for: initView asks for page 1, whose answer advances it to 2.
     */
    private int curPage = 1;
    private int maxPage = 0;
    /**
     * Total reply count, set from each page's answer and then adjusted locally on commit and drop.
     */
    private int eveluateCount = 0;
    private EvaluateDetailPageProgressListener listener;

    public EvaluateReplyPresent getEvaluatePresent() {
        return evaluatePresent;
    }

    public EvaluateReplyAdapter getEvaluateAdapter() {
        return evaluateAdapter;
    }

    public EvaluateDetailListPage(Activity activity, String type_id) {
        this.activity = activity;
        this.type_id = type_id;
        initView();
    }

    public void setListener(EvaluateDetailPageProgressListener listener) {
        this.listener = listener;
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.include_evaluate_list, null);
        initListView();
        tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        progressLayout = (ProgressActivity) view.findViewById(R.id.progress_layout);
        progressUtil = new ProgressActivityUtils(activity, progressLayout, errorClickListener);
        // The list must exist before the adapter is built and before the first request, whose
        // answer appends to it.
        commentInfos = new ArrayList<>();
        evaluatePresent = new EvaluateReplyPresent(this, activity);
        evaluateAdapter = new EvaluateReplyAdapter(activity, R.layout.item_evaluate, commentInfos, this);
        listview.setAdapter(evaluateAdapter);
        // Page 1 is requested inside the constructor, before setListener can run, so any loading
        // callback made during this call finds no listener yet.
        evaluatePresent.getDetailCommentList(type_id, "1");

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
    public void deleteClick(CommentReplyInfo commentInfo) {
        initDelDialog(commentInfo);
    }


    private void initDelDialog(final CommentReplyInfo commentInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delInfo = commentInfo;
                evaluatePresent.dropEvaluate(commentInfo.comment_id);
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
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
        if (listener != null) {
            listener.hideLoading();
        }
    }

    @Override
    public void showEvaluateReplyListSuccess(List<CommentReplyInfo> evaluateInfos, int maxPage, int count) {
        // The server's count replaces the local one on every page. Load-more is switched back on
        // while curPage stays at or below maxPage, which matters after onRefresh if it had been
        // turned off.
        eveluateCount = count;
        this.maxPage = maxPage;
        tvCommentNum.setText("(" + eveluateCount + "条)");
        commentInfos.addAll(evaluateInfos);
        evaluateAdapter.notifyDataSetChanged();
        curPage++;
        if (curPage > maxPage) {
            listview.setPullLoadEnable(false);
        } else {
            listview.setPullLoadEnable(true);
        }
    }

    @Override
    public void showCommitSuccess(CommentReplyInfo info) {
        // Content is shown first, since a commit can arrive while the empty state is on screen.
        progressUtil.showContent();
        eveluateCount++;
        // The last row is dropped while unloaded pages remain, so the row count stays on a page
        // boundary for the next request; once everything is loaded, nothing is dropped.
        if (maxPage > 1) {
            if (curPage > maxPage) {

            } else if (!commentInfos.isEmpty()) {
                commentInfos.remove(commentInfos.size() - 1);
            }
        }
        commentInfos.add(0, info);
        evaluateAdapter.notifyDataSetChanged();
        //ebventbus
        ReplyEventBusBeen replyEventBusBeen = new ReplyEventBusBeen();
        replyEventBusBeen.setCommentNum(String.valueOf(eveluateCount));
        EventBus.getDefault().post(replyEventBusBeen);
        tvCommentNum.setText("(" + eveluateCount + "条)");
        if (curPage > maxPage) {
            listview.setPullLoadEnable(false);
        }
    }

    @Override
    public void showEmpty() {
        progressUtil.showEmptry("", "");
    }

    @Override
    public void showError(String error) {
        if (error.contains("网络")) {
            progressUtil.showNoWifiError(error);
        } else {
            progressUtil.showiError(error);
        }
    }

    @Override
    public void showDropSuccess() {
        // Acts only when the confirmed row is still listed, so a refresh between confirming and
        // the answer leaves the count untouched.
        if (commentInfos.contains(delInfo)) {
            eveluateCount--;
            tvCommentNum.setText("(" + eveluateCount + "条)");
            commentInfos.remove(delInfo);
            evaluateAdapter.notifyDataSetChanged();
            //ebventbus
            ReplyEventBusBeen replyEventBusBeen = new ReplyEventBusBeen();
            replyEventBusBeen.setCommentNum(String.valueOf(eveluateCount));
            EventBus.getDefault().post(replyEventBusBeen);
        }
    }

    @Override
    public void onRefresh() {
        commentInfos.clear();
        evaluateAdapter.notifyDataSetChanged();
        curPage = 1;
        evaluatePresent.getDetailCommentList(type_id, "1");
    }

    @Override
    public void onLoadMore() {
        if (curPage > maxPage) {
            listview.setPullLoadEnable(false);
        } else {
            evaluatePresent.getDetailCommentList(type_id, String.valueOf(curPage));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only when PermissUtil allows it, the tapped row's comment id and author name are posted
        // with the type information_comment_reply for whoever handles replies.
        if (PermissUtil.isOperation(activity)) {
            CommentReplyInfo curCommentInfo = (CommentReplyInfo) parent.getAdapter().getItem(position);
            //reply the item
            CommentReplyEventBus bus = new CommentReplyEventBus();
            bus.type = "information_comment_reply";
            bus.comment_id = curCommentInfo.comment_id;
            bus.replyUserName = curCommentInfo.user_name;

            EventBus.getDefault().post(bus);
        }

    }

    public interface EvaluateDetailPageProgressListener {

        void showLoading();

        void hideLoading();
    }
}
