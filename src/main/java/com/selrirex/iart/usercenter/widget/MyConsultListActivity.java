/*
 * Lists the user's consults page by page and opens the conversation for a tapped row. initView
 * builds the adapter, presenter and ProgressActivityUtils, shows the loading state and requests
 * page 1. The presenter's IConsultView callbacks switch the progress layout between content, error
 * and empty. Refresh and load-more share isLoadMore, curPage and maxInfoPage. A refresh replaces
 * the list, and a load-more appends the next page at the end.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.ConsultListAdapter;
import com.selrirex.iart.usercenter.model.ConsultInfo;
import com.selrirex.iart.usercenter.present.ConsultListPresent;
import com.selrirex.iart.usercenter.view.IConsultView;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

/**
 * 我的咨询列表
 */


public class MyConsultListActivity extends BaseActivity implements
		IConsultView, XListView.IXListViewListener, AdapterView.OnItemClickListener {
	@Bind(R.id.action_bar)
	CommonTitle actionBar;
	@Bind(R.id.listview)
	XListView listview;
	@Bind(R.id.progress_layout)
	ProgressActivity progressLayout;

	private boolean isLoadMore = false;
	private int maxInfoPage = 0;
	/**
	 * Starts at 2 because getServerData always fetches page 1. It advances only when a load-more
	 * result arrives.
	 */
	private int curPage = 2; //加载更多时的page参数

	private ConsultListAdapter mAdapter;
	private ArrayList<ConsultInfo> consultInfos;
	private ProgressActivityUtils progressActivityUtils;
	private ConsultListPresent present;


	public void initLayoutResID() {
		layoutResID = R.layout.xlistview_line_progressactivity;

	}

	/**
	 * 初始化一些参数
	 */
	public void initView() {
		actionBar.setCenterText("我的咨询");
		actionBar.getLeftRes().setOnClickListener(this);
		consultInfos = new ArrayList<>();
		mAdapter = new ConsultListAdapter(this, R.layout.item_my_consult_lv, consultInfos);
		progressActivityUtils = new ProgressActivityUtils(this, progressLayout,
				errorClickListener);
		present = new ConsultListPresent(this, this);
		initListView();
		listview.setAdapter(mAdapter);
		progressActivityUtils.showLoading();
		getServerData();
	}

	/**
	 * 初始化listview的相关属性
	 */
	private void initListView() {
		listview.setPullLoadEnable(true);
		listview.setPullRefreshEnable(true);
		listview.stopLoadMore();
		listview.stopRefresh();
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(this);
	}

	//点击事件
	@Override
	public void onClickListener(View v) {
		// Only the title's left button is registered with this listener, so any click here closes
		// the screen.
		finish();
	}

	/**
	 * Retries page 1 and shows content straight away, without waiting for the result.
	 */
	private View.OnClickListener errorClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onRefresh();
			progressActivityUtils.showContent();
		}
	};


	@Override
	public void showLoading() {
	}


	@Override
	public void hideLoading() {
		// Skipped if the views or the helper are not ready.
		if (progressActivityUtils != null && listview != null) {
			progressActivityUtils.showContent();
			listview.stopLoadMore();
			listview.stopRefresh();
		}
	}

	@Override
	public void showSuccess(ArrayList<ConsultInfo> infos, int maxPage) {
		// The result is dropped if the data, list or adapter is missing.
		if (infos != null && listview != null && consultInfos != null && mAdapter != null) {
			maxInfoPage = maxPage;
			// Load-more is disabled only when maxPage is exactly 1. A maxPage of 0 leaves it on,
			// and onLoadMore then turns it off because curPage 2 is greater than 0.
			if (maxPage == 1) {
				listview.setPullLoadEnable(false);
			} else {
				listview.setPullLoadEnable(true);
			}
			if (!isLoadMore) {
				consultInfos.clear();
				consultInfos.addAll(infos);

			} else {
				// Pages are appended at the end in the order received, and nothing is reversed.
				curPage++;
				consultInfos.addAll(infos);
			}
			mAdapter.notifyDataSetChanged();
		}
	}


	@Override
	public void showFailed(String error) {
		// An error message containing "网络" gets the no-network view. Any other message gets the
		// generic error view.
		if (error.contains("网络")) {
			progressActivityUtils.showNoWifiError(error);
		} else {
			progressActivityUtils.showiError(error);
		}

	}

	@Override
	public void showEmpty() {
		progressActivityUtils.showEmptry("暂无咨询", "");
	}


	/**
	 * 获取信息列表
	 */
	private void getServerData() {
		present.getUserMsgList("1", isLoadMore);
	}


	@Override
	public void onRefresh() {
		listview.setPullLoadEnable(true);
		isLoadMore = false;
		curPage = 2;
		getServerData();
	}

	@Override
	public void onLoadMore() {
		// Example: with maxInfoPage 3, load-more fetches page 2 and then page 3. Once curPage
		// reaches 4, the toast shows and load-more is disabled.
		if (curPage > maxInfoPage) {
			T.showShort(this, "已经没有更多信息了");
			listview.setPullLoadEnable(false);
		} else {
			isLoadMore = true;
			present.getUserMsgList(curPage + "", isLoadMore);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//防止快速重复点击
		if (!CommonUtil.isFastClick()) {
			// Fast repeated taps are ignored. Otherwise the tapped item's to_user_name and
			// to_user_id are passed with "5" to open its conversation.
			Goto.toMyConsultDetailActivity(this, "5", ((ConsultInfo) parent.getAdapter().getItem(position)).to_user_name, ((ConsultInfo) parent.getAdapter().getItem(position)).to_user_id);
		}
	}
}
