/*
 * Walks the whole enrolment flow through real screens: campaign page, form, confirm screen, and
 * then either the success dialog or the pay screen. After each step the test checks what the stub
 * server stored. The static helpers next, form and confirm chain these screens and are shared with
 * other tests. next expects a particular started screen and builds it, form reaches a filled form,
 * and confirm submits it. The server's refusals come back as toasts.
 */
package com.selrirex.iart.campaign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.campaign.view.ActivityEnrollActivity;
import com.selrirex.iart.campaign.view.ActivityEnrollConfirmActivity;
import com.selrirex.iart.campaign.view.ActivityEnrollDetailActivity;
import com.selrirex.iart.campaign.view.ActivityPayModeActivity;
import com.selrirex.iart.dialog.ActivityEnrollDialog;
import com.selrirex.iart.usercenter.widget.InfoEditMajorSelectActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.finalteam.galleryfinal.GalleryProxyActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enrolling in a free campaign ends in the success dialog, in a paid one on the pay screen; the server refuses a second enrolment and a full campaign. */
public class CampaignEnrollTest extends ServerTestCase {

    /**
     * Takes the intent the given activity started last and asserts its target class. It then
     * builds that screen with the same intent and settles, so the new screen has its extras and
     * its first server data.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The campaign's page → its form, filled with name and phone (and contact when asked) → the confirm screen. */
    public static ActivityEnrollActivity form(int campaign) {
        Activity detail = CampaignDetailTest.open(1, campaign);
        // The enrol button must start the form. This only works for a campaign whose page allows
        // enrolment.
        detail.findViewById(R.id.btn_enroll).performClick();
        ActivityEnrollActivity form = next(detail, ActivityEnrollActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_contacts)).setText("王大明");
        // The form is returned unsubmitted, so a test can still set the age, major or photo before
        // calling confirm.
        return form;
    }

    public static void confirm(ActivityEnrollActivity form) {
        // Submitting takes two taps: the form's confirm button opens the confirm screen, and that
        // screen's own button sends the enrolment.
        form.findViewById(R.id.btn_confirm_enroll).performClick();
        next(form, ActivityEnrollConfirmActivity.class).findViewById(R.id.btn_confirm_enroll).performClick();
        settle();
    }

    @Test
    public void enrollsInAFreeCampaignWithPhotoAndMajorThenInAPaidOne() throws Exception {
        loginAs("1");
        ActivityEnrollActivity form = form(11);
        form.findViewById(R.id.et_old_year).performClick();
        // The age field opens a dialog, and tapping its 确定 accepts whatever value it proposes.
        findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        form.findViewById(R.id.et_major).performClick();
        InfoEditMajorSelectActivity majors = next(form, InfoEditMajorSelectActivity.class);
        // Moves the main looper clock on by one second, so tasks the major screen posted with a
        // delay run before 国画 is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View major = findView(majors.getWindow().getDecorView(), TextView.class, "国画");
        while (!major.hasOnClickListeners()) major = (View) major.getParent();
        major.performClick();
        majors.findViewById(R.id.right_txt).performClick();
        // Idling lets the selection reach the form, which must then show 国画.
        shadowOf(getMainLooper()).idle();
        assertEquals("国画", ((TextView) form.findViewById(R.id.et_major)).getText().toString());
        form.findViewById(R.id.img_add_student_photo).performClick();
        GalleryProxyActivity picker = next(form, GalleryProxyActivity.class);
        File photo = File.createTempFile("student", ".png");
        Files.copy(new File("stubs/server/data/files/avatar-student.png").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The picker screen starts another activity, and the test answers that request with
        // RESULT_OK and the temp copy of the stub image.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits up to 100 × 50 ms, about 5 s, while the main looper has nothing queued. It stops
        // as soon as background work posts a task, which idle then runs.
        for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle(); i++) Thread.sleep(50);
        shadowOf(getMainLooper()).idle();
        confirm(form);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing() && ShadowDialog.getLatestDialog().getClass() == ActivityEnrollDialog.class);
        JSONObject member = server.store().find("activity_members", "activity_id", "11");
        // The stored row records major 2 for the 国画 chosen above. The photo is stored under
        // /files/ and n_state is 3.
        assertEquals("2", member.getString("major_id"));
        assertTrue(member.getString("photo").startsWith("/files/"));
        assertEquals("3", member.getString("n_state"));

        form = form(12);
        confirm(form);
        // The pay screen is read from the application's started activities, not from the form's.
        // The pay intent's activity_id extra holds the new enrolment's activity_member_id, and
        // that row's n_state is 1.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityPayModeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", server.store().find("activity_members", "activity_member_id", pay.getStringExtra("activity_id")).getString("n_state"));
    }

    @Test
    public void anEnrolmentWithoutAnAgeIsRefused() {
        loginAs("1");
        ActivityEnrollActivity form = form(11);
        form.findViewById(R.id.btn_confirm_enroll).performClick();
        assertEquals("请选择出生年月", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(server.store().find("activity_members", "activity_id", "11"));
    }

    @Test
    public void serverRefusesASecondEnrolmentAndAFullCampaign() {
        // User 2 already holds an enrolment in campaign 16, so the server rejects the repeat. User
        // 1 is then rejected because campaign 16 is full.
        loginAs("2");
        confirm(form(16));
        assertEquals("此活动您已报过名，请勿重复报名", ShadowToast.getTextOfLatestToast());
        loginAs("1");
        confirm(form(16));
        assertEquals("活动报名人数已满", ShadowToast.getTextOfLatestToast());
    }
}
