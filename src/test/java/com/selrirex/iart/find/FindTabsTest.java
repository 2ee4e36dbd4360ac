/*
 * Robolectric tests for the find tab's pager. The first checks the recommend page: a pull-down
 * refresh, the refresh button tapped ten times, and the teacher and course counts. It then checks
 * the row counts of pages 1 to 4. The second seeds extra teachers and makes a load-more fail by
 * pointing Constants.SERVICE_LOCAL at a closed port. It checks that the failed page is not added
 * and that the next load-more after restoring the address loads it. rows() is shared with the
 * other find tests.
 */
package com.selrirex.iart.find;

import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.find.view.FindPageAdapter;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The find tab's pages list the server's agencies, teachers, courses and schools. */
public class FindTabsTest extends ServerTestCase {

    static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        // The adapter's count includes header and footer views, so an adapter of 22 items with one
        // header and one footer gives 20 rows.
        return a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void pagesListTheSeededCatalogue() throws ReflectiveOperationException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        tabs.getChildAt(MainActivity.TAB_FIND).performClick();
        settle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.find_information);
        FindPageAdapter adapter = (FindPageAdapter) pager.getAdapter();
        ListView recommend = adapter.getPageList().get(0).getxListView();
        assertEquals(2, ((ListView) recommend.findViewById(R.id.settle_listview)).getAdapter().getCount());
        // The refresh listener is a private field, so reflection reads it and calls onRefresh as a
        // pull-down would; a renamed field ends in ReflectiveOperationException.
        java.lang.reflect.Field pull = XListView.class.getDeclaredField("mListViewListener");
        pull.setAccessible(true);
        ((XListView.IXListViewListener) pull.get(recommend)).onRefresh(); // a pull-down loads the same agencies again
        settle();
        // Ten taps check that every refresh still lists both agencies.
        for (int i = 0; i < 10; i++) {
            recommend.findViewById(R.id.find_recommond_getnew).performClick(); // 换一换: both agencies each time
            assertEquals(2, ((ListView) recommend.findViewById(R.id.settle_listview)).getAdapter().getCount());
        }
        assertEquals(4, ((android.widget.GridView) recommend.findViewById(R.id.teacher_gridview)).getAdapter().getCount());
        assertEquals(4, ((ListView) recommend.findViewById(R.id.course_listview)).getAdapter().getCount());
        // Index 0 is never read; pages 1 to 4 expect 2, 4, 5 and 3 rows.
        int[] expected = {0, 2, 4, 5, 3};
        for (int i = 1; i <= 4; i++) {
            pager.setCurrentItem(i);
            settle();
            assertEquals("page " + i, expected[i], rows(adapter.getPageList().get(i).getxListView()));
        }
    }

    @Test
    public void aFailedLoadMoreOfTeachersIsLoadedOnTheNextPull() {
        for (int i = 0; i < 20; i++) {
            // Twenty copies of teacher "1", each without its id, bring the table to twenty-four
            // rows.
            JSONObject teacher = (JSONObject) server.store().find("teachers", "teacher_id", "1").clone();
            teacher.remove("teacher_id");
            server.store().insert("teachers", "teacher_id", teacher);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_FIND).performClick();
        settle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.find_information);
        pager.setCurrentItem(2);
        settle();
        ListView teachers = ((FindPageAdapter) pager.getAdapter()).getPageList().get(2).getxListView();
        assertEquals(24, server.store().table("teachers").size());
        // The first page shows twenty of the twenty-four teachers.
        assertEquals(20, rows(teachers));
        String up = Constants.SERVICE_LOCAL;
        // Port 1 on the loopback address refuses the connection, so the load-more request fails.
        Constants.SERVICE_LOCAL = "http://127.0.0.1:1/"; // the connection drops
        tapLoadMore(teachers);
        // The failed load adds nothing and leaves the page at twenty rows.
        assertEquals(20, rows(teachers));
        Constants.SERVICE_LOCAL = up;
        // The address is restored before this load-more, so the four remaining teachers arrive and
        // the count reaches 24.
        tapLoadMore(teachers);
        assertEquals(24, rows(teachers));
    }
}
