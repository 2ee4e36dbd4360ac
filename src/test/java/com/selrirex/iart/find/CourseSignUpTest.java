/*
 * Robolectric tests for signing up for course 5 as user "2". packageChooser opens the course and
 * its sign-up form, stores the form in certify, and returns the lesson-package chooser. The test
 * bodies then pick a package or not, fill the student's name and phone, and submit. Submitting
 * with package row 1 creates an unpaid order and opens the pay screen with its price. Closing the
 * chooser with no package, or submitting for a course already full, is refused and no order is
 * made.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.CourseActivity;
import com.selrirex.iart.find.view.CoursePayModeActivity;
import com.selrirex.iart.find.view.SignClassCertifyActivity;
import com.selrirex.iart.find.view.SignCourseNumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing up for a course with a chosen lesson package makes an unpaid order and opens the pay screen with its price; no package, or a full course, is refused. */
public class CourseSignUpTest extends ServerTestCase {

    /**
     * Set by packageChooser, which every test calls first, so the form stays reachable after the
     * chooser closes.
     */
    private SignClassCertifyActivity certify;

    private SignCourseNumActivity packageChooser() {
        loginAs("2");
        CourseActivity course = CourseDetailTest.openCourse(5);
        // The row click inside openCourse falls within the double-tap window, so the registration
        // tap waits it out.
        CourseDetailTest.pause();
        course.findViewById(R.id.find_course_course_lesson_registration).performClick();
        Intent intent = shadowOf(course).getNextStartedActivity();
        assertEquals(SignClassCertifyActivity.class.getName(), intent.getComponent().getClassName());
        certify = Robolectric.buildActivity(SignClassCertifyActivity.class, intent).setup().get();
        settle();
        certify.findViewById(R.id.find_sign_up_class_num).performClick();
        Intent choose = shadowOf(certify).getNextStartedActivity();
        assertEquals(SignCourseNumActivity.class.getName(), choose.getComponent().getClassName());
        return Robolectric.buildActivity(SignCourseNumActivity.class, choose).setup().get();
    }

    private static void tapPackage(SignCourseNumActivity chooser, int position) {
        ListView packages = (ListView) chooser.findViewById(R.id.course_hours_list);
        // The row is built through the adapter and its name view clicked directly; the list is
        // never laid out.
        packages.getAdapter().getView(position, null, packages).findViewById(R.id.tv_name).performClick();
    }

    @Test
    public void signsUpWithAChosenPackage() {
        SignCourseNumActivity chooser = packageChooser();
        tapPackage(chooser, 1);
        chooser.findViewById(R.id.right_txt).performClick();
        assertTrue(chooser.isFinishing());
        // Row 1 is the 3200 package; closing the chooser passes it back to the form's fee field.
        assertEquals("￥3200", ((TextView) certify.findViewById(R.id.find_sign_up_new_fee)).getText().toString());
        certify.findViewById(R.id.find_sign_up_class_num).performClick(); // reopened, the chosen package stays chosen
        Robolectric.buildActivity(SignCourseNumActivity.class, shadowOf(certify).getNextStartedActivity()).setup().get()
                .findViewById(R.id.right_txt).performClick();
        // Closing the reopened chooser without a tap keeps the earlier choice and the same ￥3200.
        assertEquals("￥3200", ((TextView) certify.findViewById(R.id.find_sign_up_new_fee)).getText().toString());
        ((TextView) certify.findViewById(R.id.find_sign_up_student_name)).setText("李乐乐");
        ((TextView) certify.findViewById(R.id.find_sign_up_student_phone)).setText("13900000009");
        certify.findViewById(R.id.right_txt).performClick();
        settle();
        JSONObject order = server.store().find("orders", "user_id", "2");
        // State "1" marks the new order unpaid, and it carries package "7", its price and the
        // phone typed in.
        assertEquals("1", order.getString("state"));
        assertEquals("7", order.getString("package_id"));
        assertEquals("3200", order.getString("price"));
        assertEquals("13900000009", order.getString("mobile"));
        Intent pay = shadowOf(certify).getNextStartedActivity();
        assertEquals(CoursePayModeActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the new order's id under the extra named "class_id".
        assertEquals(order.getString("order_id"), pay.getStringExtra("class_id"));
        CoursePayModeActivity payScreen = Robolectric.buildActivity(CoursePayModeActivity.class, pay).setup().get();
        settle();
        assertEquals("3200元", ((TextView) payScreen.findViewById(R.id.txt_examiation_cost)).getText().toString());
    }

    @Test
    public void refusesToCloseWithoutAPackage() {
        SignCourseNumActivity chooser = packageChooser();
        // Tapping row 0 leaves no package chosen, so closing is refused with a toast.
        tapPackage(chooser, 0);
        chooser.findViewById(R.id.right_txt).performClick();
        assertEquals("您还没有选择课时数", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void refusesAFullCourse() {
        SignCourseNumActivity chooser = packageChooser();
        chooser.finish();
        // user_num is raised in the store after the form has loaded, so the refusal must come from
        // the submit itself, not from the page that was shown.
        server.store().find("courses", "class_id", "5").put("user_num", 1);
        ((TextView) certify.findViewById(R.id.find_sign_up_student_name)).setText("李乐乐");
        ((TextView) certify.findViewById(R.id.find_sign_up_student_phone)).setText("13800000002");
        certify.findViewById(R.id.right_txt).performClick();
        settle();
        assertEquals("该课程报名人数已满", ShadowToast.getTextOfLatestToast());
        // all() returns no orders for user "2", so the refused submit stored nothing.
        assertTrue(server.store().all("orders", "user_id", "2").isEmpty());
    }
}
