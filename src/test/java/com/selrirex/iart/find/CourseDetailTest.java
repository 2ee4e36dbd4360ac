/*
 * Robolectric tests for a course's detail page. openCourse starts from the main screen's find tab
 * and clicks the matching row on its course page. It then builds CourseActivity from the intent
 * that click started, and the review and sign-up tests use it too. pause() lets a test wait out
 * the app's double-tap guard before the next click. The tests check the course's title, price,
 * other-courses tab and collect state, and that sharing a course that failed to load only shows a
 * toast.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.view.CourseActivity;
import com.selrirex.iart.find.view.FindPageAdapter;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A course's page from the find tab's course list, its other courses, collecting it. */
public class CourseDetailTest extends ServerTestCase {

    /** The course's page, opened from its row on the find tab's course page. */
    static CourseActivity openCourse(int classId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_FIND).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.find_information);
        // Page 3 of the find pager is the course list.
        pager.setCurrentItem(3);
        settle();
        ListView courses = ((FindPageAdapter) pager.getAdapter()).getPageList().get(3).getxListView();
        // Rows start after the header views. Every Course row with the given id is clicked, and
        // only the first intent started is read below. If none matches, no activity is started and
        // the next line fails.
        for (int i = courses.getHeaderViewsCount(); i < courses.getAdapter().getCount(); i++) {
            Object row = courses.getAdapter().getItem(i);
            if (row instanceof Course && ((Course) row).id == classId) courses.performItemClick(null, i, 0);
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), intent.getComponent().getClassName());
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        settle();
        return course;
    }

    /** Waits out the app's one-second guard against double taps (utils/CommonUtil.isFastClick). */
    static void pause() {
        try {
            // 1100 ms goes 100 ms past the one-second window, so the next click is not taken for a
            // double tap.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void showsTheCourseAndCollectsIt() {
        // The user logs in before the course opens, so the collect below is made as user "1".
        loginAs("1");
        CourseActivity course = openCourse(1);
        assertEquals("少儿素描启蒙班", ((TextView) course.findViewById(R.id.find_course_title)).getText().toString());
        assertEquals("1680", ((TextView) course.findViewById(R.id.find_course_price)).getText().toString());
        ViewPager tabs = (ViewPager) course.findViewById(R.id.course_viewpager);
        // Tab 1 holds the course's other courses; it is read after settle() so its list has
        // loaded.
        tabs.setCurrentItem(1);
        settle();
        ListView others = (ListView) tabs.getChildAt(1).findViewById(R.id.listview);
        assertEquals(3, FindTabsTest.rows(others));

        course.findViewById(R.id.find_course_collect).performClick();
        settle();
        assertEquals("已收藏", ((TextView) course.findViewById(R.id.course_collect_txt)).getText().toString());
        // A collected course is stored with type "12", unlike type "13" for an agency teacher.
        assertNotNull(server.store().find("collects", "type", "12"));
    }

    @Test
    public void sharingACourseThatDidNotLoadOnlyWarns() {
        // The page is opened directly with class id "999", which it cannot load, instead of
        // through openCourse.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra(CourseActivity.CLASS_ID, "999");
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        settle();
        course.findViewById(R.id.right_res).performClick();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }
}
