/*
 * Covers the enrolment detail screen, reached from a row of the user's campaign list or opened
 * directly with an enrolment id. The owner sees the stored values. A user who does not own the
 * enrolment gets a toast instead.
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

/** A row of my campaigns opens its enrolment detail; another user's enrolment is refused. */
public class EnrolmentDetailTest extends ServerTestCase {

    @Test
    public void aRowOpensItsEnrolmentDetail() {
        loginAs("2");
        ListView list = (ListView) MyCampaignsTest.open().findViewById(R.id.listview);
        // Clicks position 1 with its child view. The list helper of MyCampaignsTest builds the
        // screen, and the list's context is that screen, used below to read what it started.
        list.performItemClick(list.getChildAt(1), 1, 0);
        ActivityEnrollDetailActivity detail = CampaignEnrollTest.next((android.app.Activity) list.getContext(), ActivityEnrollDetailActivity.class);
        assertEquals("小小主持人挑战赛", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("李乐乐", ((TextView) detail.findViewById(R.id.txt_name)).getText().toString());
        // 1001 is the enrolment number stored for this enrolment and shown as it stands.
        assertEquals("1001", ((TextView) detail.findViewById(R.id.txt_enroll_id)).getText().toString());
        assertEquals("免费", ((TextView) detail.findViewById(R.id.txt_activity_price)).getText().toString());
        assertEquals("报名成功", ((TextView) detail.findViewById(R.id.txt_enroll_state)).getText().toString());
    }

    @Test
    public void anotherUsersEnrolmentIsNotShown() {
        loginAs("1");
        // The extra is named activity_id but holds enrolment 1, which user 1 does not own, so the
        // screen only shows the server's refusal toast.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityEnrollDetailActivity.class).putExtra("activity_id", 1);
        Robolectric.buildActivity(ActivityEnrollDetailActivity.class, intent).setup();
        settle();
        assertEquals("报名信息不存在", ShadowToast.getTextOfLatestToast());
    }
}
