/*
 * Lists a teacher's or agency's courses for one state, paged in a pull-to-refresh list with a
 * count of loaded courses. getInstance picks state "1" or "2" from the tab title and stores state
 * and type in the arguments. onCreateView restores them before binding views, and initView builds
 * the presenter and adapter over coursesInfos and asks for page 1. The presenter replies through
 * the ICourseView callbacks, which replace or append rows according to isLoadMore and update the
 * count text. Course changes are announced over EventBus, and an "add_course_success" event
 * refreshes the "1" tab.
 */
package com.selrirex.iart.usercenter.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.usercenter.adapter.TeaAgencyCourseListAdapter;
import com.selrirex.iart.usercenter.present.CourseListPresent;
import com.selrirex.iart.usercenter.view.ICourseView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Built through getInstance, which writes state and type into fields and also into the
 * arguments Bundle so they survive recreation.
 */
@SuppressLint("ValidFragment")
public class TeacherAgencyCourseFragment extends BaseFragment implements ICourseView, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @Bind(R.id.listview)
    XListView listview;

    @Bind(R.id.txt_class_num)
    TextView txtClassNum;

    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    private CourseListPresent present;
    private ArrayList<Course> coursesInfos;


    private ProgressActivityUtils progressActivityUtils;

    private boolean isLoadMore = false;
    private int maxInfoPage = 0;
    private int curPage = 2;

    private TeaAgencyCourseListAdapter mAdapter;


    private String state;
    private int type, curPosition = 0;

    public static TeacherAgencyCourseFragment getInstance(String title, int type) {
        TeacherAgencyCourseFragment sf = new TeacherAgencyCourseFragment();
        // Only the exact title "进行中" maps to state "1". Every other title, including "已结束",
        // becomes "2".
        if (title.equals("进行中")) {
            sf.state = "1";
        } else {
            sf.state = "2";
        }
        sf.type = type;
        Bundle args = new Bundle();
        args.putString("state", sf.state);
        args.putInt("type", type);
        sf.setArguments(args);
        return sf;


    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.course_list_fragment;
    }


    @Override
    public void initView() {
        // The action bar in this layout is hidden, so the fragment shows no title bar of its own.
        actionBar.setVisibility(View.GONE);


        coursesInfos = new ArrayList<>();
        present = new CourseListPresent(this, getActivity());
        mAdapter = new TeaAgencyCourseListAdapter(coursesInfos, getActivity(), type, state, present);


        progressActivityUtils = new ProgressActivityUtils(AysApplication.getInstance(), progressLayout,
                errorClickListener);
        initListView();
        listview.setAdapter(mAdapter);

        progressActivityUtils.showLoading();
        getServerData();
    }

    private void initListView() {
        listview.setPullLoadEnable(true);
        //需要设置添加这一句才会有上拉加载下拉刷新
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        // Clears the progress shown by showLoading and the progress layout's loading state, then
        // ends any running pull gesture.
        hideProgress();
        progressActivityUtils.showContent();
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }


    }

    @Override
    public void showSuccess(ArrayList<Course> infos, int maxPage) {
        if (listview != null && coursesInfos != null && txtClassNum != null && mAdapter != null) {

            // A page with fewer than 10 items is taken as the last one, so pull-up is turned off
            // even when maxPage reports more pages.
            if (infos.size() < 10) {
                listview.setPullLoadEnable(false);
            }


            // Every answer records maxInfoPage; only the load-more branch advances curPage.
            maxInfoPage = maxPage;
            if (!isLoadMore) {
                coursesInfos.clear();
                coursesInfos.addAll(infos);
            } else {
                curPage++;
                coursesInfos.addAll(infos);
            }
            // The count is the number of rows loaded so far, not a server total. After two full
            // pages of 10 it reads 20.
            txtClassNum.setText("共有课程：" + coursesInfos.size() + "个");
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showOverSuccess() {
        // This method and showActivationSuccess post the same event, and the hosting activity
        // rebuilds its pages when it receives it.
        EventBus.getDefault().post("over_course_success");
    }

    @Override
    public void showActivationSuccess() {
        EventBus.getDefault().post("over_course_success");
    }


    @Override
    public void showDeleteSuccess() {

    }


    @Override
    public void showFailed(String error) {
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        if (txtClassNum != null) {
            // Resets the count so an empty reply does not leave the previous number showing.
            txtClassNum.setText("共有课程：0个");
        }
        progressActivityUtils.showEmptry("暂无课程", "");
    }

    private void getServerData() {
        present.getClassList(state, type, "1", isLoadMore);
    }


    @Override
    public void onRefresh() {
        // Re-enables pull-up, which a short page or the end of paging may have turned off, and
        // restarts at page 1 with curPage back at 2.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // curPage only moves on a successful load-more reply. With maxInfoPage 2, the first pull
        // requests page 2 and success makes curPage 3. The next pull finds 3 > 2, shows the
        // no-more toast and disables pull-up.
        if (curPage > maxInfoPage) {
            T.showShort(AysApplication.getInstance(), "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getClassList(state, type, curPage + "", isLoadMore);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the row up through the adapter the list view reports rather than through
        // coursesInfos, so that adapter resolves the position. The course id is passed on as a
        // string.
        Goto.toCourseDetail(getActivity(), "" + ((Course) parent.getAdapter().getItem(position)).id);
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String success) {
        // Only the "1" tab reloads after a course is added, and the "2" tab ignores the event.
        if (success.equals("add_course_success")) {
            if (state.equals("1")) {
                onRefresh();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // State and type are read back from the arguments before super.onCreateView. A fragment
        // recreated by the system starts with default fields, so this restores them before its
        // view is set up.
        Bundle args = getArguments();
        if (args != null) {
            state = args.getString("state");
            type = args.getInt("type");
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the root view. onDestroyView unbinds them, and they stay null
        // until the next bind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * This is a field initializer, so it is set at construction, before initView passes it on.
     * Tapping the error view reloads page 1 and shows the content area.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

}
