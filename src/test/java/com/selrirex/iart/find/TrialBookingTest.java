/*
 * Fills the trial booking form of course 1 as user 2, then checks the stored order and the row
 * that appears under my courses. A second test first inserts another user's order for the same
 * class and state, then expects a refusal toast and an open form. bookingForm is the shared setup:
 * sign in, open the course with CourseDetailTest's helpers, and tap the trial button. It then
 * builds the form from the started intent and fills the student's name, phone, sex and birthday.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.view.CourseActivity;
import com.selrirex.iart.find.view.SignClassMeetActivity;
import com.selrirex.iart.usercenter.widget.MyCourseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Booking a trial lesson of a course with the student's data, then seen under my courses; a course with no trial seat left refuses. */
public class TrialBookingTest extends ServerTestCase {

    private SignClassMeetActivity bookingForm() {
        loginAs("2");
        CourseActivity course = CourseDetailTest.openCourse(1);
        CourseDetailTest.pause();
        course.findViewById(R.id.find_course_meet_consult).performClick();
        Intent intent = shadowOf(course).getNextStartedActivity();
        assertEquals(SignClassMeetActivity.class.getName(), intent.getComponent().getClassName());
        SignClassMeetActivity form = Robolectric.buildActivity(SignClassMeetActivity.class, intent).setup().get();
        settle();
        // The course title must already be loaded from the server before the fields are filled.
        assertEquals("少儿素描启蒙班", ((TextView) form.findViewById(R.id.find_sign_up_class_name)).getText().toString());
        ((TextView) form.findViewById(R.id.find_sign_up_student_name)).setText("李乐乐");
        ((TextView) form.findViewById(R.id.find_sign_up_student_phone)).setText("13900000009");
        ((TextView) form.findViewById(R.id.et_sex)).setText("女");
        ((TextView) form.findViewById(R.id.txt_birthday)).setText("2016-06-01");
        return form;
    }

    @Test
    public void booksATrialLesson() {
        SignClassMeetActivity form = bookingForm();
        // right_txt submits the form, and settle() lets the request reach the store before it is
        // read.
        form.findViewById(R.id.right_txt).performClick();
        settle();
        Intent mine = shadowOf(form).getNextStartedActivity();
        assertEquals(MyCourseListActivity.class.getName(), mine.getComponent().getClassName());
        // The order is looked up by user 2. Its fields must match what was typed, together with
        // class 1 and the state and district values asserted below.
        JSONObject order = server.store().find("orders", "user_id", "2");
        assertEquals("6", order.getString("state"));
        assertEquals("1", order.getString("class_id"));
        assertEquals("李乐乐", order.getString("realname"));
        assertEquals("13900000009", order.getString("mobile"));
        assertEquals("2016-06-01", order.getString("birthday"));
        assertEquals("8222", order.getString("district_id"));
        MyCourseListActivity courses = Robolectric.buildActivity(MyCourseListActivity.class, mine).setup().get();
        settle();
        ListView rows = (ListView) courses.findViewById(R.id.listview);
        // The item at getHeaderViewsCount() is the first course under my courses, and its state 6
        // matches the stored order's state.
        Course trial = (Course) rows.getAdapter().getItem(rows.getHeaderViewsCount());
        assertEquals("少儿素描启蒙班", trial.title);
        assertEquals(6, trial.state);
    }

    @Test
    public void refusesWhenNoTrialSeatIsLeft() {
        SignClassMeetActivity form = bookingForm();
        // An order from user 1 for class 1 with state "6" is inserted after the form is ready but
        // before submit. The submit-time check therefore sees the trial seat as taken.
        JSONObject taken = new JSONObject();
        taken.put("user_id", "1");
        taken.put("class_id", "1");
        taken.put("state", "6");
        server.store().insert("orders", "order_id", taken);
        form.findViewById(R.id.right_txt).performClick();
        settle();
        assertEquals("该课程的试听名额已满", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal.
        assertFalse(form.isFinishing());
    }
}
