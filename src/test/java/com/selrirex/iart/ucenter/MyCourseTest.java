/*
 * Lists user 1's course orders, cancels the unpaid one from its row, and opens rows by tapping
 * their course area. Rows come from the adapter wrapped inside the list's header adapter. A row
 * view is fetched again after each change, because views built earlier keep their old text.
 */
package com.selrirex.iart.ucenter;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.usercenter.widget.CourseOrderDetailActivity;
import com.selrirex.iart.usercenter.widget.MyClassRoomActivity;
import com.selrirex.iart.usercenter.widget.MyCourseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** My course orders list; an unpaid order is cancelled; rows open the order detail or the classroom. */
public class MyCourseTest extends ServerTestCase {

    /**
     * Reads the text of a TextView inside a row view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOrdersCancelsUnpaidAndOpensRows() {
        loginAs("1");
        MyCourseListActivity a = Robolectric.buildActivity(MyCourseListActivity.class).setup().get();
        settle();
        ViewGroup list = (ViewGroup) a.findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) ((android.widget.ListView) list).getAdapter()).getWrappedAdapter();
        // User 1 has three orders: the unpaid one is row 0 and the one being studied is row 1.
        assertEquals(3, rows.getCount());
        View unpaid = rows.getView(0, null, list);
        assertEquals("钢琴进阶班", text(unpaid, R.id.txt_course_title));
        assertEquals("待付款", text(unpaid, R.id.txt_state));
        View studying = rows.getView(1, null, list);
        assertEquals("老师：张艺", text(studying, R.id.txt_teacher));

        unpaid.findViewById(R.id.btn_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(2, server.store().find("orders", "order_id", "2").getIntValue("state"));
        assertEquals("已关闭", text(rows.getView(0, null, list), R.id.txt_state));

        // The closed order's row must open the order detail, while the studied order's row, below,
        // opens the classroom.
        UserCenterTest.tap(rows.getView(0, null, list).findViewById(R.id.rl_course));
        assertEquals(CourseOrderDetailActivity.class, UserCenterTest.opened(a));
        UserCenterTest.tap(studying.findViewById(R.id.rl_course));
        assertEquals(MyClassRoomActivity.class, UserCenterTest.opened(a));
    }
}
