/*
 * Lists agency binding requests for a teacher, page by page, and lets the teacher accept or refuse
 * each one. present loads pages and reports to the list callbacks. editPresent sends accept or
 * refuse and reports to showSuccess(), which drops curInfo from the list. Pull-down reloads page 1
 * and replaces the list, and pull-up appends the next page until maxInfoPage is passed. Each
 * loaded page also posts "bingding_success" on the default EventBus.
 */
package com.selrirex.iart.usercenter.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.adapter.BingdingAgencyListAdapter;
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

public class BingdingAgencyListActivity extends BaseActivity implements IAgencyTeacherView, CommonView, BingdingAgencyListAdapter.BingdingTeacherClick, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.btn_add_teacher)
    Button btnAddTeacher;
    /**
     * Two presenters of one class. present is typed as the list view and also handed to the
     * adapter, while editPresent is typed as CommonView, so accept and refuse results reach
     * showSuccess() rather than the list callbacks.
     */
    private AgencyTeacherListPresent present, editPresent;
    private BingdingAgencyListAdapter mAdapter;
    private ArrayList<AgencyTeacherInfo> teacherInfos;
    private boolean isLoadMore = false;
    private int maxInfoPage = 0;
    /**
     * Next page to request on pull-up. It starts at 2 because the first load and every refresh
     * fetch page 1.
     */
    private int curPage = 2;
    private ProgressActivityUtils progressActivityUtils;
    /**
     * Item of the last agree or reject. showSuccess() removes this item, so it must be set before
     * the request is sent.
     */
    private AgencyTeacherInfo curInfo;//当前操作选项

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.bingding_teacher_lvactivity;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("老师绑定");
        actionBar.getLeftRes().setOnClickListener(this);

        // This screen does not use the add-teacher button, so it is hidden.
        btnAddTeacher.setVisibility(View.GONE);
        teacherInfos = new ArrayList<>();
        present = new AgencyTeacherListPresent((IAgencyTeacherView) this, (Activity) this);
        editPresent = new AgencyTeacherListPresent((CommonView) this, (Activity) this);
        mAdapter = new BingdingAgencyListAdapter(this, teacherInfos, present, this);
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        initListView();
        listview.setAdapter(mAdapter);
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
            case R.id.left_res:
                finish();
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
        progressActivityUtils.showContent();
        // Ends any pull animation, whether the request was a refresh or a load-more.
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void showSuccess() {
        teacherInfos.remove(curInfo);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess(ArrayList<AgencyTeacherInfo> infos, int maxPage) {
        // A page with fewer than 20 items is treated as the last one, so pull-up is disabled.
        if (infos.size() < 20) {
            listview.setPullLoadEnable(false);
        }
        maxInfoPage = maxPage;
        if (!isLoadMore) {
            teacherInfos.clear();
            teacherInfos.addAll(infos);
        } else {
            // curPage advances only when a load-more result arrives, so a failed load-more retries
            // the same page. With maxPage 3, loading pages 2 and 3 raises curPage to 4, and the
            // next pull-up hits the check in onLoadMore.
            curPage++;
            teacherInfos.addAll(infos);
        }
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post("bingding_success");
    }

    @Override
    public void showFailed(String error) {
        // Messages containing 网络 get the no-network view; all others get the generic error view.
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

    private void getServerData() {
        present.getAgencyApplyList("1", isLoadMore);
    }

    /**
     * Retry reloads page 1 and shows the content view immediately.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    @Override
    public void onRefresh() {
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // Stops before asking for a page beyond the server's page count.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getAgencyApplyList("" + curPage, isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item through the list's own adapter because position counts any header rows
        // the list adds.
        AgencyTeacherInfo ag = (AgencyTeacherInfo) parent.getAdapter().getItem(position);
        Goto.toAgencyDetail(this, ag.agency_id);
    }

    @Override
    public void agreeClick(int position) {
        // Sends the chosen item's teacher_id and agency_id. The row leaves the list only when
        // editPresent reports success.
        this.curInfo = teacherInfos.get(position);
        editPresent.teacherAgreeApply(teacherInfos.get(position).teacher_id, teacherInfos.get(position).agency_id);
    }

    @Override
    public void disagreeClick(int position) {
        // Same steps as agreeClick, but sends the refuse request.
        this.curInfo = teacherInfos.get(position);
        editPresent.teacherRefuseAgency(teacherInfos.get(position).teacher_id, teacherInfos.get(position).agency_id);
    }
}
