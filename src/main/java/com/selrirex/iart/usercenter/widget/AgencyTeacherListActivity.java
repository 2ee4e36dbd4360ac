/*
 * Lists the user's teachers with pull-to-refresh and paged load-more. The intent extra "comewhere"
 * picks the mode. With value 2 it is a picker: the bottom buttons are hidden, and tapping a row
 * posts that AgencyTeacherInfo over EventBus and closes. Otherwise a tap opens the teacher's
 * detail, and the buttons lead to adding or binding a teacher. One presenter returns list pages
 * through IAgencyTeacherView. A second one, handed to the adapter, reports through CommonView, and
 * its showSuccess refreshes the list. ProgressActivityUtils switches the screen between loading,
 * content, error and empty states.
 */
package com.selrirex.iart.usercenter.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.adapter.AgencyTeacherListAdapter;
import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;
import com.selrirex.iart.usercenter.present.AgencyTeacherListPresent;
import com.selrirex.iart.usercenter.view.IAgencyTeacherView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AgencyTeacherListActivity extends BaseActivity implements IAgencyTeacherView, XListView.IXListViewListener, AdapterView.OnItemClickListener, CommonView {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.txt_teacher_num)
    TextView txtTeacherNum;
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.btn_add_teacher)
    Button btnAddTeacher;
    @Bind(R.id.btn_bingding_teacher)
    Button btnBingdingTeacher;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    private AgencyTeacherListAdapter mAdapter;
    private ArrayList<AgencyTeacherInfo> teacherInfos;
    private AgencyTeacherListPresent present;
    private AgencyTeacherListPresent deletePresent;
    /**
     * This defaults to 1 when the intent carries no "comewhere" extra, which selects the "我的老师"
     * mode.
     */
    private int comewhere;
    private boolean isLoadMore = false;
    // 最大页数
    private int maxInfoPage = 0;
    private int curPage = 2;
    private int curPosition = 0;

    private ProgressActivityUtils progressActivityUtils;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.agency_teacher_lvactivity;
    }

    @Override
    public void initView() {
        teacherInfos = new ArrayList<AgencyTeacherInfo>();
        // The mode is read before the adapter is built, because the adapter receives comewhere.
        getComeWhere();
        present = new AgencyTeacherListPresent((IAgencyTeacherView) this, (Activity) this);
        // This presenter's callbacks arrive through CommonView, so its success reaches the
        // no-argument showSuccess, which refreshes the list.
        deletePresent = new AgencyTeacherListPresent((CommonView) this, (Activity) this);
        mAdapter = new AgencyTeacherListAdapter(teacherInfos, deletePresent, this, comewhere);
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        initListView();
        listview.setAdapter(mAdapter);
        // The loading state stays until hideLoading switches to content, or until showFailed or
        // showEmpty replaces it.
        progressActivityUtils.showLoading();
        getServerData();
        setClick();
    }

    private void getComeWhere() {
        comewhere = getIntent().getIntExtra("comewhere", 1);
        if (comewhere == 2) {
            actionBar.setCenterText("选择老师");
            llBottom.setVisibility(View.GONE);
        } else {
            actionBar.setCenterText("我的老师");
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void setClick() {
        actionBar.getLeftRes().setOnClickListener(this);
        btnAddTeacher.setOnClickListener(this);
        btnBingdingTeacher.setOnClickListener(this);
    }

    private void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_add_teacher:
                Goto.toAddTeacher(this, "");
                break;
            case R.id.btn_bingding_teacher:
                Goto.toBingdingTeacherList(this);
                break;
            case R.id.left_res:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        if (progressLayout != null) {
            progressActivityUtils.showContent();
        }
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess() {
        T.showShort(this, "删除成功！");
        onRefresh();
    }

    @Override
    public void showFailedError(String error) {
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    @Override
    public void showSuccess(ArrayList<AgencyTeacherInfo> infos, int maxInfoPage) {
        // Results that arrive after the views are unbound are dropped.
        if (listview == null || teacherInfos == null || txtTeacherNum == null || mAdapter == null) {
            return;
        }
        // A result of fewer than 20 items turns load-more off. For example, 13 items turn it off,
        // while exactly 20 leave it on.
        if (infos.size() < 20) {
            listview.setPullLoadEnable(false);
        }
        this.maxInfoPage = maxInfoPage;
        if (!isLoadMore) {
            teacherInfos.clear();
            teacherInfos.addAll(infos);
        } else {
            curPage++;
            teacherInfos.addAll(infos);
        }
        // The count shows how many items are loaded so far, not how many exist on the server.
        txtTeacherNum.setText("共有" + teacherInfos.size() + "位老师");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailed(String error) {
        // A message containing "网络" gets the no-network view; any other message gets the general
        // error view.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无绑定老师", "");
    }

    /**
     * 获取自己的老师数据
     */
    private void getServerData() {
        present.getTeacherList("1", isLoadMore);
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
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getTeacherList(curPage + "", isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (comewhere == 2) {
            // The item is read from the list's own adapter at the clicked position, so no manual
            // offset is applied.
            EventBus.getDefault().post((AgencyTeacherInfo) parent.getAdapter().getItem(position));
            finish();
        } else {
            Goto.toTeacherDetail715(this, ((AgencyTeacherInfo) parent.getAdapter().getItem(position)).teacher_id);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Only the strings "add_success" and "bingding_teacher_success" trigger a refresh from page 1;
     * any other string is ignored.
     */
    @Subscribe
    public void onEventMainThread(String info) {
        if (info.equals("add_success") || info.equals("bingding_teacher_success")) {
            onRefresh();
        }
    }

}
