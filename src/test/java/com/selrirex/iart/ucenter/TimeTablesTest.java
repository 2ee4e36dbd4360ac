/*
 * Opens the timetable and checks the lesson list and the strip of days above it. The day buttons
 * are the seven children inside the first HorizontalScrollView found in the window. Tapping one
 * reloads the same wrapped adapter, so the rows reference taken earlier sees the new count.
 */
package com.selrirex.iart.ucenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.timetables.TimeTablesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The timetable shows today's lessons of my paid course, marks the days with lessons, and another day shows its own. */
public class TimeTablesTest extends ServerTestCase {

    @Test
    public void showsTodaysLessonsAndSwitchesDays() {
        loginAs("1");
        TimeTablesActivity a = Robolectric.buildActivity(TimeTablesActivity.class).setup().get();
        settle();
        ListView list = (ListView) a.findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // User 1's paid course has one lesson on the day first shown.
        assertEquals(1, rows.getCount());
        View row = rows.getView(0, null, list);
        assertEquals("少儿素描启蒙班", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("授课老师：张艺", ((TextView) row.findViewById(R.id.tv_teacher_namename)).getText().toString());

        ViewGroup days = (ViewGroup) findView(a.getWindow().getDecorView(), HorizontalScrollView.class, null).getChildAt(0);
        assertEquals(7, days.getChildCount());
        // A day with lessons ends its label with "●": the first day has one, the second has none.
        assertTrue(((TextView) days.getChildAt(0)).getText().toString().endsWith("●"));
        assertFalse(((TextView) days.getChildAt(1)).getText().toString().endsWith("●"));
        days.getChildAt(1).performClick();
        settle();
        // The second day has no lessons, so the list empties.
        assertEquals(0, rows.getCount());
    }

    @Test
    public void aStudentWithoutPaidCoursesHasNoLessons() {
        // User 2 has no paid courses, so nothing is listed.
        loginAs("2");
        TimeTablesActivity a = Robolectric.buildActivity(TimeTablesActivity.class).setup().get();
        settle();
        assertEquals(0, ((HeaderViewListAdapter) ((ListView) a.findViewById(R.id.listview)).getAdapter()).getWrappedAdapter().getCount());
    }
}
