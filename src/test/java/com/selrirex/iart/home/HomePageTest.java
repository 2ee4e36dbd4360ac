/*
 * Checks the home tab of a fresh main activity for the default city: the counts of banners,
 * campaigns, agencies, courses and majors, and that each entry opens its screen. It also checks
 * that two more links and the last major switch tabs inside main instead of starting a screen.
 * open, click and item share one path: wait past the tap guard, tap, and return the class name of
 * the next started activity. main is a field so these helpers and visible can reach the activity
 * each test builds. A second test signs in and checks the unread badge and that the user button
 * then opens the user centre.
 */
package com.selrirex.iart.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.campaign.view.ActivityDetailWebView;
import com.selrirex.iart.campaign.view.ActivityHomeFragment;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.CourseActivity;
import com.selrirex.iart.find.view.FindAgencyAndCourseListActivity;
import com.selrirex.iart.fragment.DiscoveryFragment;
import com.selrirex.iart.fragment.FragmentFind;
import com.selrirex.iart.home.view.HomeCitySelectActivity;
import com.selrirex.iart.iarttea.view.IartTeaActivity;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryActivity;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.ui.activity.SearcheActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab shows the default city's banners, campaigns, agencies, courses and majors; each entry opens its screen. */
public class HomePageTest extends ServerTestCase {
    /**
     * Assigned at the start of each test, and the helpers read it, so they must not run before
     * that.
     */
    private MainActivity main;

    /** Taps through the app's fast-click guard (one tap a second) and names the screen it opened. */
    private String open(Runnable tap) {
        aSecondLater();
        tap.run();
        // getNextStartedActivity returns null when nothing was started, so a dropped tap fails
        // here with an exception rather than an assertion.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private String click(final View v) {
        return open(new Runnable() {
            public void run() {
                v.performClick();
            }
        });
    }

    /**
     * The list is measured at 1080 wide and at most 4000 tall, then laid out, before the item
     * click is performed.
     */
    private String item(final AdapterView<?> list, final int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return open(new Runnable() {
            public void run() {
                list.performItemClick(null, position, 0);
            }
        });
    }

    @Test
    public void showsTheCityAndOpensEachEntry() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View banner = main.findViewById(R.id.sib_the_most_comlex_usage);
        assertEquals(10, findView(banner, ViewPager.class, null).getAdapter().getCount());
        ListView campaigns = (ListView) main.findViewById(R.id.lv_essence);
        assertEquals(3, campaigns.getAdapter().getCount());
        GridView agencies = (GridView) main.findViewById(R.id.gv_agence);
        assertEquals(1, agencies.getAdapter().getCount());
        ListView courses = (ListView) main.findViewById(R.id.listview);
        // The header count is taken once and used twice: subtracted to count data rows, and as the
        // position of the first course.
        int headers = courses.getHeaderViewsCount();
        assertEquals(4, courses.getAdapter().getCount() - headers - courses.getFooterViewsCount());
        // The majors grid is the first child of the content pager.
        GridView majors = (GridView) ((ViewPager) main.findViewById(R.id.view_pager_content)).getChildAt(0);
        assertEquals(6, majors.getAdapter().getCount());

        assertEquals(ActivityDetailWebView.class.getName(), item(campaigns, 0));
        assertEquals(AgencyActivity.class.getName(), item(agencies, 0));
        assertEquals(CourseActivity.class.getName(), item(courses, headers));
        assertEquals(FindAgencyAndCourseListActivity.class.getName(), item(majors, 0));
        assertEquals(IartTeaActivity.class.getName(), click(main.findViewById(R.id.home_fragment_xwc_text)));
        assertEquals(TodayInHistoryActivity.class.getName(), click(main.findViewById(R.id.home_fragment_today_tv)));
        assertEquals(SearcheActivity.class.getName(), click(main.findViewById(R.id.edit_search)));
        assertEquals(HomeCitySelectActivity.class.getName(), click(main.findViewById(R.id.cb_city)));
        // With no one signed in, the user-centre button opens login.
        assertEquals(LoginActivity.class.getName(), click(main.findViewById(R.id.rl_user_center)));

        // These taps start no activity, so they skip open() and are checked through the tab
        // fragment that becomes visible.
        aSecondLater();
        main.findViewById(R.id.txt_home_essence_more).performClick();
        assertTrue(visible(ActivityHomeFragment.class));
        aSecondLater();
        main.findViewById(R.id.txt_home_new_more).performClick();
        assertTrue(visible(FragmentFind.class));
        aSecondLater();
        // Position 5 is the last of the six majors. Unlike position 0, it switches to the
        // discovery tab instead of starting a list screen.
        majors.performItemClick(null, 5, 0);
        assertTrue(visible(DiscoveryFragment.class));
        settle();
    }

    /**
     * Returns the visibility of the first fragment of the given class in main's fragment manager,
     * or false when none is added.
     */
    private boolean visible(Class<?> tab) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.isVisible();
        return false;
    }

    @Test
    public void signedInUserSeesTheUnreadBadgeAndOpensTheUserCentre() {
        loginAs("1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The unread badge is checked only for signed-in user 1.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_is_not).getVisibility());
        assertEquals(UserCenterActivity.class.getName(), click(main.findViewById(R.id.rl_user_center)));
    }
}
