/*
 * Builds the my-campaigns list for user 2 after that user enrols in paid campaign 12. The list
 * then holds that unpaid enrolment and a free one. The unpaid row's pay button starts the pay
 * screen, and its cancel button, once confirmed, cancels the enrolment on the server. The static
 * open helper is shared with the enrolment detail tests.
 */
package com.selrirex.iart.campaign;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v7.app.AlertDialog;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.campaign.view.ActivityEnrollDetailActivity;
import com.selrirex.iart.campaign.view.ActivityPayModeActivity;
import com.selrirex.iart.usercenter.widget.MyActivityListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** My campaigns list the free and the unpaid enrolment; the unpaid one can be paid or cancelled. */
public class MyCampaignsTest extends ServerTestCase {

    /**
     * After settling, runs the tasks due within 100 ms so the list rows have been laid out before
     * callers read them.
     */
    static MyActivityListActivity open() {
        MyActivityListActivity mine = Robolectric.buildActivity(MyActivityListActivity.class).setup().get();
        settle();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return mine;
    }

    @Test
    public void listsBothEnrolmentsAndCancelsTheUnpaidOne() {
        loginAs("2");
        CampaignEnrollTest.confirm(CampaignEnrollTest.form(12));
        MyActivityListActivity mine = open();
        ListView list = (ListView) mine.findViewById(R.id.listview);
        // Child 1 is the new unpaid enrolment and child 2 the free one.
        View unpaid = list.getChildAt(1), free = list.getChildAt(2);
        assertEquals("春季钢琴独奏音乐会", ((TextView) unpaid.findViewById(R.id.txt_activity_title)).getText().toString());
        assertEquals("报名成功", ((TextView) free.findViewById(R.id.txt_state)).getText().toString());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.rl_activity_pay).getVisibility());
        unpaid.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(mine).getNextStartedActivity();
        assertEquals(ActivityPayModeActivity.class.getName(), pay.getComponent().getClassName());
        unpaid.findViewById(R.id.btn_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("活动取消成功", ShadowToast.getTextOfLatestToast());
        // The pay intent's activity_id extra is the enrolment id. Its n_state moves from 1
        // (unpaid) to 2 after the cancel.
        assertEquals("2", server.store().find("activity_members", "activity_member_id", pay.getStringExtra("activity_id")).getString("n_state"));
        // A freshly opened list shows the cancelled state in the first txt_state it finds.
        assertEquals("已取消（报名）", ((TextView) open().findViewById(R.id.listview).findViewById(R.id.txt_state)).getText().toString());
    }
}
