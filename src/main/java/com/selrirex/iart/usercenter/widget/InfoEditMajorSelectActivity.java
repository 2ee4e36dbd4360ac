/*
 * Lets the user pick majors grouped by category. A cached category list from shared preferences is
 * shown first, and the presenter is then asked for fresh data. When majors were passed in and
 * multiple selection is on, a background task marks the majors whose names match, then refreshes
 * the adapter. Confirming gathers every selected major across all categories and posts them on
 * EventBus as a TeacherEditEBBean, then closes. The list field is shared by the adapter, the task
 * and selected().
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.TeacherEditEBBean;
import com.selrirex.iart.model.info.MajorCateInfo;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.AgenceMajorAdapter;
import com.selrirex.iart.usercenter.present.GetMajorCatePresent;
import com.selrirex.iart.usercenter.view.IGetMajorCateView;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加,编辑机构及老师资料的专业列表选择界面
 * 参数:  is_single_select 是否单选(intent)
 */
public class InfoEditMajorSelectActivity extends BaseActivity implements IGetMajorCateView {
    @Bind(R.id.rv_agence_major)
    RecyclerView rv_agence_major;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    private AgenceMajorAdapter adapter;
    private List<MajorCateInfo> list = new ArrayList<>();
    private GetMajorCatePresent presenter;
    /**
     * Names passed through the major_list extra. It stays null when the extra is absent.
     */
    private String[] editMajors; // 编辑获取到的专业列表
    private boolean isSingleSelect = false;  // 是否单选
    /**
     * Stays "olddata" when no cache entry exists. Either way it is the string handed to
     * getMajorCate.
     */
    private String oldData = "olddata";

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_edit_agence_major_list;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);
        presenter = new GetMajorCatePresent(this, this);
        rv_agence_major.setLayoutManager(new LinearLayoutManager(this));

        // Must run before the adapter is built, because the adapter takes isSingleSelect.
        getDataToIntent();

        //初始化数据
        adapter = new AgenceMajorAdapter(this, isSingleSelect);

        // 去掉列表边缘的渐隐效果
        rv_agence_major.setVerticalFadingEdgeEnabled(false);
        rv_agence_major.setHorizontalFadingEdgeEnabled(false);
        getOldData();
    }

    // 获取intent传入的数据
    private void getDataToIntent() {
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("is_single_select")) {
            isSingleSelect = intent.getBooleanExtra("is_single_select", true);
        }

        if (intent != null && intent.hasExtra("major_list")) {
            String majors = intent.getStringExtra("major_list");
            // Splits on the enumeration comma, so "A、B" gives the two names A and B.
            editMajors = majors.split("、");
        }
    }

    private void getOldData() {
        if (SPUtils.contains(this, "sp_major_cate")) {
            oldData = (String) SPUtils.get(this, "sp_major_cate", "");
            if (!StringUtils.isEmpty(oldData)) {
                list.addAll(BaseResponseBean.parseArray(oldData, MajorCateInfo.class));
                // Pre-marking only happens for multiple selection with at least one passed name.
                // The task receives a shallow copy, so it marks the same MajorCateInfo objects
                // that the adapter shows.
                if (!isSingleSelect && editMajors != null && editMajors.length != 0) {
                    new setSecletMajorTask().execute(new ArrayList<MajorCateInfo>(list));
                }
            }
        }
        // Runs even without a cache, attaching the adapter to an empty list that showSuccess fills
        // later.
        initAdapter();
        getServerData();
    }

    private void getServerData() {
        presenter.getMajorCate(oldData);
    }

    private void initAdapter() {
        adapter.setList(list);
        rv_agence_major.setAdapter(adapter);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                selected();
                break;
            default:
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
    public void showSuccess(List<MajorCateInfo> infos) {
        // The fresh list replaces the cached one, so the marks have to be applied again below.
        list.clear();
        list.addAll(infos);
        if (!isSingleSelect && editMajors != null) {
            new setSecletMajorTask().execute(new ArrayList<MajorCateInfo>(list));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Walks every category and collects each child whose selected flag is set, whether it was set
     * by the task or by the user.
     */
    public void selected() {
        ArrayList<MajorInfo> selectMajor = new ArrayList<>();
        if (list != null) {
            for (MajorCateInfo all : list) {
                for (MajorInfo child : all.getMajor_list()) {
                    if (child.isSelected()) {
                        selectMajor.add(child);
                    }
                }
            }
        }
        // With nothing selected, the screen stays open and only shows a toast.
        if (selectMajor.size() != 0) {
            TeacherEditEBBean bean = new TeacherEditEBBean();
            // Subscribers receive type 3 along with the selected majors.
            bean.setType(3);
            bean.setMajorInfos(selectMajor);
            EventBus.getDefault().post(bean);
            finish();
        } else {
            T.showShort(this, "您还没有选择任何专业");
        }
    }

    /**
     * The name matching runs off the main thread. onPostExecute, which runs back on the main
     * thread, then redraws the rows.
     */
    class setSecletMajorTask extends AsyncTask<List<MajorCateInfo>, ArrayList<MajorCateInfo>, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(List<MajorCateInfo>... params) {
            // Reads the snapshot of the list passed in params. A major is marked when its name
            // exactly equals one of the passed names.
            for (MajorCateInfo majorCates : params[0]) {
                for (MajorInfo major : majorCates.getMajor_list()) {
                    // Cost is categories × majors × passed names. For example, 10 categories of 20
                    // majors each with 3 names gives 600 comparisons.
                    for (int i = 0; i < editMajors.length; i++) {
                        if (editMajors[i].equals(major.getMajorName())) {
                            major.setSelected(true);
                        }
                    }
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Redraws after matching so the new selected flags show up.
            adapter.notifyDataSetChanged();
        }
    }
}
