/*
 * Opens the city picker from the home tab's city label and checks that it shows the current city
 * and three choices. It then picks the second city and expects the picker to finish. The home tab
 * must then reload with that city's data: one agency, two banners and one course. The picker is
 * built from the intent main started, and the settle() after the choice lets the reload finish
 * before main's views are read.
 */
package com.selrirex.iart.home;

import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.home.model.HomeAgenceInfo;
import com.selrirex.iart.home.view.HomeCitySelectActivity;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing another city on the city screen reloads the home tab with that city's data. */
public class CitySelectTest extends ServerTestCase {

    @Test
    public void choosingBeijingReloadsTheHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        TextView city = (TextView) main.findViewById(R.id.cb_city);
        city.performClick();
        HomeCitySelectActivity select = Robolectric.buildActivity(HomeCitySelectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("杭州市", ((TextView) select.findViewById(R.id.tv_cur_city)).getText().toString());
        GridView cities = (GridView) select.findViewById(R.id.gv_city_list);
        assertEquals(3, cities.getAdapter().getCount());
        // Position 1 is the second city. The picker finishes on the click itself, before any
        // server work is settled.
        cities.performItemClick(null, 1, 0);
        assertTrue(select.isFinishing());
        settle();

        assertEquals("北京市", city.getText().toString());
        GridView agencies = (GridView) main.findViewById(R.id.gv_agence);
        assertEquals(1, agencies.getAdapter().getCount());
        assertEquals("京韵琴行", ((HomeAgenceInfo) agencies.getAdapter().getItem(0)).agency_name);
        assertEquals(2, findView(main.findViewById(R.id.sib_the_most_comlex_usage), ViewPager.class, null).getAdapter().getCount());
        ListView courses = (ListView) main.findViewById(R.id.listview);
        // Header and footer views are subtracted from the adapter count, leaving only the data
        // rows.
        assertEquals(1, courses.getAdapter().getCount() - courses.getHeaderViewsCount() - courses.getFooterViewsCount());
    }
}
