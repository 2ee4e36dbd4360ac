/*
 * Connects the timetable screen to TimeTablesModel: each method starts one request and turns its
 * callbacks into calls on ITimeTablesView. A transport failure, or a response whose isSuccess is
 * false, goes to showFailed with its message. A successful response is parsed into the matching
 * bean and routed by whether it has data and, for today's plan, whether the call loads another
 * page. Only getTodayPlan hides the loading indicator in requestFinish.
 */
package com.selrirex.iart.timetables.presenter;

import android.app.Activity;

import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.timetables.model.ClassRoomPlanBean;
import com.selrirex.iart.timetables.model.TimeTablesBean;
import com.selrirex.iart.timetables.model.TimeTablesModel;
import com.selrirex.iart.timetables.view.ITimeTablesView;

import java.util.Arrays;
import java.util.List;

public class TimeTablesPresent {
    private ITimeTablesView view;
    private Activity activity;
    private TimeTablesModel model;

    public TimeTablesPresent(Activity activity, ITimeTablesView view) {
        this.activity = activity;
        model = new TimeTablesModel();
        this.view = view;
    }
    /**
     * isLoadMore chooses between ShowSuccess, which gets the page count, and ShowLoadMore; it is
     * final because the anonymous listener reads it.
     */
    public void getTodayPlan(String date, String page, final boolean isLoadMore){
        model.getTodayPlan(activity, date, page,new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    TimeTablesBean infoBean = bean.parseObject(TimeTablesBean.class);
                    int count = infoBean.count;
                    int size;
                    // Page count is count divided by perpage rounded up: count 25 with perpage 10
                    // gives 25/10+1 = 3, while count 20 gives exactly 2.
                    if (infoBean.count % infoBean.perpage == 0) {
                        size = (int) infoBean.count / infoBean.perpage;

                    } else {
                        size = (int) infoBean.count / infoBean.perpage + 1;
                    }
                    // When count is 0 during a load-more call no branch matches, so the view gets
                    // no call besides hideLoading.
                    if (count != 0 && !isLoadMore) {
                        view.ShowSuccess(infoBean.list,size);
                    } else if (count != 0 && isLoadMore) {
                        view.ShowLoadMore(infoBean.list);
                    } else if (count==0&&!isLoadMore){
                        view.showEmpty();
                    }
                } else {
                    view.showFailed(bean.getMessage());
                }
            }
            @Override
            public void requestFailed(String error) {
                view.showFailed(error);
            }
            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    public void getClassroomPlan(String date, String page){
        model.getClassroomPlan(activity, date, page,new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    ClassRoomPlanBean infoBean = bean.parseObject(ClassRoomPlanBean.class);
                    int count = infoBean.count;
                   // This branch tests the list size, not count, so an empty list shows the empty
                   // state whatever the count field holds.
                   if (infoBean.list.size() != 0 ) {
                        view.ShowPlanSuccess(infoBean.list);
                    }
                  else if (infoBean.list.size() == 0 ){
                    view.showEmpty();
                }
                } else {
                    view.showFailed(bean.getMessage());
                }
            }
            @Override
            public void requestFailed(String error) {
                view.showFailed(error);
            }
            @Override
            public void requestFinish() {
            }
        });
    }
    public void getMonthDayList(String month){
        model.getMonthDayList(activity, month, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    // The month's dates reach the view as this list parsed from the response data.
                    List<String> dateArray= bean.parseList(String.class);
                  String data=bean.getData();
                    String[] datearray=data.replace("[","").split(",");
                    List strings = Arrays.asList(datearray);
                    view.ShowMonthSuccess(dateArray);
                } else {
                    view.showFailed(bean.getMessage());
                }
            }
            @Override
            public void requestFailed(String error) {
                view.showFailed(error);
            }
            @Override
            public void requestFinish() {
            }
        });
    }
}
