/*
 * Drives the find tab's fifth page through the main activity. One test checks that a school row
 * shows its introduction and opens a school screen with one album item and a detail link. The
 * other checks that a tag in the page's grid opens a list of that tag's schools. Both tests share
 * schoolsPage to reach the loaded list, then build each next activity from the intent the previous
 * one started.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.FindPageAdapter;
import com.selrirex.iart.find.view.SchoolActivity;
import com.selrirex.iart.find.view.SchoolListActivity;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A school's page with its album; the schools of one tag. */
public class SchoolTest extends ServerTestCase {

    /**
     * The same index 4 goes to setCurrentItem and getPageList, so the list returned belongs to the
     * page just shown. settle() must run before reading it, or the server data may not have filled
     * it yet.
     */
    private ListView schoolsPage(MainActivity main) {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_FIND).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.find_information);
        pager.setCurrentItem(4);
        settle();
        return ((FindPageAdapter) pager.getAdapter()).getPageList().get(4).getxListView();
    }

    @Test
    public void opensASchoolWithItsAlbum() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView schools = schoolsPage(main);
        // Position getHeaderViewsCount() is the first data row, past any header views the list
        // carries.
        View row = schools.getAdapter().getView(schools.getHeaderViewsCount(), null, schools);
        assertEquals("简介：以造型艺术见长的美术院校，设绘画、书法等专业。", ((TextView) row.findViewById(R.id.find_institutions_item_introduce)).getText().toString());
        // The view is null and the id 0, because only the position drives the item click here.
        schools.performItemClick(null, schools.getHeaderViewsCount(), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolActivity.class.getName(), intent.getComponent().getClassName());
        SchoolActivity school = Robolectric.buildActivity(SchoolActivity.class, intent).setup().get();
        settle();
        assertEquals("西湖美术学院", ((TextView) school.findViewById(R.id.school_header_name)).getText().toString());
        assertEquals(1, ((RecyclerView) school.findViewById(R.id.agency_recycle_view)).getAdapter().getItemCount());
        school.findViewById(R.id.school_detail_more).performClick();
        // The expected link is built from the fake server's base URL, so it follows whatever
        // address that server runs at.
        assertEquals(server.baseUrl() + "pages/school-1", shadowOf(school).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void listsTheSchoolsOfATag() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tag grid is part of the schools page's own view tree, so it is looked up on the list
        // rather than on the activity.
        GridView tags = (GridView) schoolsPage(main).findViewById(R.id.school_gridview);
        tags.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolListActivity.class.getName(), intent.getComponent().getClassName());
        SchoolListActivity list = Robolectric.buildActivity(SchoolListActivity.class, intent).setup().get();
        settle();
        ListView schools = (ListView) list.findViewById(R.id.listview);
        assertEquals(2, FindTabsTest.rows(schools));
        // Header count plus one is the second of the two school rows, and the assertion expects
        // school id "3" for it.
        schools.performItemClick(null, schools.getHeaderViewsCount() + 1, 0);
        assertEquals("3", shadowOf(list).getNextStartedActivity().getStringExtra("school_id"));
    }
}
