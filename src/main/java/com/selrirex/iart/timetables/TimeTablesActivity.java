/*
 * Shows a horizontal strip of days above a pull-to-refresh list of the lessons of the selected
 * day. initView sets today as curDate and asks TimeTablesPresent for both the day plan and that
 * day's lessons; ShowPlanSuccess rebuilds the strip, markDay colours the selected day, and tapping
 * a day changes curDate and reloads only the lessons. Load-more is switched off, ShowSuccess
 * replaces the whole list and showEmpty clears it.
 */
package com.selrirex.iart.timetables;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.timetables.adapter.TimeTablesAdapter;
import com.selrirex.iart.timetables.model.ClassRoomPlanInfo;
import com.selrirex.iart.timetables.model.TimeTablesInfo;
import com.selrirex.iart.timetables.presenter.TimeTablesPresent;
import com.selrirex.iart.timetables.view.ITimeTablesView;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 课表: a strip of the coming days (a dot marks days with lessons) above the lessons of the
 * chosen day, today at first.
 */
public class TimeTablesActivity extends BaseActivity implements ITimeTablesView, XListView.IXListViewListener {

    private XListView listview;
    private ProgressActivityUtils progressActivityUtils;
    private LinearLayout dayStrip;
    private TimeTablesPresent present;
    private TimeTablesAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is changed in place and the adapter notified, so it
     * must not be reassigned.
     */
    private ArrayList<TimeTablesInfo> infos = new ArrayList<>();
    /**
     * Selected day as yyyy-MM-dd; the strip highlighting and every lesson request both read it.
     */
    private String curDate;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_progressactivity;
    }

    @Override
    public void initView() {
        CommonTitle actionBar = (CommonTitle) findViewById(R.id.action_bar);
        actionBar.setCenterText("课表");
        actionBar.getLeftRes().setOnClickListener(this);
        ProgressActivity progressLayout = (ProgressActivity) findViewById(R.id.progress_layout);
        // Retry reloads the day plan only while the strip is still empty, as after a failed first
        // plan request, then always reloads the lessons.
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressActivityUtils.showLoading();
                if (dayStrip.getChildCount() == 0) {
                    present.getClassroomPlan(curDate, "1");
                }
                getServerData();
            }
        });
        // The strip is added to the progress layout's parent at index 1, as a sibling outside the
        // progress layout, so it is not part of the content that layout switches.
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        dayStrip = new LinearLayout(this);
        scroll.addView(dayStrip);
        ((ViewGroup) progressLayout.getParent()).addView(scroll, 1);

        listview = (XListView) findViewById(R.id.listview);
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(this);
        mAdapter = new TimeTablesAdapter(this, infos);
        listview.setAdapter(mAdapter);

        present = new TimeTablesPresent(this, this);
        // Locale.CHINA fixes the format regardless of device locale; the text must equal the
        // plan's date strings for markDay to highlight today.
        curDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        progressActivityUtils.showLoading();
        // The plan fills the strip and getServerData fills the list; both ask for page "1".
        present.getClassroomPlan(curDate, "1");
        getServerData();
    }

    private void getServerData() {
        present.getTodayPlan(curDate, "1", false);
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.left_res) {
            finish();
        }
    }

    @Override
    public void ShowSuccess(List<TimeTablesInfo> list, int page) {
        infos.clear();
        infos.addAll(list);
        mAdapter.notifyDataSetChanged();
        progressActivityUtils.showContent();
    }

    @Override
    public void ShowPlanSuccess(List<ClassRoomPlanInfo> list) {
        // The strip is rebuilt on each plan result, so a reloaded plan does not duplicate days.
        dayStrip.removeAllViews();
        for (final ClassRoomPlanInfo day : list) {
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(24, 12, 24, 12);
            // The tag holds the raw date so markDay can compare it with curDate.
            tv.setTag(day.date);
            // substring(5) drops the year and its hyphen, keeping only MM-dd of a yyyy-MM-dd
            // value; a null date or one of 5 characters or fewer is shown as it is.
            tv.setText(day.week_day + "\n" + (day.date != null && day.date.length() > 5 ? day.date.substring(5) : day.date)
                    + "\n" + (day.have_class == 1 ? "●" : " "));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the lessons reload; the strip stays and markDay recolours it.
                    curDate = day.date;
                    markDay();
                    progressActivityUtils.showLoading();
                    getServerData();
                }
            });
            dayStrip.addView(tv);
        }
        markDay();
    }

    private void markDay() {
        for (int i = 0; i < dayStrip.getChildCount(); i++) {
            TextView tv = (TextView) dayStrip.getChildAt(i);
            tv.setTextColor(getResources().getColor(curDate.equals(tv.getTag()) ? R.color.orange_fb9f16 : R.color.text_dark));
        }
    }

    @Override
    public void ShowMonthSuccess(List<String> list) {
    }

    @Override
    public void ShowLoadMore(List<TimeTablesInfo> list) {
        infos.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailed(String e) {
        // A message containing "网络" selects the no-network layout; any other message, or null, the
        // generic error.
        if (e != null && e.contains("网络")) {
            progressActivityUtils.showNoWifiError(e);
        } else {
            progressActivityUtils.showiError(e);
        }
    }

    @Override
    public void showEmpty() {
        // The previous day's lessons are cleared so they do not show again on a later showContent.
        infos.clear();
        mAdapter.notifyDataSetChanged();
        progressActivityUtils.showEmptry("当天没有课程", "");
    }

    @Override
    public void hideLoading() {
        // Ends only the pull-to-refresh animation; the progress layout's state is set by
        // ShowSuccess, showEmpty or showFailed.
        if (listview != null) {
            listview.stopRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads only the lessons of curDate; the strip is kept.
        getServerData();
    }

    @Override
    public void onLoadMore() {
    }
}
