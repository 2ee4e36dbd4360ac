/*
 * Checks the home banner carousel. Its ten pages, tapped in order, each start a different screen,
 * and the extras their targets read are spot-checked. Signed in as user 1, the web banner's url
 * must end with a uid that DesUtil.decodeValue turns back into "1". The last banner, which sends a
 * guest to login, must open a course for a signed-in user. Every tap is preceded by aSecondLater()
 * because taps closer than a second apart are ignored.
 */
package com.selrirex.iart.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.campaign.view.ActivityDetailWebView;
import com.selrirex.iart.campaign.view.ActivityTidbitsWebView;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.CourseActivity;
import com.selrirex.iart.find.view.PeoplePageActivity;
import com.selrirex.iart.find.view.SchoolActivity;
import com.selrirex.iart.find.view.TeacherActivity_715;
import com.selrirex.iart.iarttea.view.IartTeaDetailActivity;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.ui.activity.WebViewActivity;
import com.selrirex.iart.utils.DesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each kind of home banner opens its target; the one that needs login opens login. */
public class BannerTest extends ServerTestCase {

    @Test
    public void eachBannerOpensItsTarget() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The carousel's ViewPager is found by type inside the banner widget.
        ViewPager pager = findView(main.findViewById(R.id.sib_the_most_comlex_usage), ViewPager.class, null);
        // Array order is banner order, so position i must open targets[i]. The last entry is the
        // login screen because no one is signed in here.
        Class<?>[] targets = {WebViewActivity.class, AgencyActivity.class, CourseActivity.class, ActivityDetailWebView.class,
                IartTeaDetailActivity.class, PeoplePageActivity.class, TeacherActivity_715.class, SchoolActivity.class,
                ActivityTidbitsWebView.class, LoginActivity.class};
        // Checking the count first makes the loop cover every banner and no extra one.
        assertEquals(targets.length, pager.getAdapter().getCount());
        Intent[] opened = new Intent[targets.length];
        for (int i = 0; i < targets.length; i++) {
            // instantiateItem returns the page view for position i, which is clicked directly, so
            // the pager never has to be scrolled to it.
            aSecondLater();
            ((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
            opened[i] = shadowOf(main).getNextStartedActivity();
            assertEquals(targets[i].getName(), opened[i].getComponent().getClassName());
        }
        // Only some extras are checked: the web url, the agency and course ids as strings, the
        // campaign id as an int, and type 2 for the ninth banner.
        assertTrue(opened[0].getStringExtra("url").endsWith("/pages/start?from=home"));
        assertEquals("1", opened[1].getStringExtra("agency_id"));
        assertEquals("1", opened[2].getStringExtra("class_id"));
        assertEquals(1, opened[3].getIntExtra("id", 0));
        assertEquals(2, opened[8].getIntExtra("type", 0));
    }

    @Test
    public void webBannerCarriesTheSignedInUser() {
        loginAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ViewPager pager = findView(main.findViewById(R.id.sib_the_most_comlex_usage), ViewPager.class, null);
        aSecondLater();
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("url");
        // The uid is everything after "&uid=" (5 characters skipped), so the assertion needs uid
        // to be the url's last parameter.
        assertEquals("1", DesUtil.decodeValue(url.substring(url.indexOf("&uid=") + 5)));
    }

    @Test
    public void aBannerThatNeedsLoginOpensForASignedInUser() {
        loginAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ViewPager pager = findView(main.findViewById(R.id.sib_the_most_comlex_usage), ViewPager.class, null);
        // Position 9 is the banner that opened login for a guest in the first test.
        aSecondLater();
        ((View) pager.getAdapter().instantiateItem(pager, 9)).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("class_id"));
    }
}
