/*
 * Builds a standalone pull-up list of courses for one agency or teacher, and a host screen places
 * it through getView. The constructor inflates and configures the layout, then sets the adapter
 * and asks FindHomePresent for page 1, with type_id stored as agency_id or teacher_id according to
 * type. Replies arrive in showSuccess, which always appends to list. Pull-down is disabled and
 * onRefresh does nothing, so the list is never cleared. Tapping a course opens its detail screen
 * by id.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.recyclerview.CommonAdapter;
import com.selrirex.iart.common.recyclerview.DividerItemDecoration;
import com.selrirex.iart.common.recyclerview.OnItemClickListener;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.model.CourseListResponse;
import com.selrirex.iart.find.model.LessonParameter;
import com.selrirex.iart.find.present.FindHomePresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程
 */
public class AgencyCourse implements CommonBeanView, PullToRefreshLayout.OnPullListener {
	private Activity context = null;
	private View view = null;
	private List<Course> list = null;
	private CommonAdapter adapter = null;
	private FindHomePresent findHomePresent = null;
	private PullToRefreshLayout pullToRefreshLayout = null;
	private WrapRecyclerView recyclerView = null;
	private LessonParameter parameter = null;
	private String type_id = null;
	private String type = null;
	/**
	 * Next page to request on pull-up; initData already fetches page 1, so this starts at 2.
	 */
	private int page = 2;
	private boolean isLoadMore = false;
	public AgencyCourse(Activity context, String type, String type_id) {
		this.context = context;
		this.type = type;
		this.type_id = type_id;
		// initView must run first, because initData sets the adapter on the recyclerView that
		// initView creates.
		initView();
		initData();
	}

	private void initData() {
		parameter = new LessonParameter();
		findHomePresent = new FindHomePresent(context, this);
		list = new ArrayList<Course>();
		recyclerView.setAdapter(adapter = new CommonAdapter<Course>(context, R.layout.agency_course_tab_item, list) {
			@Override
			public void convert(ViewHolder holder, Course course) {
				holder.displayNetPic(AysApplication.getInstance(), course.cover_url, R.id.agency_course_avatar);
				holder.setText(R.id.agency_course_title, course.title);
				holder.setText(R.id.agency_course_type, course.type_name);
				holder.setText(R.id.agency_course_name, course.agency_name);
				holder.setText(R.id.agency_course_price, "￥" + course.price);
				holder.setText(R.id.agency_course_distance, course.distance);
			}
		});
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(ViewGroup parent, View view, Object o, int position) {
				Course course = (Course) o;
				if (course != null) {
					Goto.toCourseDetail(context, String.valueOf(course.id));
				}
			}

			@Override
			public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
				return false;

			}
		});

		// type must not be null, since equals is called on it. Any value other than agency or
		// teacher sends the request with neither id set.
		if (type.equals("agency")) {
			parameter.agency_id = type_id;
		} else if (type.equals("teacher")) {
			parameter.teacher_id = type_id;
		}


		parameter.page = String.valueOf(1);//默认第一页
		parameter.lat = "";
		parameter.lng = "";
		findHomePresent.getCourseList(parameter);
	}

	private void initView() {
		view = LayoutInflater.from(context).inflate(R.layout.include_pulltorefresh_recyclerview, null);
		pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.agency_refresh_view);
		recyclerView = (WrapRecyclerView) view.findViewById(R.id.agency_recycle_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
		pullToRefreshLayout.setPullUpEnable(true);
		pullToRefreshLayout.setPullDownEnable(false);
		pullToRefreshLayout.setOnPullListener(this);
	}

	public View getView() {
		return view;
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {
		// Ends the pull-up animation on every call; no pull-down indicator needs stopping.
		pullToRefreshLayout.loadmoreFinish(0);
	}

	@Override
	public void showSuccess(BaseResponseBean bean) {
		CourseListResponse courseListResponse = bean.parseObject(CourseListResponse.class);
		if (courseListResponse != null && courseListResponse.list != null) {
			int maxpage = DensityUtil.getMaxPage(courseListResponse.count, courseListResponse.perpage);
			// The first reply is judged as page 1 and later ones by page. Example with maxpage 3:
			// load-more fetches 2, 2 < 3 so page becomes 3; the next fetches 3, 3 >= 3 so pull-up
			// is disabled and page stays 3. With maxpage 1 the first reply disables pull-up at
			// once.
			if ((isLoadMore ? page : 1) >= maxpage) {
				pullToRefreshLayout.setPullUpEnable(false);
			} else {
				if (isLoadMore) {
					page++;
				}
			}
			// Items are appended even for the first reply, which starts from the empty list built
			// in initData.
			list.addAll(courseListResponse.list);
			adapter.notifyDataSetChanged();
		} else {
			T.showShort(context, "数据解析或者返回失败");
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
		// Nothing resets isLoadMore, so it stays true after the first pull-up.
		isLoadMore = true;
		parameter.page = String.valueOf(page);
		findHomePresent.getCourseList(parameter);
	}

	public WrapRecyclerView getRecyclerView() {
		return recyclerView;
	}
}
