/*
 * Robolectric tests for an agency's teachers. One opens a teacher's page from the agency page's
 * teacher list and collects that teacher. The other uses the agency's full teacher list, whose
 * bottom bar is hidden for a guest and shown for an agency user. Through that list it adds a
 * teacher, choosing a major and a photo, and agrees to a pending binding request. Each step is
 * checked against both the screen and the rows in server.store().
 */
package com.selrirex.iart.find;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.AgencyMoreTeacherListActivity;
import com.selrirex.iart.find.view.TeacherActivity_715;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.usercenter.widget.AddTeacherActivity;
import com.selrirex.iart.usercenter.widget.BingdingTeacherListActivity;
import com.selrirex.iart.usercenter.widget.InfoEditMajorSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import cn.finalteam.galleryfinal.GalleryProxyActivity;

import static android.os.Looper.getMainLooper;
import static com.selrirex.iart.campaign.CampaignEnrollTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An agency teacher's page from the agency page, collected as type 13; the agency's own teacher list adds and binds teachers. */
public class AgencyTeacherTest extends ServerTestCase {

    @Test
    public void showsAndCollectsTheAgencyTeacher() {
        AgencyActivity agency = AgencyDetailTest.openAgency();
        ((ListView) agency.findViewById(R.id.lv_teacher)).performItemClick(null, 1, 0);
        Intent intent = shadowOf(agency).getNextStartedActivity();
        assertEquals(TeacherActivity_715.class.getName(), intent.getComponent().getClassName());
        // The user logs in before the teacher screen is built, so its collect state and the
        // collect request belong to user "2".
        loginAs("2");
        TeacherActivity_715 teacher = Robolectric.buildActivity(TeacherActivity_715.class, intent).setup().get();
        settle();
        assertEquals("刘书远", ((TextView) teacher.findViewById(R.id.agency_teacher_name_tv)).getText().toString());
        assertEquals("授课专业：软笔书法", ((TextView) teacher.findViewById(R.id.agency_teacher_sc_tv)).getText().toString());
        teacher.findViewById(R.id.teacher_collect_img).performClick();
        settle();
        assertTrue(teacher.findViewById(R.id.teacher_collect_img).isSelected());
        // A collected agency teacher is stored with type "13".
        assertEquals("13", server.store().find("collects", "user_id", "2").getString("type"));
    }


    @Test
    public void theAgencyAddsAndBindsTeachersFromItsOwnTeacherList() throws Exception {
        AgencyActivity agency = AgencyDetailTest.openAgency();
        agency.findViewById(R.id.txt_teacher_more).performClick();
        // The same intent is used to build the list twice, first as a guest and then as an agency
        // user, so only the login state differs between the two screens.
        Intent own = shadowOf(agency).getNextStartedActivity();
        AgencyMoreTeacherListActivity visitor = Robolectric.buildActivity(AgencyMoreTeacherListActivity.class, own).setup().get();
        assertEquals(View.GONE, visitor.findViewById(R.id.ll_bottom).getVisibility());
        loginAs("5");
        // The static agency_id is set by hand to the agency being shown, so the list treats user
        // "5" as that agency and shows the add and bind bar.
        UserInfo.agency_id = "1";
        AgencyMoreTeacherListActivity list = Robolectric.buildActivity(AgencyMoreTeacherListActivity.class, own).setup().get();
        settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bottom).getVisibility());

        list.findViewById(R.id.btn_add_teacher).performClick();
        AddTeacherActivity add = next(list, AddTeacherActivity.class);
        ((TextView) add.findViewById(R.id.txt_teacher_name)).setText("王画师");
        ((TextView) add.findViewById(R.id.et_teacher_old)).setText("5");
        ((TextView) add.findViewById(R.id.tv_teacher_introduce)).setText("擅长少儿国画。");
        add.findViewById(R.id.txt_teacher_major).performClick();
        InfoEditMajorSelectActivity majors = next(add, InfoEditMajorSelectActivity.class);
        // Moving the main looper's clock on by one second runs the major chooser's delayed work
        // before its views are searched.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View major = findView(majors.getWindow().getDecorView(), TextView.class, "国画");
        while (!major.hasOnClickListeners()) major = (View) major.getParent();
        major.performClick();
        majors.findViewById(R.id.right_txt).performClick();
        shadowOf(getMainLooper()).idle();
        add.findViewById(R.id.img_user_hp).performClick();
        GalleryProxyActivity picker = next(add, GalleryProxyActivity.class);
        // createTempFile already creates the file, so the copy needs REPLACE_EXISTING or it would
        // fail on the existing target.
        File photo = File.createTempFile("teacher", ".png");
        Files.copy(new File("stubs/server/data/files/avatar-teacher.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The picker gets RESULT_OK with a file Uri pointing at the copied image, just as a real
        // gallery pick would return it.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The loop waits up to 100 × 50 ms, five seconds, for background work to post back to the
        // main looper; idle() then runs what was posted.
        for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle(); i++) Thread.sleep(50);
        shadowOf(getMainLooper()).idle();
        add.findViewById(R.id.right_txt).performClick();
        settle();
        assertTrue(add.isFinishing());
        JSONObject added = server.store().find("teachers", "realname", "王画师");
        assertEquals("1", added.getString("agency_id"));
        // The chosen major "国画" is saved as major id "2".
        assertEquals("[\"2\"]", added.getJSONArray("teach_majors").toJSONString());
        // The list screen that is still open updates its count to three without being rebuilt.
        assertEquals("共有3位老师", ((TextView) list.findViewById(R.id.txt_teacher_num)).getText().toString());

        // The pending request from teacher "2" to agency "1" goes straight into the store, so the
        // binding list has one application to show.
        JSONObject apply = new JSONObject();
        apply.put("teacher_id", "2");
        apply.put("agency_id", "1");
        apply.put("direction", "apply");
        apply.put("status", "pending");
        server.store().insert("teacher_agency_requests", "request_id", apply);
        list.findViewById(R.id.btn_bingding_teacher).performClick();
        BingdingTeacherListActivity bind = next(list, BingdingTeacherListActivity.class);
        ListView applications = (ListView) bind.findViewById(R.id.listview);
        // The row at the header count is the first application, built through the adapter without
        // laying out the list.
        View row = applications.getAdapter().getView(applications.getHeaderViewsCount(), null, applications);
        assertEquals("陈琴", ((TextView) row.findViewById(R.id.txt_teacher_name)).getText().toString());
        row.findViewById(R.id.btn_agree).performClick();
        settle();
        assertEquals("1", server.store().find("teachers", "teacher_id", "2").getString("agency_id"));
        // Agreeing binds teacher "2" to agency "1", and the open list's count goes from three to
        // four.
        assertEquals("共有4位老师", ((TextView) list.findViewById(R.id.txt_teacher_num)).getText().toString());
    }
}
