/*
 * Opens the search result screen for agencies (comewhere 1), courses (2) or artists (3), and works
 * its drop-down filters. open() keeps the drop-down menu and its result ListView in fields, and
 * pick(), rows() and courses() all read through them, so open() must run first and each later
 * open() replaces them. The tests check district filtering, price, popularity and distance order
 * as the server returns it, paging by 20, a filter after paging that replaces the rows, and an
 * agency row starting the agency screen with its id.
 */
package com.selrirex.iart.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.adapter.ListDropDownAdapter;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.find.model.Artist;
import com.selrirex.iart.find.model.CourseInfo;
import com.selrirex.iart.find.model.SearchAgencyInfo;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.FindAgencyAndCourseListActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The result lists filter by district and sort by price, popularity and distance as the server orders them; an agency row opens the agency. */
public class ResultListTest extends ServerTestCase {
    /**
     * Both fields are set by the latest open() and are null before it.
     */
    private View menu;
    private ListView list;

    private FindAgencyAndCourseListActivity open(int comeWhere, String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindAgencyAndCourseListActivity.class);
        FindAgencyAndCourseListActivity screen = Robolectric.buildActivity(FindAgencyAndCourseListActivity.class,
                intent.putExtra("comewhere", comeWhere).putExtra("key", key)).setup().get();
        settle();
        menu = screen.findViewById(R.id.dropDownMenu);
        // The result list is the first ListView that findView returns under the menu, since a null
        // text filter is passed.
        list = findView(menu, ListView.class, null);
        return screen;
    }

    /** Opens the drop-down tab and picks the row at position of its list. */
    private void pick(String tab, int position) {
        findView(menu, TextView.class, tab).performClick();
        // Only a visible choice list with a ListDropDownAdapter is taken, so the results list and
        // any hidden choice lists are skipped; a null here makes the click throw.
        ListView choices = shownChoices(menu);
        choices.performItemClick(null, position, 0);
        settle();
    }

    private static ListView shownChoices(View v) {
        // Hidden subtrees are pruned, so a list inside a closed drop-down is never returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ListView && ((ListView) v).getAdapter() instanceof ListDropDownAdapter) return (ListView) v;
        // Searches depth first and returns the first match in child order.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = shownChoices(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private int rows() {
        // Header and footer views are taken off the adapter count; for example a count of 7 with 1
        // header and 2 footers gives 4 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private List<String> courses() {
        List<String> titles = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++)
            titles.add(((CourseInfo) list.getAdapter().getItem(i)).title);
        return titles;
    }

    @Test
    public void coursesFilterByDistrictAndSortByPricePopularityAndDistance() {
        // These static coordinates are set before open() so the distance order and the distance
        // text come from this point; being static, they stay set for later tests.
        Constants.lat = "30.2900";
        Constants.lng = "120.1450";
        open(2, "");
        assertEquals(4, rows());
        // Picking the third district row leaves 2 of the 4 courses.
        pick("区域", 2);
        assertEquals(2, rows());
        pick("价格", 2);
        assertEquals("[民族舞形体课, 软笔书法基础班]", courses().toString());
        pick("距离", 1);
        assertEquals("[软笔书法基础班, 民族舞形体课]", courses().toString());
        assertEquals("585m", ((CourseInfo) list.getAdapter().getItem(list.getHeaderViewsCount())).distance);
        // The district tab is now looked up by the label it shows after the earlier pick, and row
        // 0 of its list is picked before sorting by popularity.
        pick("拱墅区", 0);
        pick("人气", 2);
        assertEquals("少儿国画精品班", courses().get(0));
    }

    @Test
    public void agenciesFilterByDistrictAndArtistsByKeyword() {
        FindAgencyAndCourseListActivity agencies = open(1, "美术");
        assertEquals("星光艺术培训中心", ((SearchAgencyInfo) list.getAdapter().getItem(list.getHeaderViewsCount())).agency_name);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent agency = shadowOf(agencies).getNextStartedActivity();
        assertEquals(AgencyActivity.class.getName(), agency.getComponent().getClassName());
        assertEquals("1", agency.getStringExtra("agency_id"));
        pick("区域", 2);
        // Filtering by the same district leaves no agency for this keyword.
        assertEquals(0, rows());

        // A second open() replaces menu and list, so later reads see the artist results.
        open(3, "钢琴");
        assertEquals(1, rows());
        assertEquals("陈琴", ((Artist) list.getAdapter().getItem(list.getHeaderViewsCount())).realname);
    }

    @Test
    public void coursesPageByTwentyUntilNoMore() {
        // Adds 21 copies of course 1 without its id, so each gets a new id; with the 4 seeded
        // courses there are 25 in all.
        for (int i = 0; i < 21; i++) {
            JSONObject course = (JSONObject) server.store().find("courses", "class_id", "1").clone();
            course.remove("class_id");
            server.store().insert("courses", "class_id", course);
        }
        open(2, "");
        assertEquals(20, rows());
        tapLoadMore(list);
        // 25 rows: the first page of 20 plus the last 5.
        assertEquals(25, rows());
        tapLoadMore(list);
        // A further tap loads nothing and only shows the no-more toast.
        assertEquals("已经没有更多信息了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFilterAfterPagingListsOnlyTheFilteredRows() {
        for (int i = 0; i < 21; i++) {
            JSONObject course = (JSONObject) server.store().find("courses", "class_id", "1").clone();
            course.remove("class_id");
            server.store().insert("courses", "class_id", course);
        }
        open(2, "");
        tapLoadMore(list);
        pick("区域", 2);
        // After two pages were loaded, the district filter must replace the rows, not add to them;
        // only the same two seeded courses stay, as in the first test.
        assertEquals("[软笔书法基础班, 民族舞形体课]", courses().toString());
    }
}
