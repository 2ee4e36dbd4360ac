/*
 * Builds and drives a paged list of comments on a circle item, fed first by the data passed in and
 * then by EvaluateReplyPresent callbacks. The constructor loads page one from the given info,
 * inflates the layout and wires up the list, adapter and presenter. Load-more, refresh, posting
 * and deleting then go through the presenter, which reports back through the EvaluateReplyView
 * methods. Those callbacks edit commentInfos, refresh the adapter, update the count label and post
 * the new count on EventBus, while curPage and maxPage decide when load-more is turned off.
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
import com.selrirex.iart.model.info.CircleEvaluateDetailListInfo;
import com.selrirex.iart.model.info.CommentReplyInfo;
import com.selrirex.iart.present.EvaluateReplyPresent;
import com.selrirex.iart.ui.view.EvaluateReplyView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleEvaluateDetailListPage implements EvaluateReplyAdapter.DeleteCommentListener,
            EvaluateReplyView, XListView.IXListViewListener, AdapterView.OnItemClickListener{
	private Activity activity = null;
	private View view = null;
	private XListView listview;
	private List<CommentReplyInfo> commentInfos;
	private TextView tvCommentNum;
    private ProgressActivity progressLayout;

    private ProgressActivityUtils progressUtil;
	private EvaluateReplyPresent evaluatePresent;
	private EvaluateReplyAdapter evaluateAdapter;
	private CircleEvaluateDetailListInfo commentInfo;
	/**
	 * Set when deletion is confirmed, and looked up in showDropSuccess once the server reports the
	 * drop.
	 */
	private CommentReplyInfo delInfo;
	private String type_id = "";
	/**
	 * Next page to request. It starts at 2 because the constructor's data is page 1, and onRefresh
	 * resets it to 1.
	 */
	private int curPage = 2;
	/**
	 * Page total, worked out from the count at start and replaced by each page the presenter
	 * returns.
	 */
	private int maxPage = 0;
	private int eveluateCount = 0;

	private EvaluateDetailPageProgressListener listener;

    /**
     * The retry button on the error view reloads from page 1 and shows the list again.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressUtil.showContent();
        }
    };

    /**
     * commentInfo and its list must be non-null, since both are read during construction.
     */
    public CircleEvaluateDetailListPage(Activity activity, String type_id, CircleEvaluateDetailListInfo commentInfo) {
        super();
        this.activity = activity;
        this.type_id = type_id;
        this.commentInfo = commentInfo;
        initData();
        initView();
    }

	public EvaluateReplyPresent getEvaluatePresent() {
		return evaluatePresent;
	}

	public EvaluateReplyAdapter getEvaluateAdapter() {
		return evaluateAdapter;
	}

	/**
	 * 设置回调监听
	 */
	public void setListener(EvaluateDetailPageProgressListener listener)
	{
		this.listener=listener;
	}

	private void initData() {
		eveluateCount = commentInfo.count;
		commentInfos = new ArrayList<>();

		// The page count comes from the total count, passing 20 as the page size.
		maxPage = DensityUtil.getMaxPage(eveluateCount, 20);

		if(commentInfos != null){
			commentInfos.clear();
			commentInfos.addAll(commentInfo.list);
		}
	}

	private void initView() {
		view = LayoutInflater.from(activity).inflate(R.layout.include_evaluate_list, null);
        initListView();
        tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        progressLayout = (ProgressActivity)view.findViewById(R.id.progress_layout);

        progressUtil = new ProgressActivityUtils(activity,progressLayout,errorClickListener);

		tvCommentNum.setText("("+eveluateCount+"条)");
		evaluatePresent = new EvaluateReplyPresent(this, activity);
		// Every later change edits commentInfos and then calls notifyDataSetChanged on this
		// adapter.
		evaluateAdapter = new EvaluateReplyAdapter(activity, R.layout.item_evaluate, commentInfos, this);
		listview.setAdapter(evaluateAdapter);

        // An empty first page shows the empty state. Load-more is switched on while more pages
        // remain.
        if (commentInfos.size() == 0) {
            progressUtil.showEmptry("","");
        } else if(maxPage > 1){
            listview.setPullLoadEnable(true);
        }
	}

    private void initListView() {
        listview = (XListView)view.findViewById(R.id.listview);
        // Both pull actions start off, and initView turns load-more on only when more than one
        // page exists.
        listview.setPullLoadEnable(false);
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
				// The target is remembered before the request so showDropSuccess can find and
				// remove it.
				delInfo = commentInfo;
				evaluatePresent.dropCircleComment(commentInfo.comment_id);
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
		if(listener!=null)
		{
			listener.showLoading();
		}
	}

	@Override
	public void hideLoading() {

		// Ends both the footer and header loading animations, whichever request just finished.
		if(listview!=null){
			listview.stopLoadMore();
			listview.stopRefresh();
		}
		if(listener!=null)
		{
			listener.hideLoading();
		}
	}

	@Override
	public void showEvaluateReplyListSuccess(List<CommentReplyInfo> evaluateInfos, int maxPage, int count) {
		this.eveluateCount = count;
		this.maxPage = maxPage;
		tvCommentNum.setText("("+eveluateCount+"条)");
		commentInfos.addAll(evaluateInfos);
		evaluateAdapter.notifyDataSetChanged();
		// Example: with maxPage 3, loading page 2 moves curPage to 3, and loading page 3 moves it
		// to 4, which passes maxPage and turns load-more off.
		curPage++;

		if (curPage > maxPage) {
			listview.setPullLoadEnable(false);
		}
	}

	@Override
	public void showCommitSuccess(CommentReplyInfo info) {
        progressUtil.showContent();
		eveluateCount++;

        // While unloaded pages remain, the last loaded comment is dropped before the new one goes
        // on top, so the loaded list keeps its length. Once every page is loaded, nothing is
        // dropped.
        if (maxPage > 1 && curPage <= maxPage && !commentInfos.isEmpty()) {
            commentInfos.remove(commentInfos.size() - 1);
        }

		commentInfos.add(0,info);
		evaluateAdapter.notifyDataSetChanged();

		ReplyEventBusBeen replyEventBusBeen = new ReplyEventBusBeen();
		replyEventBusBeen.setCommentNum(String.valueOf(eveluateCount));

		EventBus.getDefault().post(replyEventBusBeen);

		tvCommentNum.setText("("+eveluateCount+"条)");

		if (curPage > maxPage) {
            listview.setPullLoadEnable(false);
        }
	}

	@Override
	public void showEmpty() {
        progressUtil.showEmptry("","");
	}

	@Override
	public void showError(String error) {
        // Messages containing the Chinese word for network get the no-network view, and all others
        // get the general error view.
        if (error.contains("网络")) {
            progressUtil.showNoWifiError(error);
        } else {
            progressUtil.showiError(error);
        }
	}

	@Override
	public void showDropSuccess() {
		// If the list no longer holds the item, for example after a refresh cleared it, the count
		// and label are left unchanged.
		if (commentInfos.contains(delInfo)) {
			eveluateCount--;

			tvCommentNum.setText("("+eveluateCount+"条)");
            commentInfos.remove(delInfo);
			evaluateAdapter.notifyDataSetChanged();

			ReplyEventBusBeen replyEventBusBeen = new ReplyEventBusBeen();
			replyEventBusBeen.setCommentNum(String.valueOf(eveluateCount));

			EventBus.getDefault().post(replyEventBusBeen);
		}
	}

	@Override
	public void onRefresh() {
		// Clears before requesting, and the success callback then advances curPage from 1 to 2.
		commentInfos.clear();
		evaluateAdapter.notifyDataSetChanged();
		curPage = 1;
		evaluatePresent.getCircleDetailCommentList(type_id, "1");
	}

	@Override
	public void onLoadMore() {
		// Past the last page nothing is requested, and load-more is only turned off.
		if (curPage > maxPage) {
			listview.setPullLoadEnable(false);
		} else {
			evaluatePresent.getCircleDetailCommentList(type_id, String.valueOf(curPage));
		}

	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap posts a reply event naming the comment and its author, but only when
        // PermissUtil.isOperation allows it.
        if(PermissUtil.isOperation(activity)){

            CommentReplyInfo info = (CommentReplyInfo) parent.getAdapter().getItem(position);
            CommentReplyEventBus bus = new CommentReplyEventBus();
            bus.type = "circle_comment_reply";
            bus.comment_id = info.comment_id;
            bus.replyUserName = info.user_name;
            EventBus.getDefault().post(bus);
        }
    }

    /**
     * Lets the host show and hide its own loading indicator. It may be unset, so calls are
     * null-checked.
     */
    public interface EvaluateDetailPageProgressListener
	{
		public void showLoading();
		public void hideLoading();
	}
}
