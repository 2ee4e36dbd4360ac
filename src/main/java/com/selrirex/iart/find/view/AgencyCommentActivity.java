/*
 * Shows the reviews of an agency or teacher in a pull-to-refresh list, with a total count and four
 * star ratings above it. initData reads the target from the intent, builds the adapter over list
 * and asks AgencyDetailPresent for page 1. The presenter answers through the CommonBeanView
 * callbacks. showSuccess replaces or extends list according to the isLoadMore value left by the
 * last pull callback, and page records how far the list goes. A posted EvaluateBean event triggers
 * a full refresh.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.AgencyHeadInfo;
import com.selrirex.iart.find.model.EvaluateBean;
import com.selrirex.iart.find.model.EvaluateListResponse;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商家评价
 */
public class AgencyCommentActivity extends BaseActivity implements XListView.IXListViewListener, CommonBeanView {
	public static final String TYPE = "type";
	public static final String TYPE_ID = "type_id";
	public static final String AGENCY_INFO = "agency_detail";
	public List<EvaluateBean> list = null;
	public CommonAdapter adapter = null;
	private AgencyDetailPresent agencyDetailPresent = null;
	/**
	 * Highest page merged into list so far; onRefresh resets it to 1.
	 */
	private int page = 1;//默认第一页
	/**
	 * Tells showSuccess whether to append (true) or to clear list first (false); onLoadMore and
	 * onRefresh set it just before each request.
	 */
	private boolean isLoadMore = false;
	private String type = null;
	private String type_id = null;
	private AgencyHeadInfo agency_detail = null;
	private TextView txt_comment_num = null;
	private RatingBar server_ratingbar = null;
	private RatingBar teacher_ratingbar = null;
	private RatingBar major_ratingbar = null;
	private RatingBar class_ratingbar = null;
	@Bind(R.id.agency_comment_listview)
	XListView listView;
	@Bind(R.id.agency_comment_num)
	TextView agencyCommentNum;//评论数量
	@Bind(R.id.action_bar)
	CommonTitle actionBar;

	@Override
	public void initLayoutResID() {
		layoutResID = R.layout.agency_comment_activity;
	}

	@Override
	protected boolean isUseEventBus() {
		return true;
	}

	@Override
	public void initView() {
		actionBar.getLeftRes().setOnClickListener(this);
		actionBar.getRightTxt().setOnClickListener(this);
		txt_comment_num = (TextView) findViewById(R.id.txt_comment_num);
		server_ratingbar = (RatingBar) findViewById(R.id.server_ratingbar);
		teacher_ratingbar = (RatingBar) findViewById(R.id.teacher_ratingbar);
		major_ratingbar = (RatingBar) findViewById(R.id.major_ratingbar);
		class_ratingbar = (RatingBar) findViewById(R.id.class_ratingbar);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.stopLoadMore();
		listView.stopRefresh();
		listView.setXListViewListener(this);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// All three extras must be present; if any is missing none is read, and type and type_id
		// stay null but are still sent in the request below.
		if (intent != null && intent.hasExtra(TYPE) && intent.hasExtra(TYPE_ID) && intent.hasExtra(AGENCY_INFO)) {
			type = intent.getStringExtra(TYPE);
			type_id = intent.getStringExtra(TYPE_ID);
			agency_detail = (AgencyHeadInfo) intent.getSerializableExtra(AGENCY_INFO);
		}
		list = new ArrayList<EvaluateBean>();
		agencyDetailPresent = new AgencyDetailPresent(context, this);
		listView.setAdapter(adapter = new CommonAdapter<EvaluateBean>(context, R.layout.agency_evaluate_tab_item, list) {
			@Override
			public void convert(ViewHolder holder, EvaluateBean evaluateBean) {
				holder.displayNetRoundPic(AysApplication.getInstance(), evaluateBean.icon_src, R.id.agency_evaluate_avatar);
				holder.setText(R.id.agency_evaluate_name, evaluateBean.user_name);
				holder.setText(R.id.agency_evaluate_time, evaluateBean.post_time);
				holder.setText(R.id.agency_evaluate_content, evaluateBean.content);
			}
		});
		// The first load uses the literal page 1, which matches the initial page and isLoadMore
		// false, so the reply replaces the empty list.
		agencyDetailPresent.getAgencyEvaluateList(String.valueOf(1), type, type_id);
	}

	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
			case R.id.left_res:
				finish();
				break;
			case R.id.right_txt://发布评价
				// isEmpty treats both a null and an empty id as logged out, so the user goes to
				// login instead of the comment form.
				if (TextUtils.isEmpty(UserInfo.userId)) {
					Goto.toLoginActivity(context);
				} else {
					Goto.toReleaseCommentAgency(context, type, agency_detail);
				}
				break;
		}
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Resetting page and isLoadMore makes showSuccess clear list and judge the end again from
		// page 1. Pull-up is re-enabled because an earlier reply may have turned it off.
		isLoadMore = false;
		page = 1;
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		agencyDetailPresent.getAgencyEvaluateList(String.valueOf(page), type, type_id);
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		isLoadMore = true;
		// The next page is requested; page advances only when it arrives in showSuccess.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		agencyDetailPresent.getAgencyEvaluateList(String.valueOf(page + 1), type, type_id);
	}

	@Override
	public void showLoading() {
		showProgress();
	}

	@Override
	public void hideLoading() {
		hideProgress();
		// Both indicators are stopped because either pull may have started the request; the null
		// check covers a call while listView is not bound.
		if (listView != null) {
			listView.stopLoadMore();
			listView.stopRefresh();
		}
	}

	@Override
	public void showSuccess(BaseResponseBean bean) {
		EvaluateListResponse evaluateListResponse = bean.parseObject(EvaluateListResponse.class);
		// A reply that does not parse or has no list changes nothing, so page stays put and the
		// next load-more asks for the same page again.
		if (evaluateListResponse != null && evaluateListResponse.list != null) {
			if (isLoadMore) {
				page++;
			}
			// Example with maxpage 3: after the first load page is 1. A load-more fetches 2 and
			// page becomes 2, then the next fetches 3 and page becomes 3, which reaches maxpage
			// and disables pull-up until onRefresh enables it again.
			int maxpage = DensityUtil.getMaxPage(evaluateListResponse.count, evaluateListResponse.perpage);
			if (page >= maxpage) {
				listView.setPullLoadEnable(false);
			}
			if (!isLoadMore) {
				list.clear();
			}
			txt_comment_num.setText("共有" + evaluateListResponse.count + "条评价");
			server_ratingbar.setRating(evaluateListResponse.service_star);
			teacher_ratingbar.setRating(evaluateListResponse.environment_star);
			major_ratingbar.setRating(evaluateListResponse.level_star);
			class_ratingbar.setRating(evaluateListResponse.content_star);
			list.addAll(evaluateListResponse.list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showFailedError(String error) {
		T.showShort(context, error);
	}

	/**
	 * Any EvaluateBean posted on the event bus reloads the reviews from page 1; the bean's
	 * contents are ignored.
	 */
	@Subscribe
	public void onEventMainThread(EvaluateBean bean) {
		onRefresh();
	}
}
