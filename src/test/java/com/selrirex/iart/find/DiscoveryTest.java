/*
 * One Robolectric test for the discovery tab. It counts the category list and the hot majors grid
 * shown for the first category entry. Tapping a hot major opens the agency-and-course list with
 * that major's name as "key". Picking the next two category entries then changes the right-hand
 * list and what its first row opens.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.FindAgencyAndCourseListActivity;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The discovery tab lists the server's recommended majors, nearby agencies and major categories. */
public class DiscoveryTest extends ServerTestCase {

    @Test
    public void browsesMajorsAndNearbyAgencies() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_DISCOVERY).performClick();
        settle();
        ListView cates = (ListView) main.findViewById(R.id.main_major_listview);
        ListView right = (ListView) main.findViewById(R.id.minor_major_listview);
        // The category list shows two entries besides the rows of the major_cates table.
        assertEquals(2 + server.store().table("major_cates").size(), cates.getAdapter().getCount());
        View hot = right.getAdapter().getView(0, null, right);
        GridView majors = (GridView) hot.findViewById(R.id.minor_major_gv);
        assertEquals(3, majors.getAdapter().getCount());
        // The tab click was just made, so the major tap waits out the double-tap guard.
        CourseDetailTest.pause();
        majors.getAdapter().getView(0, null, majors).findViewById(R.id.find_cate_major_name).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(FindAgencyAndCourseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("素描", list.getStringExtra("key"));

        // Category entry 1 fills the right list with one row, and that row opens an agency page.
        cates.performItemClick(null, 1, 1);
        assertEquals(1, right.getAdapter().getCount());
        right.performItemClick(null, 0, 0);
        Intent agency = shadowOf(main).getNextStartedActivity();
        assertEquals(AgencyActivity.class.getName(), agency.getComponent().getClassName());

        cates.performItemClick(null, 2, 2);
        assertEquals(2, right.getAdapter().getCount());
        right.performItemClick(null, 0, 0);
        // Under category entry 2 the first row starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
