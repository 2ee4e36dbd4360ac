/*
 * Adds one event dated today and one dated yesterday, then opens today in history from the home
 * screen. The test checks the shown year and day, the toast when moving past today, moving back a
 * day and forward again, and that tapping an event starts the detail screen with its id. A second
 * test checks that a click at a header position starts nothing.
 */
package com.selrirex.iart.reading;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryInfo;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryActivity;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryDetailActivity;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home entry opens today in history: today's events, the day before by the day switcher, never past today. */
public class TodayHistoryTest extends ServerTestCase {

    private String addEvent(LocalDate day, String title) {
        JSONObject r = new JSONObject();
        // Only month and day come from the given date; the year is set to 2000, which is a leap
        // year, so a date of 29 February keeps its day instead of becoming the 28th.
        r.put("happen_date", day.withYear(2000).toString());
        r.put("title", title);
        r.put("view_num", 0);
        // insert returns the stored row with its new id, which is later matched against the id
        // extra of the detail intent.
        return server.store().insert("today_history", "today_history_id", r).getString("today_history_id");
    }

    private static List<String> titles(ListAdapter rows) {
        List<String> out = new ArrayList<>();
        // Items are read from the data adapter, so the list has no header offset.
        for (int i = 0; i < rows.getCount(); i++) out.add(((TodayInHistoryInfo) rows.getItem(i)).getTitle());
        return out;
    }

    @Test
    public void showsTodayThenTheDayBefore() throws Exception {
        LocalDate today = LocalDate.now();
        String todayId = addEvent(today, "今天的画展");
        addEvent(today.minusDays(1), "昨天的音乐会");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Thread.sleep(1000);
        main.findViewById(R.id.home_fragment_today_tv).performClick();
        TodayInHistoryActivity history = Robolectric.buildActivity(TodayInHistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        XListView list = (XListView) history.findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(true, titles(rows).contains("今天的画展"));
        // The year and the day are shown in two separate views, for example 2024年 and 3月9日, with
        // no zero padding on month or day.
        assertEquals(today.getYear() + "年", ((TextView) history.findViewById(R.id.year)).getText().toString());
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日", ((TextView) history.findViewById(R.id.day)).getText().toString());

        history.findViewById(R.id.right_btn).performClick();
        // Moving right from today only shows a toast and loads nothing, so no settle() is needed.
        assertEquals("时间不能大于今天", ShadowToast.getTextOfLatestToast());
        history.findViewById(R.id.left_btn).performClick();
        settle();
        assertEquals(true, titles(rows).contains("昨天的音乐会"));
        // Moving to yesterday replaces the rows and does not add to them, so today's event is
        // gone.
        assertEquals(false, titles(rows).contains("今天的画展"));
        history.findViewById(R.id.right_btn).performClick();
        settle();
        assertEquals(true, titles(rows).contains("今天的画展"));

        Thread.sleep(1000);
        // The title's data index plus the header count gives the click position, so the test works
        // wherever the event sorts among the day's rows.
        list.performItemClick(null, list.getHeaderViewsCount() + titles(rows).indexOf("今天的画展"), 0);
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(TodayInHistoryDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Integer.parseInt(todayId), open.getIntExtra("id", 0));
    }

    @Test
    public void tappingTheHeaderOpensNothing() throws Exception {
        TodayInHistoryActivity history = Robolectric.buildActivity(TodayInHistoryActivity.class).setup().get();
        settle();
        XListView list = (XListView) history.findViewById(R.id.listview);
        Thread.sleep(1000);
        // Header count minus one is the last header view; a click there must start no activity.
        list.performItemClick(null, list.getHeaderViewsCount() - 1, 0);
        assertEquals(null, shadowOf(history).getNextStartedActivity());
    }
}
