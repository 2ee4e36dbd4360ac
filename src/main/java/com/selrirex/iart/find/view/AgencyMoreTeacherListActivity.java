/*
 * Shows one agency's teachers in a list with pull-to-refresh and pull-to-load, plus add and bind
 * buttons for the agency's own account. initView reads agency_id from the intent and creates a
 * presenter for the list. It also creates a second presenter, through CommonView, whose plain
 * showSuccess reloads the list, and then asks for page 1. List results arrive in showSuccess(list,
 * maxPage), which replaces or appends depending on isLoadMore and tracks curPage against
 * maxInfoPage. Failures and empty results are drawn by ProgressActivityUtils, and EventBus strings
 * for add or bind success also trigger a refresh.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;
import com.selrirex.iart.usercenter.present.AgencyTeacherListPresent;
import com.selrirex.iart.usercenter.view.IAgencyTeacherView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：名师堂机构详情里面全部老师列表
 */
public class AgencyMoreTeacherListActivity extends BaseActivity implements IAgencyTeacherView, XListView.IXListViewListener, AdapterView.OnItemClickListener,CommonView {

    /**
     * True while the pending request is a load-more. onRefresh clears it and onLoadMore sets it.
     */
    private boolean isLoadMore = false;
    /**
     * Page count from the last list response; onLoadMore stops once curPage passes it.
     */
    private int maxInfoPage = 0;
    /**
     * Next page for load-more. Page 1 is loaded through getServerData, so this starts at 2 and
     * resets to 2.
     */
    private int curPage = 2;

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.txt_teacher_num)
    TextView txtTeacherNum;
    @Bind(R.id.listview)
    XListView listview;
    private ArrayList<AgencyTeacherInfo> teacherInfos;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.btn_add_teacher)
    Button btnAddTeacher;
    @Bind(R.id.btn_bingding_teacher)
    Button btnBingdingTeacher;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    private CommonAdapter mAdapter;
    private AgencyTeacherListPresent present;
    private AgencyTeacherListPresent deletePresent;
    private ProgressActivityUtils progressActivityUtils;
    /**
     * Retry from the error view: reloads page 1 and switches straight back to the content view.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };
    /**
     * Stays empty unless the intent carries agency_id. It is never null, so the equals call in
     * getComeWhere cannot throw.
     */
    private String agency_id = "";

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.agency_teacher_lvactivity;
    }

    @Override
    public void initView() {
        teacherInfos = new ArrayList<>();
        // Must come before the first request because it sets agency_id, which getServerData sends.
        getComeWhere();
        present = new AgencyTeacherListPresent((IAgencyTeacherView) this, (Activity) this);
        deletePresent = new AgencyTeacherListPresent((CommonView) this, (Activity) this);
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);

        initListView();
        // The adapter shares teacherInfos, which showSuccess changes before calling
        // notifyDataSetChanged.
        listview.setAdapter(mAdapter = new CommonAdapter<AgencyTeacherInfo>(this, R.layout.agency_teacher_item, teacherInfos) {
            @Override
            public void convert(ViewHolder holder, AgencyTeacherInfo item) {
                holder.displayNetPic(AysApplication.getInstance(), item.photo_url, R.id.agency_hot_teacher_avatar);
                holder.setText(R.id.agency_hot_teacher_name, item.realname);
                holder.setText(R.id.agency_hot_teacher_major, item.major_names);//专业
                holder.setText(R.id.agency_hot_teacher_intro, item.intro);//简介
                holder.setText(R.id.agency_hot_teacher_time, "教龄：" + item.teach_age + "年");
            }
        });
        progressActivityUtils.showLoading();
        getServerData();

        setClick();
    }

    private void getComeWhere() {
        Intent intent = getIntent();
        actionBar.setCenterText("老师");
        if (intent != null && intent.hasExtra("agency_id")) {
            agency_id = intent.getStringExtra("agency_id");
        }
        // The add/bind button bar shows only to the agency whose own teacher list this is.
        llBottom.setVisibility("3".equals(UserInfo.type) && agency_id.equals(UserInfo.agency_id) ? View.VISIBLE : View.GONE);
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
    public void onClickListener(View view) {
        switch (view.getId()) {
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
        //重新刷新数据
        onRefresh();
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void showSuccess(ArrayList<AgencyTeacherInfo> agencyTeacherInfoList, int maxPage) {
        //界面已销毁时不处理
        if (listview == null || teacherInfos == null || txtTeacherNum == null || mAdapter == null) {
            return;
        }

        // A page with fewer than 20 items is taken as the last one, on top of the
        // curPage/maxInfoPage check in onLoadMore.
        if (agencyTeacherInfoList.size() < 20) {//如果当前返回数据小于20，就不加载更多了
            listview.setPullLoadEnable(false);
        }
        maxInfoPage = maxPage;
        if (!isLoadMore) {
            teacherInfos.clear();
            teacherInfos.addAll(agencyTeacherInfoList);
        } else {
            // curPage only advances when a load-more page arrives, so a failed load-more asks for
            // the same page again.
            curPage++;
            teacherInfos.addAll(agencyTeacherInfoList);
        }
        // Counts loaded teachers, not a server total, so the number grows as pages are appended.
        txtTeacherNum.setText("共有" + teacherInfos.size() + "位老师");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailed(String error) {
        // Messages containing "网络" get the no-network view; any other text gets the generic error
        // view.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无老师","");
    }

    /**
     * 请求获取全部老师数据
     */
    private void getServerData() {
        // Always requests page 1. isLoadMore is passed along so the presenter knows which kind of
        // request this is.
        present.getAgencyTeacherList("1", agency_id, this.isLoadMore);
    }

    @Override
    public void onRefresh() {
        listview.setPullLoadEnable(true);
        this.isLoadMore = false;
        this.curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // Example: with maxPage 3, a refresh sets curPage to 2. Load-more then fetches pages 2 and
        // 3, moving curPage to 4. The next pull finds 4 > 3, shows a toast and disables loading.
        if (curPage > maxInfoPage) {
            T.showShort(this,"已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            this.isLoadMore = true;
            present.getAgencyTeacherList("" + curPage, agency_id, this.isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the parent's adapter rather than teacherInfos, so position matches
        // the rows as the list view itself counts them.
        AgencyTeacherInfo teacherInfo = (AgencyTeacherInfo) parent.getAdapter().getItem(position);
        Goto.toTeacherDetail715(this, teacherInfo.teacher_id);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String info) {
        // A teacher added or bound from the bar reloads the list.
        if (info.equals("add_success") || info.equals("bingding_teacher_success")) {
            onRefresh();
        }
    }
}
