/*
 * Opens a teacher from the find tab's third page, then checks the header, the bound agency and the
 * course list. It also walks the comment and collect flows. openTeacher is the shared path: main
 * activity, find tab, pager page 2, the first teacher row, then a TeacherActivity built from the
 * started intent and settled. The comment test follows the order the screen enforces: sending
 * while signed out opens login, sending empty text shows a toast, and only text plus login
 * finishes the screen and stores an evaluation. The collect test signs in through the login screen
 * that the collect button opened, and expects the same teacher screen to keep its data and then
 * collect that teacher.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.FindPageAdapter;
import com.selrirex.iart.find.view.ReleaseCommentActivity;
import com.selrirex.iart.find.view.TeacherActivity;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's page from the find tab's teacher list; commenting on the teacher. */
public class TeacherPageTest extends ServerTestCase {

    /**
     * Returns a teacher screen whose server data has already loaded, so callers can read its views
     * at once.
     */
    private TeacherActivity openTeacher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_FIND).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.find_information);
        // Index 2 picks the teacher page, and the same index is passed to getPageList so the list
        // matches the page shown.
        pager.setCurrentItem(2);
        settle();
        ListView teachers = ((FindPageAdapter) pager.getAdapter()).getPageList().get(2).getxListView();
        teachers.performItemClick(null, teachers.getHeaderViewsCount(), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TeacherActivity.class.getName(), intent.getComponent().getClassName());
        TeacherActivity teacher = Robolectric.buildActivity(TeacherActivity.class, intent).setup().get();
        settle();
        return teacher;
    }

    @Test
    public void showsTheTeacherWithAgencyAndCourses() {
        TeacherActivity teacher = openTeacher();
        assertEquals("张艺 | 女", ((TextView) teacher.findViewById(R.id.teacher_header_name)).getText().toString());
        assertEquals("星光艺术培训中心", ((TextView) teacher.findViewById(R.id.teacher_bind_agency_name)).getText().toString());
        // The courses sit in the first child of the teacher view pager, and findView searches that
        // page for its RecyclerView by type, with no text given.
        ViewGroup coursePage = (ViewGroup) ((ViewGroup) teacher.findViewById(R.id.teacher_viewpager)).getChildAt(0);
        assertEquals(4, findView(coursePage, RecyclerView.class, null).getAdapter().getItemCount());
    }

    @Test
    public void commentsOnTheTeacher() {
        TeacherActivity teacher = openTeacher();
        teacher.findViewById(R.id.find_teacher_write_comment).performClick();
        Intent intent = shadowOf(teacher).getNextStartedActivity();
        assertEquals(ReleaseCommentActivity.class.getName(), intent.getComponent().getClassName());
        ReleaseCommentActivity comment = Robolectric.buildActivity(ReleaseCommentActivity.class, intent).setup().get();
        // right_txt is the send action. Tapped before anyone is signed in, it must start
        // LoginActivity instead of posting.
        comment.findViewById(R.id.right_txt).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(comment).getNextStartedActivity().getComponent().getClassName());

        // loginAs switches the signed-in user without rebuilding the comment screen, so the same
        // activity is tapped again.
        loginAs("2");
        comment.findViewById(R.id.right_txt).performClick();
        settle();
        // settle() lets the click's work run before the latest toast is read.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((LimitedEditText) comment.findViewById(R.id.limited_edit_text)).setText("讲解细致，孩子进步很快");
        comment.findViewById(R.id.right_txt).performClick();
        settle();
        assertTrue(comment.isFinishing());
        // The evaluation is found in the store by its text and must carry type "2".
        assertEquals("2", server.store().find("evaluations", "content", "讲解细致，孩子进步很快").getString("type"));
    }

    @Test
    public void collectsTheSameTeacherAfterLoggingInFromCollect() {
        TeacherActivity teacher = openTeacher();
        teacher.findViewById(R.id.find_main_collect).performClick();
        // The login screen is built from the intent the collect tap started, so the teacher
        // activity above it is the same instance checked afterwards.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(teacher).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_userpassword)).setText("abc123");
        // Moves past the one-tap-a-second guard so the login click is not dropped.
        aSecondLater();
        login.findViewById(R.id.btn_login).performClick();
        settle();
        // After the login round trip, the teacher screen must still show the same teacher.
        assertEquals("张艺 | 女", ((TextView) teacher.findViewById(R.id.teacher_header_name)).getText().toString());
        teacher.findViewById(R.id.find_main_collect).performClick();
        settle();
        // User 2's collect record must point at the teacher id this screen was opened with.
        assertEquals(teacher.getIntent().getStringExtra(TeacherActivity.TEACHER_ID),
                server.store().find("collects", "user_id", "2").getString("type_id"));
    }
}
