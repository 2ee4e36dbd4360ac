/*
 * Callbacks through which the timetable presenter delivers lists, errors, the empty state and
 * loading completion.
 */
package com.selrirex.iart.timetables.view;

import com.selrirex.iart.timetables.model.ClassRoomPlanInfo;
import com.selrirex.iart.timetables.model.TimeTablesInfo;

import java.util.List;

public interface ITimeTablesView {
    /**
     * The int carries the computed total page count, not the current page.
     */
    void ShowSuccess(List<TimeTablesInfo> list,int page);
    void ShowPlanSuccess(List<ClassRoomPlanInfo> list);
    void ShowMonthSuccess(List<String> list);
    void ShowLoadMore(List<TimeTablesInfo> list);
    void showFailed(String e);
    void showEmpty();
    void hideLoading();
}
