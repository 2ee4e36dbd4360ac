/*
 * Covers the order detail and classroom screens as user 1. Each test builds its screen from an
 * intent carrying the order id as the string extra "id" and settles it. It then reads labels
 * through text(), taps consult or cancel, or inspects the intent that was started. Store edits are
 * made before the screen is built, so the screen loads the changed data. The cancel test keeps a
 * course list alive beside the detail to see the cancel reach it.
 */
package com.selrirex.iart.ucenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.usercenter.widget.CourseOrderDetailActivity;
import com.selrirex.iart.usercenter.widget.MyClassRoomActivity;
import com.selrirex.iart.usercenter.widget.MyConsultDetailActivity;
import com.selrirex.iart.usercenter.widget.MyCourseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An order's detail with the student and class (a booked trial without a price); the classroom of a paid order, whose consult goes to the agency. */
public class CourseOrderDetailTest extends ServerTestCase {

    /**
     * Reads a TextView's text by id. It throws ClassCastException if the view is not a TextView,
     * and NullPointerException if the id is absent from the layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOrderDetail() {
        loginAs("1");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), CourseOrderDetailActivity.class).putExtra("id", "2");
        CourseOrderDetailActivity a = Robolectric.buildActivity(CourseOrderDetailActivity.class, it).setup().get();
        settle();
        // Order 2 is unpaid, so both the pay bar and the price row show.
        assertEquals("待付款", text(a, R.id.find_order_state));
        assertEquals("C2026090200002", text(a, R.id.find_order_num));
        assertEquals("王小明", text(a, R.id.find_sign_up_student_name));
        assertEquals("钢琴进阶班", text(a, R.id.txt_course_title));
        assertEquals("京韵琴行", text(a, R.id.txt_course_agency));
        assertEquals(View.VISIBLE, a.findViewById(R.id.course_main_bottom_pay).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_price).getVisibility());
    }

    @Test
    public void aConsultTappedOnAnOrderThatDidNotLoadIsIgnored() {
        loginAs("1");
        // With order 2 deleted the detail cannot load, and the consult tap must then start
        // nothing.
        server.store().remove("orders", "order_id", "2");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), CourseOrderDetailActivity.class).putExtra("id", "2");
        CourseOrderDetailActivity a = Robolectric.buildActivity(CourseOrderDetailActivity.class, it).setup().get();
        settle();
        a.findViewById(R.id.find_course_consult).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aBookedTrialShowsNoPrice() {
        loginAs("1");
        // Order 2 is changed to state "6" with price "0"; with that data the price row must hide.
        server.store().find("orders", "order_id", "2").fluentPut("state", "6").fluentPut("price", "0");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), CourseOrderDetailActivity.class).putExtra("id", "2");
        CourseOrderDetailActivity a = Robolectric.buildActivity(CourseOrderDetailActivity.class, it).setup().get();
        settle();
        assertEquals(View.GONE, a.findViewById(R.id.rl_price).getVisibility());
    }

    @Test
    public void cancellingHereUpdatesMyCourses() {
        loginAs("1");
        // The course list is built first and kept, so the cancel confirmed on the detail screen
        // must update that list, which is already on screen, without rebuilding it.
        MyCourseListActivity courses = Robolectric.buildActivity(MyCourseListActivity.class).setup().get();
        settle();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), CourseOrderDetailActivity.class).putExtra("id", "2");
        CourseOrderDetailActivity a = Robolectric.buildActivity(CourseOrderDetailActivity.class, it).setup().get();
        settle();
        a.findViewById(R.id.find_course_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) courses.findViewById(R.id.listview);
        // Row 0 is taken from the adapter wrapped inside the list's header adapter, and is built
        // after the cancel so it shows current data.
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        assertEquals("已关闭", ((TextView) row.findViewById(R.id.txt_state)).getText().toString());
    }

    @Test
    public void aConsultTappedOnAnUnpaidOrdersClassroomIsIgnored() {
        loginAs("1");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), MyClassRoomActivity.class).putExtra("id", "2");
        // Order 2 is the unpaid one, so a consult tap in its classroom must start nothing.
        MyClassRoomActivity a = Robolectric.buildActivity(MyClassRoomActivity.class, it).setup().get();
        settle();
        a.findViewById(R.id.find_course_meet_consult).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void showsClassroomAndConsultsTheAgency() {
        loginAs("1");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), MyClassRoomActivity.class).putExtra("id", "1");
        MyClassRoomActivity a = Robolectric.buildActivity(MyClassRoomActivity.class, it).setup().get();
        settle();
        assertEquals("少儿素描启蒙班", text(a, R.id.find_agency_class_name));
        assertEquals("张艺", text(a, R.id.find_agency_class_teacher));
        // Order 1 has 1 lesson finished and 23 left.
        assertEquals("1", text(a, R.id.txt_agency_class_finish));
        assertEquals("23", text(a, R.id.txt_class_surplus));
        a.findViewById(R.id.find_course_meet_consult).performClick();
        Intent consult = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(MyConsultDetailActivity.class.getName(), consult.getComponent().getClassName());
        // The consult screen receives "5" as its id, not the order's "1".
        assertEquals("5", consult.getStringExtra("id"));
    }
}
