/*
 * Opens the first agency from the find tab's recommend page and checks the agency screen:
 * collecting it after logging in, its taught majors, its course and teacher lists, and paging of
 * its videos and teachers. openAgency clicks the first agency row, reads the Intent that click
 * starts and builds AgencyActivity from it, so the screen gets the extras the app itself passes.
 * The course and teacher lists are built the same way from the Intent the agency screen starts.
 * Paging tests clone a seeded row in the server store before opening a screen, so a second page
 * exists. Row counts come from FindTabsTest.rows.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.AgencyCourseListActivity;
import com.selrirex.iart.find.view.AgencyMoreTeacherListActivity;
import com.selrirex.iart.find.view.AgencyPageAdapter;
import com.selrirex.iart.find.view.FindPageAdapter;
import com.selrirex.iart.find.view.TeachMajorActivity;
import com.selrirex.iart.find.view.TeacherActivity_715;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.usercenter.widget.MyCollectListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An agency's page, collecting it, paging its videos; its course list; its teacher list. */
public class AgencyDetailTest extends ServerTestCase {

    /** The first agency of the find tab's recommend page, opened as a user would. */
    static AgencyActivity openAgency() {
        // A fresh MainActivity is built on each call; switching to the find tab and settling loads
        // its first page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_FIND).performClick();
        settle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.find_information);
        // Page 0 of the find pager is the recommend page, and its settle_listview lists the
        // agencies.
        ListView agencies = (ListView) ((FindPageAdapter) pager.getAdapter()).getPageList().get(0).getxListView().findViewById(R.id.settle_listview);
        agencies.performItemClick(null, 0, 0);
        // The click only records an Intent, so the activity is built here from that Intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AgencyActivity.class.getName(), intent.getComponent().getClassName());
        AgencyActivity agency = Robolectric.buildActivity(AgencyActivity.class, intent).setup().get();
        settle();
        return agency;
    }

    @Test
    public void showsTheAgencyAndCollectsItAfterLogIn() {
        AgencyActivity agency = openAgency();
        assertEquals("星光艺术培训中心", ((TextView) agency.findViewById(R.id.agency_name_tv)).getText().toString());
        // The agency screen shows 3 courses and 2 teachers inline, while its full course list
        // counts 4 rows.
        assertEquals(3, ((ListView) agency.findViewById(R.id.lv_course)).getAdapter().getCount());
        assertEquals(2, ((ListView) agency.findViewById(R.id.lv_teacher)).getAdapter().getCount());
        // The evaluate count and its label share one TextView, joined by a newline.
        assertEquals("1\n评价", ((TextView) agency.findViewById(R.id.tv_evaluate_num)).getText().toString());

        agency.findViewById(R.id.agency_collect).performClick();
        // While logged out, collecting starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(agency).getNextStartedActivity().getComponent().getClassName());
        loginAs("2");
        agency.findViewById(R.id.agency_collect).performClick();
        settle();
        assertEquals("已收藏", ((TextView) agency.findViewById(R.id.agency_collect_txt)).getText().toString());
        assertNotNull(server.store().find("collects", "user_id", "2"));

        // The collect is stored under user 2, and that user's collect list then has one row.
        MyCollectListActivity mine = Robolectric.buildActivity(MyCollectListActivity.class).setup().get();
        settle();
        ListView collects = (ListView) mine.findViewById(R.id.listview);
        assertEquals(1, FindTabsTest.rows(collects));

        // A second tap uncollects: the label returns to 收藏 and no collect rows remain for user 2.
        agency.findViewById(R.id.agency_collect).performClick();
        settle();
        assertEquals("收藏", ((TextView) agency.findViewById(R.id.agency_collect_txt)).getText().toString());
        assertTrue(server.store().all("collects", "user_id", "2").isEmpty());
    }

    @Test
    public void theTaughtMajorsShowTheirNames() {
        ViewPager tabs = (ViewPager) openAgency().findViewById(R.id.agency_viewpager);
        // Page 0 of the agency pager is the basic info page, read straight from pageList.
        View info = ((AgencyPageAdapter) tabs.getAdapter()).pageList.get(0).getView();
        info.findViewById(R.id.agency_basic_info_relative).performClick();
        // The info page starts the next screen through the application, so the Intent is read from
        // the application's shadow rather than the agency's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeachMajorActivity.class.getName(), intent.getComponent().getClassName());
        TeachMajorActivity majors = Robolectric.buildActivity(TeachMajorActivity.class, intent).setup().get();
        settle();
        assertNotNull(findView(majors.getWindow().getDecorView(), TextView.class, "国画"));
    }

    @Test
    public void listsTheAgencyCourses() {
        AgencyActivity agency = openAgency();
        agency.findViewById(R.id.tv_course_num).performClick();
        Intent intent = shadowOf(agency).getNextStartedActivity();
        assertEquals(AgencyCourseListActivity.class.getName(), intent.getComponent().getClassName());
        AgencyCourseListActivity list = Robolectric.buildActivity(AgencyCourseListActivity.class, intent).setup().get();
        settle();
        assertEquals(4, FindTabsTest.rows((ListView) list.findViewById(R.id.listview)));
    }

    @Test
    public void pullingUpTheAgencyVideosLoadsTheNextPage() {
        // 21 clones of video 1 plus the original make 22, and the second page is fetched by
        // autoLoad.
        for (int i = 0; i < 21; i++) {
            JSONObject video = (JSONObject) server.store().find("videos", "video_id", "1").clone();
            video.remove("video_id");
            server.store().insert("videos", "video_id", video);
        }
        ViewPager tabs = (ViewPager) openAgency().findViewById(R.id.agency_viewpager);
        // The videos page is index 2; it is made current so it loads before the pull.
        tabs.setCurrentItem(2);
        settle();
        View videos = ((AgencyPageAdapter) tabs.getAdapter()).pageList.get(2).getView();
        ((PullToRefreshLayout) videos.findViewById(R.id.agency_refresh_view)).autoLoad();
        settle();
        assertEquals(22, ((RecyclerView) videos.findViewById(R.id.agency_recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void pullingUpTheAgencyTeachersLoadsTheNextPage() {
        // 20 clones plus the agency's two seeded teachers make 22: 20 on the first page and 2 more
        // after load more.
        for (int i = 0; i < 20; i++) {
            JSONObject teacher = (JSONObject) server.store().find("teachers", "teacher_id", "3").clone();
            teacher.remove("teacher_id");
            server.store().insert("teachers", "teacher_id", teacher);
        }
        // Launched directly with agency_id 1 rather than through the agency screen.
        AgencyMoreTeacherListActivity list = Robolectric.buildActivity(AgencyMoreTeacherListActivity.class,
                new Intent().putExtra("agency_id", "1")).setup().get();
        settle();
        ListView teachers = (ListView) list.findViewById(R.id.listview);
        assertEquals(20, FindTabsTest.rows(teachers));
        tapLoadMore(teachers);
        assertEquals(22, FindTabsTest.rows(teachers));
    }

    @Test
    public void listsTheAgencyTeachers() {
        AgencyActivity agency = openAgency();
        agency.findViewById(R.id.tv_teacher_num).performClick();
        Intent intent = shadowOf(agency).getNextStartedActivity();
        assertEquals(AgencyMoreTeacherListActivity.class.getName(), intent.getComponent().getClassName());
        AgencyMoreTeacherListActivity list = Robolectric.buildActivity(AgencyMoreTeacherListActivity.class, intent).setup().get();
        settle();
        ListView teachers = (ListView) list.findViewById(R.id.listview);
        assertEquals(2, FindTabsTest.rows(teachers));
        // The first teacher sits after the header rows; clicking it starts the teacher screen.
        teachers.performItemClick(null, teachers.getHeaderViewsCount(), 0);
        assertEquals(TeacherActivity_715.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
