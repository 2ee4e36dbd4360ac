/*
 * Exercises the notice screen for user 1 on its system and class tabs. list finds the list of
 * whichever tab is visible, since both tab views stay in one container, and rows unwraps its
 * adapter. readBy checks a notice's read_by array in the server store. The tests check four
 * things. Opening a system notice shows its detail, records user 1 as a reader and hides the
 * unread tag on return. A class notice can be opened and then deleted, adding user 1 to
 * deleted_by. Switching tabs twice keeps exactly two tab views. Deleting after a second page loads
 * goes back to one first page.
 */
package com.selrirex.iart.messages;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daimajia.swipe.SwipeLayout;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.ucenter.UserCenterTest;
import com.selrirex.iart.usercenter.widget.ClassMsgDetailActivity;
import com.selrirex.iart.usercenter.widget.NotMsgDetailActivity;
import com.selrirex.iart.usercenter.widget.NotificationMessageActivity;
import com.selrirex.iart.common.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System and class notices; opening one marks it read on the server; deleting one hides it and reloads the first page. */
public class NotificationTest extends ServerTestCase {

    /** The list of the tab shown (the other tab's view stays in the container, hidden). */
    private static XListView list(NotificationMessageActivity a) {
        // Both tabs' views live in lesson_container, and the first visible child is the one
        // searched.
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.lesson_container);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) return findView(tabs.getChildAt(i), XListView.class, null);
        }
        // Reached only when every child of the container is hidden.
        throw new AssertionError("no tab shown");
    }

    private static ListAdapter rows(NotificationMessageActivity a) {
        return ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter();
    }

    private boolean readBy(String noticeId, String uid) {
        // Finds the notice by sys_notice_id and checks whether uid is in its read_by array.
        return server.store().find("notices", "sys_notice_id", noticeId).getJSONArray("read_by").contains(uid);
    }

    @Test
    public void systemNoticeOpensAndIsMarkedRead() {
        loginAs("1");
        NotificationMessageActivity a = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        settle();
        ListAdapter rows = rows(a);
        assertEquals(2, rows.getCount());
        // Row 0 is rendered straight from the adapter, and its unread tag must be visible before
        // the notice is opened.
        View row = rows.getView(0, null, (ViewGroup) a.findViewById(R.id.lesson_container));
        assertEquals("报名成功提醒", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_tag).getVisibility());
        SwipeLayout swipe = (SwipeLayout) row.findViewById(R.id.swipe);
        // The SwipeLayout's last child is its surface view, which is tapped to open the notice.
        UserCenterTest.tap(swipe.getChildAt(swipe.getChildCount() - 1));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NotMsgDetailActivity.class.getName(), open.getComponent().getClassName());
        NotMsgDetailActivity detail = Robolectric.buildActivity(NotMsgDetailActivity.class, open).setup().get();
        settle();
        assertEquals("报名成功提醒", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        // Opening the detail must add user 1 to notice "2"'s read_by list.
        assertTrue(readBy("2", "1"));
        detail.onBackPressed();
        // Row 0 is rendered again from the same adapter after going back, with no reload, and the
        // unread tag must now be gone.
        row = rows.getView(0, null, (ViewGroup) a.findViewById(R.id.lesson_container));
        assertEquals(View.GONE, row.findViewById(R.id.txt_tag).getVisibility());
    }

    @Test
    public void classNoticeOpensThenDeletes() {
        loginAs("1");
        NotificationMessageActivity a = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        settle();
        a.findViewById(R.id.rb_second).performClick();
        settle();
        ListAdapter rows = rows(a);
        assertEquals(1, rows.getCount());
        XListView list = list(a);
        aSecondLater();
        // Position 1 skips the XListView's header to reach the single class notice.
        list.performItemClick(null, 1, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        ClassMsgDetailActivity detail = Robolectric.buildActivity(ClassMsgDetailActivity.class, open).setup().get();
        settle();
        assertEquals("周六调课通知", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(readBy("3", "1"));
        // The row is rendered from the same adapter and its delete button clicked. settle() lets
        // the delete reach the store before deleted_by is checked.
        View row = rows.getView(0, null, list);
        row.findViewById(R.id.delete).performClick();
        settle();
        assertTrue(server.store().find("notices", "sys_notice_id", "3").getJSONArray("deleted_by").contains("1"));
    }

    @Test
    public void switchingTabsBackAndForthKeepsOneListEach() {
        loginAs("1");
        NotificationMessageActivity a = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        settle();
        // Two round trips between the tabs, after which the container must still hold only one
        // view per tab.
        for (int i = 0; i < 2; i++) {
            a.findViewById(R.id.rb_second).performClick();
            settle();
            a.findViewById(R.id.rb_first).performClick();
            settle();
        }
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.lesson_container)).getChildCount());
        assertEquals(2, rows(a).getCount());
    }

    @Test
    public void deletingAfterPagingReloadsTheFirstPage() {
        // Inserts 21 more system notices for user 1, each with a different post_time, so together
        // with the existing ones the list needs a second page.
        for (int i = 0; i < 21; i++) {
            JSONObject notice = new JSONObject();
            notice.put("kind", "system");
            notice.put("to_user_id", "1");
            notice.put("title", "通知" + i);
            notice.put("post_time", String.format("2026-02-%02d 09:00", i + 1));
            server.store().insert("notices", "sys_notice_id", notice);
        }
        loginAs("1");
        NotificationMessageActivity a = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        settle();
        // tapLoadMore fetches the second page, so 23 rows means both pages are showing.
        tapLoadMore(list(a));
        ListAdapter rows = rows(a);
        assertEquals(23, rows.getCount());
        rows.getView(0, null, list(a)).findViewById(R.id.delete).performClick();
        settle();
        // After one delete, 22 notices remain, but the list holds 20 because it reloaded only the
        // first page.
        assertEquals(20, rows.getCount());
    }
}
