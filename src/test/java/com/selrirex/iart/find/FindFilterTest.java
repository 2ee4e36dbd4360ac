/*
 * One Robolectric test for the find tab's agency page, page 1 of the pager. Its right button opens
 * AgencyCatemajorListActivity. One category tap and one major tap close that chooser, and the main
 * screen's agency page then lists only the matching agency.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.find.view.AgencyCatemajorListActivity;
import com.selrirex.iart.find.view.FindPageAdapter;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a major in the agency page's major chooser reloads the page with that major's agencies. */
public class FindFilterTest extends ServerTestCase {

    @Test
    public void pickingAMajorReloadsTheAgencyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_FIND).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.find_information);
        pager.setCurrentItem(1);
        settle();
        // With page 1 showing, the title bar's right button opens the major chooser.
        main.findViewById(R.id.right_txt).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AgencyCatemajorListActivity.class.getName(), intent.getComponent().getClassName());
        AgencyCatemajorListActivity chooser = Robolectric.buildActivity(AgencyCatemajorListActivity.class, intent).setup().get();
        settle();
        ListView cates = (ListView) chooser.findViewById(R.id.main_major_listview);
        ListView majors = (ListView) chooser.findViewById(R.id.minor_major_listview);
        cates.performItemClick(null, 1, 1);
        majors.performItemClick(null, 0, 0);
        // One tap on a major is enough to close the chooser; no confirm button is needed.
        assertTrue(chooser.isFinishing());
        // settle() after the chooser closes runs the reload the choice triggered on the agency
        // page.
        settle();
        ListView agencies = ((FindPageAdapter) pager.getAdapter()).getPageList().get(1).getxListView();
        assertEquals(1, FindTabsTest.rows(agencies));
        // The only row sits just after the headers, so it is read at index getHeaderViewsCount().
        assertEquals("京韵琴行", ((AgencyBean) agencies.getAdapter().getItem(agencies.getHeaderViewsCount())).agency_name);
    }
}
