/*
 * Shows one agency's detail screen. initData reads the agency id from the intent, wires the course
 * and teacher lists to adapters and asks AgencyDetailPresent for the detail. showSuccess then
 * fills the header, counts, lists, album and collect state, and only after that builds the tabbed
 * pager, because that pager needs the parsed header data. Clicks arrive in onClickListener, where
 * most actions need agencyHeadInfo to be loaded and some also need a logged-in user. Collect
 * toggles go through CommonPresent, and new evaluations arrive over EventBus.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.adapter.AdapterUtils;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.find.model.AgencyHeadInfo;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.find.model.AgencyTeacherBean;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.model.EvaluateBean;
import com.selrirex.iart.find.model.Photo;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.find.present.CommonPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.CustomerListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AgencyActivity extends BaseActivity implements CommonBeanView,CommonView,AdapterView.OnItemClickListener {

	/**
	 * Intent extra key; initData reads the agency id under this name.
	 */
	public static final String AGENCY_ID="agency_id";
	public static final String IS_MY = "is_my";

	@Bind(R.id.agency_main_top)
	CommonTitle agencyMainTop;
	@Bind(R.id.img_bg)
	ImageView imgBg;
	@Bind(R.id.header_img)
	ImageView headerImg;
	@Bind(R.id.agency_name_tv)
	TextView agencyNameTv;
	@Bind(R.id.agency_certificate_tv)
	TextView agencyCertificateTv;
	@Bind(R.id.tv_course_num)
	TextView tvCourseNum;
	@Bind(R.id.tv_teacher_num)
	TextView tvTeacherNum;
	@Bind(R.id.tv_evaluate_num)
	TextView tvEvaluateNum;
	@Bind(R.id.agency_teacher_ll)
	LinearLayout agencyTeacherLl;
	@Bind(R.id.tv_address)
	TextView tvAddress;
	@Bind(R.id.agency_album)
	NineGridView agencyAlbum;
	@Bind(R.id.txt_course_more)
	TextView txtCourseMore;
	@Bind(R.id.lv_course)
	CustomerListView lvCourse;
	@Bind(R.id.txt_teacher_more)
	TextView txtTeacherMore;
	@Bind(R.id.lv_teacher)
	CustomerListView lvTeacher;
	@Bind(R.id.agency_slide_tab)
	SlidingTabLayout agencySlideTab;
	@Bind(R.id.agency_viewpager)
	ViewPager agencyViewpager;
	@Bind(R.id.agency_scrollable_layout)
	ScrollableLayout scrollableLayout;
	@Bind(R.id.agency_consult)
	RelativeLayout agencyConsult;
	@Bind(R.id.agency_collect_img)
	ImageView agencyCollectImg;
	@Bind(R.id.agency_collect_txt)
	TextView agencyCollectTxt;
	@Bind(R.id.agency_collect)
	RelativeLayout agencyCollect;
	@Bind(R.id.agency_evaluate)
	RelativeLayout agencyEvaluate;
	@Bind(R.id.agency_phone_consult)
	RelativeLayout agencyPhoneConsult;
	@Bind(R.id.agency_course_linear)
	LinearLayout agencyCourseLinear;
	@Bind(R.id.agency_teacher_linear)
	LinearLayout agencyTeacherLinear;

	private ImageView left_res = null;
	private TextView center_txt = null;
	private ImageView right_res = null;

	/**
	 * Stays null until showSuccess parses a response, which is why the click handlers check it
	 * before use.
	 */
	private AgencyHeadInfo agencyHeadInfo = null;//头信息
	private AgencyDetailPresent agencyDetailPresent = null;

	private String agency_id = null;
	private boolean is_my = false;
	/**
	 * The same list instance is handed to courseAdapter, so it is refilled in place rather than
	 * replaced.
	 */
	private List<Course> courseList = null;
	private CommonAdapter courseAdapter = null;//课程

	private List<AgencyTeacherBean> teacherList = null;
	private CommonAdapter teacherAdapter = null;//老师

	private List<String> titleList;
	private AgencyPageAdapter agencyPageAdapter = null;
	private CommonPresent present = null;

	/**
	 * Index of the selected tab, updated by both the tab listener and the pager listener.
	 */
	private int current_page = 0;
	/**
	 * Evaluation count shown on tvEvaluateNum, set from the response and raised by one per
	 * EvaluateBean event.
	 */
	private int evNum = 0;

	@Override
	public void initLayoutResID() {
		this.layoutResID = R.layout.find_agency_main_activity;
	}

	@Override
	protected void initData() {

		Intent intent = getIntent();
		// Without the extra, agency_id stays null and the detail request below is sent with null.
		if(intent != null && intent.hasExtra(AGENCY_ID))
			agency_id = intent.getStringExtra(AGENCY_ID);
		courseList = new ArrayList<Course>();
		// Binds each Course to a row. Empty time or teacher values write an empty string instead
		// of skipping the call, so every row field is set on each bind.
		lvCourse.setAdapter(courseAdapter = new CommonAdapter<Course>(context,R.layout.agency_recommend_course_item,courseList) {

			@Override
			public void convert(ViewHolder holder, Course course) {
				holder.displayNetPic(AysApplication.getInstance(),course.cover_url,R.id.agency_course_item_icon);
				holder.setText(R.id.agency_course_item_title, course.title);
				// The price is prefixed with the yen sign, e.g. a price of 200 shows as "￥200".
				holder.setText(R.id.agency_course_item_money,"￥" + course.price);
				if(!TextUtils.isEmpty(course.teach_time)) {
					holder.setText(R.id.agency_course_item_time,"上课时间：" + course.teach_time);
				} else {
					holder.setText(R.id.agency_course_item_time,"");
				}
				if(!TextUtils.isEmpty(course.teach_name)) {
					holder.setText(R.id.agency_course_item_teacher,"老师：" + course.teach_name);
				} else {
					holder.setText(R.id.agency_course_item_teacher,"");
				}
				holder.setText(R.id.agency_course_item_type_name,course.type_name);
			}
		});
		// The activity handles item clicks for both lists; onItemClick tells them apart by the
		// parent list's id.
		lvCourse.setOnItemClickListener(this);
		//老师列表

		teacherList = new ArrayList<AgencyTeacherBean>();
		lvTeacher.setAdapter(teacherAdapter = new CommonAdapter<AgencyTeacherBean>(context,R.layout.agency_teacher_item,teacherList) {

			@Override
			public void convert(ViewHolder holder, AgencyTeacherBean teacherBean) {
				holder.displayNetPic(AysApplication.getInstance(),teacherBean.photo_url,R.id.agency_hot_teacher_avatar);
				holder.setText(R.id.agency_hot_teacher_name,teacherBean.realname);
				holder.setText(R.id.agency_hot_teacher_major, teacherBean.major_names);
				holder.setText(R.id.agency_hot_teacher_intro, teacherBean.intro);
				// Teaching age is wrapped in a label and a unit, e.g. 5 becomes "教龄：5年".
				holder.setText(R.id.agency_hot_teacher_time, "教龄：" + teacherBean.teach_age + "年");
			}
		});
		lvTeacher.setOnItemClickListener(this);
		agencyDetailPresent = new AgencyDetailPresent(context,this);
		// The detail request starts as soon as the lists exist; its answer comes back through
		// showLoading, showSuccess or showFailedError.
		agencyDetailPresent.getAgencyDetail(agency_id);
		// Separate presenter for collect and cancel-collect, whose results arrive in
		// showCommonSuccess.
		present = new CommonPresent(context,this);
	}

	private void initTabList() {

		titleList = Arrays.asList(getResources().getStringArray(R.array.agency_tab_new));
		// Needs agencyHeadInfo and agency_id, so this method only runs from showSuccess once the
		// header has been parsed.
		agencyPageAdapter = new AgencyPageAdapter(this,scrollableLayout,titleList,agency_id,agencyHeadInfo);
		agencyViewpager.setAdapter(agencyPageAdapter);
		// The converted screen width is divided by 5 in integer arithmetic, so five tabs span the
		// width; e.g. a converted width of 360 gives 72 per tab and per indicator.
		int width = DensityUtil.px2dip(DensityUtil.getScreenWidth()) / 5;
		agencySlideTab.setTabWidth(width);
		agencySlideTab.setIndicatorWidth(width);
		agencySlideTab.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				//设置当前的scroll
				scrollableLayout.getHelper().setCurrentScrollableContainer(agencyPageAdapter.pageList.get(position));
				current_page = position;
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		// The adapter was set on the pager above, and setViewPager is called after it, so the tabs
		// are built from the adapter's pages.
		agencySlideTab.setViewPager(agencyViewpager);
		agencyViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Swipes need the same scroll-container update as tab taps; otherwise the layout
				// would keep following the previous page.
				scrollableLayout.getHelper().setCurrentScrollableContainer(agencyPageAdapter.pageList.get(position));
				current_page = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		agencyViewpager.setCurrentItem(0);
	}

	@Override
	public void initView() {
		this.left_res = (ImageView) findViewById(R.id.left_res);
		// The activity is the click handler for every view below, and onClickListener picks the
		// action by view id.
		left_res.setOnClickListener(this);
		this.center_txt = (TextView) findViewById(R.id.center_txt);
		this.right_res = (ImageView) findViewById(R.id.right_res);
		right_res.setOnClickListener(this);

		tvCourseNum.setOnClickListener(this);
		tvTeacherNum.setOnClickListener(this);
		tvEvaluateNum.setOnClickListener(this);
		txtCourseMore.setOnClickListener(this);
		txtTeacherMore.setOnClickListener(this);
		agencyConsult.setOnClickListener(this);
		agencyCollect.setOnClickListener(this);
		agencyPhoneConsult.setOnClickListener(this);
		agencyEvaluate.setOnClickListener(this);
		tvAddress.setOnClickListener(this);
	}

	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
			case R.id.tv_address:
				if(agencyHeadInfo == null)
					T.showShort(context,"数据异常");
				else
					Goto.toMap(context, agencyHeadInfo.lat,agencyHeadInfo.lng, agencyHeadInfo.agency_name, agencyHeadInfo.address);
				break;
			case R.id.left_res:
				finish();
				break;
			case R.id.right_res:
				if(agencyHeadInfo == null)
					T.showShort(context,"数据异常");
				else {
					//分享机构
					ShareUtil.getInstance(context).builder(4, "学艺术 就来iArt", agencyHeadInfo.agency_name, agencyHeadInfo.share_url, agencyHeadInfo.agency_logo).show();
				}

				break;
			case R.id.tv_evaluate_num://机构评价
				Goto.toAgencyCommentList(context, "1", agency_id,agencyHeadInfo);
				break;
			case R.id.agency_consult:
				if(agencyHeadInfo == null) {
					T.showShort(context,"数据异常");
				} else {
					// A non-empty UserInfo.userId counts as logged in; otherwise the user is sent
					// to login instead.
					if(!TextUtils.isEmpty(UserInfo.userId)){
						//跳转到聊天详情
						Goto.toMyConsultDetailActivity(context,"3",agencyHeadInfo.agency_name, agencyHeadInfo.agency_id);
					} else {
						Goto.toLoginActivity(context);
					}
				}
				break;
			case R.id.agency_collect:
				if(agencyHeadInfo == null) {
					T.showShort(context,"数据异常");
				} else {
					if (!TextUtils.isEmpty(UserInfo.userId)) {
						// is_collect 1 means collected, so the tap cancels it, and 2 means not
						// collected, so the tap collects. Any other value does nothing.
						if (agencyHeadInfo.is_collect == 1) {
							//取消
							present.doCancelCollect(String.valueOf(4), agencyHeadInfo.agency_id);
						} else if (agencyHeadInfo.is_collect == 2) {
							//收藏
							present.doCollect(String.valueOf(4), agencyHeadInfo.agency_id);
						}
					} else {
						Goto.toLoginActivity(context);
					}
				}
				break;

			case R.id.agency_evaluate:
				//发表评论
				if(agencyHeadInfo == null) {
					T.showShort(context,"数据异常");
				} else if(PermissUtil.isOperation(context)) {
					Goto.toReleaseCommentAgency(context, "1", agencyHeadInfo);
				}
				break;

			case R.id.agency_phone_consult:
				if(agencyHeadInfo == null) {
					T.showShort(context,"数据异常");
				} else {
					if (!TextUtils.isEmpty(UserInfo.userId)) {
						// Dials the agency's hotline from the loaded header, and only for a
						// logged-in user.
						Goto.toDialMobile(context, agencyHeadInfo.hotline);
					} else {
						Goto.toLoginActivity(context);
					}
				}
				break;
			case R.id.tv_course_num:
				//课程
				Goto.toAgencyCourseList(context, agency_id);
				break;
			case R.id.tv_teacher_num:
				//老师
				Goto.toAgencyTeacherList(context, agency_id);
				break;
			case R.id.find_agency_my:
				if(agencyHeadInfo == null)
					T.showShort(context,"数据异常");
				else {
					if (PermissUtil.isOperation(context)) {
						Goto.toReleaseActivity(context);
					}
				}
				break;
			case R.id.txt_course_more:
				Goto.toAgencyCourseList(context,agency_id);
				break;
			case R.id.txt_teacher_more:
				Goto.toAgencyTeacherList(context,agency_id);
				break;
		}
	}

	@Override
	public void showLoading() {
		showProgress();
	}

	@Override
	public void hideLoading() {
		hideProgress();
	}

	@Override
	public void showSuccess(BaseResponseBean bean) {

		// Skips all UI work if the response lands while the activity is closing.
		if(!isFinishing()) {
			// A null parse result leaves the screen as it was and does not build the tabs.
			agencyHeadInfo = bean.parseObject(AgencyHeadInfo.class);
			if(agencyHeadInfo != null) {

				ImageLoaderUtil.displayImageBigEmptyBg(AysApplication.getInstance(),imgBg,agencyHeadInfo.background_img);
				ImageLoaderUtil.displayImageCircle(AysApplication.getInstance(),headerImg,agencyHeadInfo.agency_logo);
				agencyNameTv.setText(agencyHeadInfo.agency_name);
				agencyCertificateTv.setText(agencyHeadInfo.card_verify_name);
				center_txt.setText(agencyHeadInfo.agency_name);

				//专业列表
				List<AgencyMajor> majorList = agencyHeadInfo.agency_major_list;
				StringBuilder sb = new StringBuilder();
				if(majorList != null && majorList.size() > 0) {
					for(AgencyMajor agencyMajor : majorList) {
						sb.append(agencyMajor.major).append(" ");
					}
				}

				// The count is kept in evNum so later evaluation events can increment it without a
				// refetch.
				evNum = Integer.valueOf(agencyHeadInfo.agency_evaluation_num);
				// The newline puts the label under the number, e.g. "12\n课程" shows 12 above 课程.
				tvCourseNum.setText(agencyHeadInfo.agency_class_num + "\n课程");
				tvEvaluateNum.setText(evNum + "\n评价");
				tvTeacherNum.setText(agencyHeadInfo.agency_teacher_num + "\n老师");
				tvAddress.setText(agencyHeadInfo.address);
				//推荐课程
				List<Course> tempCourseList = agencyHeadInfo.class_list;
				// An empty or missing course list hides the whole recommended-course section
				// instead of showing an empty list.
				if(tempCourseList != null && tempCourseList.size() > 0) {
					agencyCourseLinear.setVisibility(View.VISIBLE);
					// Cleared and refilled in place because courseAdapter holds this very list;
					// notifyDataSetChanged then redraws it.
					courseList.clear();
					courseList.addAll(tempCourseList);
					courseAdapter.notifyDataSetChanged();
				} else {
					agencyCourseLinear.setVisibility(View.GONE);
				}
				//老师列表
				List<AgencyTeacherBean> teacherBeanList = agencyHeadInfo.teaher_list;
				if(teacherBeanList != null && teacherBeanList.size() > 0) {
					agencyTeacherLinear.setVisibility(View.VISIBLE);
					teacherList.clear();
					teacherList.addAll(teacherBeanList);
					teacherAdapter.notifyDataSetChanged();
				} else {
					agencyTeacherLinear.setVisibility(View.GONE);
				}
				//机构图片
				List<Photo> albums_list = agencyHeadInfo.albums_list;
				// The album grid is only filled when the response has photos; each Photo
				// contributes its photo_src.
				if(albums_list != null && albums_list.size() > 0){
					List<String> photoList = new ArrayList<>();
					for(Photo photo : albums_list) {
						photoList.add(photo.photo_src);
					}
					AdapterUtils.setNineGrid(context,photoList,agencyAlbum);
				}
				// is_collect：1 已收藏 2 未收藏
				if(agencyHeadInfo.is_collect == 1) {
					agencyCollectImg.setImageResource(R.mipmap.fx_kc_ysc);
					agencyCollectTxt.setText("已收藏");
					agencyCollectTxt.setTextColor(Color.parseColor("#FB9F15"));
				} else if(agencyHeadInfo.is_collect == 2) {
					agencyCollectImg.setImageResource(R.mipmap.fx_kc_wsc);
					agencyCollectTxt.setText("收藏");
					agencyCollectTxt.setTextColor(Color.parseColor("#575757"));
				}
				//机构详情tab列表
				initTabList();
			}
		}
	}

	@Override
	public void showFailedError(String error) {
		T.showShort(context,error);
	}

	@Override
	public void showCommonSuccess(BaseResponseBean bean) {
		// Flips is_collect from its current value rather than reading it from the response; e.g. 2
		// becomes 1 after a successful doCollect. This relies on collect and cancel being the only
		// requests sent through present.
		if(!isFinishing()) {
			T.showShort(context,bean.getMessage());
			if(agencyHeadInfo.is_collect == 2) {//目前未收藏
				agencyHeadInfo.is_collect = 1;
				agencyCollectImg.setImageResource(R.mipmap.fx_kc_ysc);
				agencyCollectTxt.setText("已收藏");
				agencyCollectTxt.setTextColor(Color.parseColor("#FB9F15"));
			} else if(agencyHeadInfo.is_collect == 1) {//目前已收藏
				agencyHeadInfo.is_collect = 2;
				agencyCollectImg.setImageResource(R.mipmap.fx_kc_wsc);
				agencyCollectTxt.setText("收藏");
				agencyCollectTxt.setTextColor(Color.parseColor("#575757"));
			}
		}
	}

	@Override
	public void showCommonLoading() {
		showProgress();
	}

	@Override
	public void hideCommonLoading() {
		hideProgress();
	}

	@Override
	protected boolean isUseEventBus() {
		return true;
	}

	/**
	 * Each posted evaluation raises the local count by one without refetching. If the evaluation
	 * page (index 4) is built already (showing or next to the one showing), its evaluation list is
	 * reloaded directly, since selecting it would not change anything; then the pager jumps to it.
	 */
	@Subscribe
	public void onEventMainThread(EvaluateBean evaluateBean) {
		evNum = evNum + 1;
		tvEvaluateNum.setText(evNum + "\n评价");
		// Before the detail loads there is no pager, so only the count is updated.
		if(agencyPageAdapter == null)
			return;
		AgencyPage agencyPage = agencyPageAdapter.pageList.get(4);
		if(agencyPage != null)
			agencyPage.agencyEvaluate.getSeverData(false);
		agencyViewpager.setCurrentItem(4);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		switch (parent.getId()) {
			case R.id.lv_course://课程
				// Reads the row's object from the list's own adapter; a null item is ignored
				// instead of opening a detail page.
				Course course = (Course) parent.getAdapter().getItem(position);
				if(course != null)
					Goto.toCourseDetail(context,String.valueOf(course.class_id));
				break;
			case R.id.lv_teacher://老师
				// Teacher rows open the teacher detail by teacher_id, converted to a string.
				AgencyTeacherBean teacherBean = (AgencyTeacherBean) parent.getAdapter().getItem(position);
				if(teacherBean != null)
					Goto.toTeacherDetail715(context, String.valueOf(teacherBean.teacher_id));
				break;
		}
	}
}
