/*
 * Shows the teachers bound to an agency as a list with pull-to-refresh and paging, and lets the
 * user agree to or refuse each entry. initView builds two presenters on the same activity.
 * present, registered as IAgencyTeacherView, loads pages into teacherInfos through
 * showSuccess(list, maxPage). editPresent, registered as CommonView, sends agree and refuse
 * requests, and their success comes back through the no-argument showSuccess. Paging is kept in
 * isLoadMore, curPage and maxInfoPage: a refresh asks for page "1", and a load-more asks for
 * curPage.
 */
package com.selrirex.iart.usercenter.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.adapter.BingdingTeacherListAdapter;
import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;
import com.selrirex.iart.usercenter.present.AgencyTeacherListPresent;
import com.selrirex.iart.usercenter.view.IAgencyTeacherView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 机构绑定老师列表
 */


public class BingdingTeacherListActivity extends BaseActivity implements IAgencyTeacherView
        , CommonView, BingdingTeacherListAdapter.BingdingTeacherClick, XListView.IXListViewListener, AdapterView.OnItemClickListener {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.btn_add_teacher)
    Button btnAddTeacher;
    @Bind(R.id.txt_teacher_num)
    TextView txtTeacherNum;
    private ProgressActivityUtils progressActivityUtils;
    private AgencyTeacherListPresent present;
    /**
     * This separate presenter is registered as CommonView so that agree and refuse results reach
     * showSuccess() rather than the list callback.
     */
    private AgencyTeacherListPresent editPresent;


    private BingdingTeacherListAdapter mAdapter;
    private ArrayList<AgencyTeacherInfo> teacherInfos;

    private boolean isLoadMore = false;
    private int maxInfoPage = 0;//总的数据页码
    /**
     * curPage is the next page a load-more will request. It starts at 2 because getServerData
     * always fetches page "1". For example, after a refresh curPage is 2; a load-more requests
     * "2", and once that page arrives curPage becomes 3.
     */
    private int curPage = 2;
    /**
     * Item of the last agree/refuse click; showSuccess() removes that item.
     */
    private AgencyTeacherInfo curInfo;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.bingding_teacher_lvactivity;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("老师绑定");
        actionBar.getLeftRes().setOnClickListener(this);

        txtTeacherNum.setVisibility(View.GONE);

        btnAddTeacher.setOnClickListener(this);
        teacherInfos = new ArrayList<>();
        present = new AgencyTeacherListPresent((IAgencyTeacherView) this, (Activity) this);
        editPresent = new AgencyTeacherListPresent((CommonView) this, (Activity) this);

        // The adapter is given the same teacherInfos list, so adding or removing items and then
        // calling notifyDataSetChanged is how the screen updates.
        mAdapter = new BingdingTeacherListAdapter(this, teacherInfos, present, this);
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);

        initListView();

        listview.setAdapter(mAdapter);
        // The loading view stays up until hideLoading switches back to the content view.
        progressActivityUtils.showLoading();

        getServerData();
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
                //增加老师
                if (PermissUtil.isOperation(this)) {
                    Goto.toBingdingTeacherInfo(this);
                }
                break;
            case R.id.left_res:
                finish();
                break;
        }
    }

    //错误点击处理
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicking the error view reloads from page 1 and switches the layout back to the
            // content view.
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
        progressActivityUtils.showContent();
        // This guards the case where the binder's unbind has already cleared the field, so a late
        // response skips the list calls.
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess() {
        // Result of an agree/refuse call.
        teacherInfos.remove(curInfo);
        mAdapter.notifyDataSetChanged();
        // Posts the plain string "bingding_teacher_success" on the default EventBus, so that any
        // subscribers can react.
        EventBus.getDefault().post("bingding_teacher_success");
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void showSuccess(ArrayList<AgencyTeacherInfo> infos, int maxPage) {

        // A page with fewer than 20 items is taken as the last one, so pull-up loading is turned
        // off. A full page of 20 leaves it on, and the curPage check in onLoadMore stops it later.
        if (infos.size() < 20) {
            listview.setPullLoadEnable(false);
        }

        maxInfoPage = maxPage;
        // A refresh replaces the whole list, while a load-more appends to it. curPage advances
        // only when a page actually arrives, so a failed load-more asks for the same page next
        // time.
        if (!isLoadMore) {
            //刷新
            teacherInfos.clear();
            teacherInfos.addAll(infos);
        } else {
            curPage++;
            teacherInfos.addAll(infos);
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showFailed(String error) {
        // Any error text containing "网络" selects the no-network view; every other error text gets
        // the general error view.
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
     * 获取绑定老师列表
     */
    private void getServerData() {
        // Always asks for page 1. Later pages go through onLoadMore, which passes curPage itself.
        present.getBingdingTeacherList("1", isLoadMore);
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, undoing a previous end-of-data disable, before reloading from
        // page 1.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {

        // For example, with maxInfoPage 3, load-mores request pages 2 and 3, after which curPage
        // is 4 and this branch stops. Before any list response, maxInfoPage is 0, so curPage 2
        // already exceeds it.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getBingdingTeacherList(curPage + "", isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the clicked item through the list's own adapter and opens that teacher's detail
        // screen by teacher_id.
        AgencyTeacherInfo info = (AgencyTeacherInfo) parent.getAdapter().getItem(position);
        Goto.toTeacherDetail(this, info.teacher_id);
    }

    @Override
    public void agreeClick(int position) {
        // Remembers the item so that showSuccess can remove it once the agree request reports
        // success.
        curInfo = teacherInfos.get(position);
        editPresent.agencyAgreeApply(teacherInfos.get(position).teacher_id, teacherInfos.get(position).agency_id);
    }

    @Override
    public void disagreeClick(int position) {
        // Remembers the item so that showSuccess can remove it once the refuse request reports
        // success.
        curInfo = teacherInfos.get(position);
        editPresent.agencyRefuseTeacher(teacherInfos.get(position).teacher_id, teacherInfos.get(position).agency_id);
    }
}
