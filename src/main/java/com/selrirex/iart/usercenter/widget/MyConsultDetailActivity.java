/*
 * Shows one consult conversation with another user and lets the user send new messages in it.
 * initView reads the peer id, type and title from the Intent, builds the adapter and presenter,
 * and requests page 1. The presenter reports back through the IConsultDetailView callbacks, such
 * as showSuccess, showFailed and showSendMsgSuccess. onRefresh, onLoadMore and showSuccess share
 * three values: isLoadMore decides whether a result replaces the list or is put in front of it,
 * curPage is the next page to request, and maxInfoPage is the last page count reported.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.ConsultDetailAdapter;
import com.selrirex.iart.usercenter.model.ConsultInfo;
import com.selrirex.iart.usercenter.present.ConsultDetailPresent;
import com.selrirex.iart.usercenter.view.IConsultDetailView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 消息详情
 */

public class MyConsultDetailActivity extends BaseActivity implements
		IConsultDetailView, XListView.IXListViewListener, AdapterView.OnItemClickListener {
	@Bind(R.id.my_consult_top)
	CommonTitle actionBar;
	@Bind(R.id.listview)
	XListView listview;
	@Bind(R.id.et_consult_content)
	EditText etConsultContent;
	@Bind(R.id.btn_send_consult)
	Button btnSendConsult;

	/**
	 * Set by onLoadMore and cleared by onRefresh. showSuccess reads it to choose between replacing
	 * the list and prepending an older page.
	 */
	private boolean isLoadMore = false;
	/**
	 * Page count from the latest showSuccess. It stays 0 until a result arrives, so an early
	 * load-more is refused because curPage 2 is greater than 0.
	 */
	private int maxInfoPage = 0;
	/**
	 * Starts at 2 because the first request fetches page 1. It advances only when a load-more
	 * result arrives.
	 */
	private int curPage = 2; //加载更多时的page参数

	private ConsultDetailAdapter mAdapter;
	private ArrayList<ConsultInfo> consultInfos;
	private ConsultDetailPresent present;
	/**
	 * Peer id sent with every request. It keeps "1" unless the Intent carries an "id" extra.
	 */
	private String toUserId = "1";
	private String type;
	/**
	 * Static, so it can be read without an instance. It is true from onResume and becomes false
	 * again only in onDestroy, not in onPause.
	 */
	public static boolean isForeground = false;

	public void initLayoutResID() {
		layoutResID = R.layout.consult_detail_list_activivty;

	}


	/**
	 * 初始化一些参数
	 */
	public void initView() {
		// Must run before getServerData, because it sets toUserId and type, which that request
		// sends.
		getDataToIntent();
		actionBar.getLeftRes().setOnClickListener(this);
		consultInfos = new ArrayList<>();
		mAdapter = new ConsultDetailAdapter(this, consultInfos);
		present = new ConsultDetailPresent(this, this);
		initListView();
		listview.setAdapter(mAdapter);
		getServerData();
	}

	//设置页面标题
	private void getDataToIntent() {
		Intent intent = getIntent();
		// Title, id and type are read only when an "id" extra is present. Otherwise toUserId keeps
		// its default and type stays null.
		if (intent != null && intent.hasExtra("id")) {
			String title = intent.getStringExtra("title");
			toUserId = intent.getStringExtra("id");
			type = intent.getStringExtra("type");
			actionBar.setCenterText(title);
		}
		// With a "come_where" extra and an empty user id, the login screen is opened. This method
		// does not return early, so initView still goes on to load data.
		if (intent != null && intent.hasExtra("come_where") && TextUtils.isEmpty(UserInfo.userId)) {
			Goto.toLoginActivity(this);
		}
	}

	/**
	 * 初始化listview的相关属性
	 */
	private void initListView() {
		// Load-more starts disabled. showSuccess switches it on once more than one page exists.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		listview.stopLoadMore();
		listview.stopRefresh();
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(this);
		btnSendConsult.setOnClickListener(this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
			case R.id.left_res:
				onBackPressed();
				break;
			case R.id.btn_send_consult:
				// The text is trimmed so that input made only of spaces counts as empty in
				// sendMsg.
				sendMsg(etConsultContent.getText().toString().trim());
				break;
		}
	}

	/**
	 * 点击空白处隐藏输入法
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity hides the keyboard whenever some view has focus. The
		// result of hiding the keyboard is returned as whether the event was handled.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}


	@Override
	public void showLoading() {
	}

	@Override
	public void showSendLoading() {
		showProgress();
	}

	@Override
	public void hideLoading() {
		// Skipped if the list view is null.
		if (listview != null) {
			listview.stopLoadMore();
			listview.stopRefresh();
		}
	}

	@Override
	public void hideSendLoading() {
		hideProgress();
	}

	@Override
	public void showSuccess(ArrayList<ConsultInfo> infos, int maxPage) {
		maxInfoPage = maxPage;
		// This only switches load-more on. onLoadMore switches it off once curPage passes
		// maxInfoPage.
		if (maxPage > 1) {
			listview.setPullLoadEnable(true);
		}
		// Pages come newest first and each is shown oldest first: a refresh replaces the list, while
		// a load-more puts the older page on top and advances curPage. With maxPage 3, pages 2 and
		// 3 load and curPage ends at 4.
		if (!isLoadMore) {
			consultInfos.clear();
			consultInfos.addAll(infos);
			Collections.reverse(consultInfos);
		} else {
			curPage++;
			Collections.reverse(infos);
			consultInfos.addAll(0, infos);
		}
		mAdapter.notifyDataSetChanged();
		// Scrolls to the last row, offset by the header views, so the newest message is in view
		// after both a refresh and a load-more.
		listview.setSelection(listview.getHeaderViewsCount() + consultInfos.size() - 1);

	}

	@Override
	public void showSendMsgSuccess() {
		// The input is cleared and the sent message appears by reloading the conversation from
		// page 1, not by inserting it locally.
		etConsultContent.setText("");
		onRefresh();
	}


	@Override
	public void showFailed(String error) {
		// A failure only disables load-more. No error is shown on this screen.
		listview.setPullLoadEnable(false);
	}

	@Override
	public void showEmpty() {
		listview.setPullLoadEnable(false);
	}


	/**
	 * 获取信息详情
	 */
	private void getServerData() {
		// Always requests page 1. Later pages are requested in onLoadMore instead.
		present.getUserMsgDetail("1", toUserId, type, isLoadMore);
	}

	/**
	 * 发送信息
	 */
	private void sendMsg(String content) {
		// Empty input shows a toast and sends nothing.
		if (TextUtils.isEmpty(content)) {
			T.showShort(this, "请输入内容");
		} else {
			present.sendUserMsg(content, type, toUserId);

		}
	}

	@Override
	public void onRefresh() {
		// Resetting isLoadMore and curPage makes the next showSuccess replace the list and makes
		// load-more restart at page 2.
		listview.setPullLoadEnable(true);
		isLoadMore = false;
		curPage = 2;
		getServerData();
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// Example: with maxInfoPage 3, requests go out for curPage 2 and then 3. At curPage 4 the
		// toast shows and load-more is disabled. isLoadMore stays true until the next refresh.
		if (curPage > maxInfoPage) {
			T.showShort(this, "已经没有更多信息了");
			listview.setPullLoadEnable(false);
		} else {
			isLoadMore = true;
			present.getUserMsgDetail(curPage + "", toUserId, type, isLoadMore);

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every press anywhere in the window hides the keyboard from the input field, and the
		// event is still dispatched as usual.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 获得View当前获得了焦点
			getCurrentFocus();
			hideSoftInput(etConsultContent);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onBackPressed() {
		//如果MainActivity不在前台
		if (!MainActivity.isForeground) {
			Goto.toMainActivity(this);
		}
		finish();
		super.onBackPressed();

	}

	@Override
	protected void onResume() {
		isForeground = true;
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		isForeground = false;
		super.onDestroy();
	}
}
