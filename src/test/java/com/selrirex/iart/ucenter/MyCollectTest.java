/*
 * Inserts one collect for user 1 into the store through collectAndOpen(), opens my collections and
 * taps list rows. List positions count one header, so position 1 is the wrapped adapter's row 0
 * and position 2 is its row 1. getView() on the wrapped adapter uses row numbers without that
 * offset.
 */
package com.selrirex.iart.ucenter;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.CourseActivity;
import com.selrirex.iart.find.view.TeacherActivity;
import com.selrirex.iart.usercenter.widget.MyCollectListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My collections list what I collected, newest first, and each opens its own screen. */
public class MyCollectTest extends ServerTestCase {

    @Test
    public void listsCollectsAndOpensThem() {
        MyCollectListActivity a = collectAndOpen("12", "1");
        ListView list = (ListView) a.findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The list has two rows: the inserted collect and one more collect user 1 already has in
        // the store.
        assertEquals(2, rows.getCount());
        View first = rows.getView(0, null, list);
        // The inserted course collect must come first.
        assertEquals("少儿素描启蒙班", ((TextView) first.findViewById(R.id.txt_collect_title)).getText().toString());
        assertEquals("星光艺术培训中心", ((TextView) rows.getView(1, null, list).findViewById(R.id.txt_collect_title)).getText().toString());
        // aSecondLater() runs before each item click here, as in the other tests that open screens
        // by tapping.
        aSecondLater();
        list.performItemClick(first, 1, 0);
        // Position 1 maps to row 0, the course, so a course screen opens.
        assertEquals(CourseActivity.class, UserCenterTest.opened(a));
        aSecondLater();
        // Position 2 maps to row 1, the existing agency collect; the view argument can be null
        // here.
        list.performItemClick(null, 2, 0);
        assertEquals(AgencyActivity.class, UserCenterTest.opened(a));
    }

    @Test
    public void aCollectedTeacherOpensTheTeachersPage() {
        MyCollectListActivity a = collectAndOpen("5", "2");
        aSecondLater();
        ((ListView) a.findViewById(R.id.listview)).performItemClick(null, 1, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(TeacherActivity.class.getName(), open.getComponent().getClassName());
        // The teacher id travels as the TeacherActivity.TEACHER_ID extra, and it is the same "2"
        // given as type_id.
        assertEquals("2", open.getStringExtra(TeacherActivity.TEACHER_ID));
    }

    /** User 1 collects the item (type, type_id) and opens my collections. */
    private MyCollectListActivity collectAndOpen(String type, String typeId) {
        JSONObject collect = new JSONObject();
        collect.put("user_id", "1");
        collect.put("type", type);
        collect.put("type_id", typeId);
        // post_time decides where the collect sorts, and the tests expect this one first.
        collect.put("post_time", "2026-09-03 08:00");
        server.store().insert("collects", "collect_id", collect);
        loginAs("1");
        MyCollectListActivity a = Robolectric.buildActivity(MyCollectListActivity.class).setup().get();
        settle();
        return a;
    }
}
