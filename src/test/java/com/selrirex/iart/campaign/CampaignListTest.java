/*
 * Drives the campaign tab of the main screen, which has a category strip and a view pager of
 * campaign lists. The tests check which titles each page lists, that tapping a row starts the
 * detail screen with its id, and that pulling up appends the next page. They also check that a
 * list comes back after the activity is recreated. The page and titles helpers reach each pager
 * page through its adapter's fragment and keep only the ActivityInfo items, so rows of other types
 * are not counted.
 */
package com.selrirex.iart.campaign;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.ui.activity.MainActivity;
import com.flyco.tablayout.SlidingTabLayout;

import android.support.v4.app.FragmentPagerAdapter;

import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.campaign.view.ActivityDetailWebView;
import com.selrirex.iart.campaign.view.ActivityListFragment;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The campaign tab lists "全部" and the server's categories, each with the city's campaigns (a row opens its page, pulling up loads the next page); an empty one shows the empty state ("暂无活动"). */
public class CampaignListTest extends ServerTestCase {

    @Test
    public void categoriesListTheirCampaignsAndAnEmptyOneSaysSo() {
        loginAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        tabs.getChildAt(MainActivity.TAB_CAMPAIGN).performClick();
        settle();
        View home = main.findViewById(R.id.main_content);
        SlidingTabLayout cates = (SlidingTabLayout) home.findViewById(R.id.activity_slide_tab);
        assertNotNull(findView(cates, TextView.class, "全部"));
        assertNotNull(findView(cates, TextView.class, "讲座"));
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_information);
        // Four pages are expected. Page 0 is 全部; below, page 2 is expected to hold the music
        // campaigns and page 3 to be empty.
        assertEquals(4, pager.getAdapter().getCount());
        List<String> all = titles(pager, 0);
        assertTrue(all.contains("少儿书画大赛") && all.contains("去年书画大赛精彩回顾"));
        // The 全部 page must not contain this title, even though the page is meant to list all
        // categories.
        assertFalse(all.contains("京剧名家讲座"));
        // Runs tasks due within 100 ms so the list rows exist before one is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = findView(page(pager, 0), TextView.class, "少儿书画大赛");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // Called just before the tap. The circle helpers in this document note that the app
        // ignores a tap within a second of the previous one.
        aSecondLater();
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDetailWebView.class.getName(), detail.getComponent().getClassName());
        // Tapping a campaign row opens the web detail screen for campaign 11.
        assertEquals(11, detail.getIntExtra("id", 0));
        pager.setCurrentItem(2);
        settle();
        List<String> shows = titles(pager, 2);
        assertTrue(shows.containsAll(Arrays.asList("春季钢琴独奏音乐会", "新年合唱音乐会", "暑期舞蹈夏令营")));
        assertFalse(shows.contains("少儿书画大赛"));
        pager.setCurrentItem(3);
        settle();
        // Page 3 has no campaigns in the fixture data, so it shows the empty-state text.
        assertNotNull(findView(page(pager, 3), TextView.class, "暂无活动"));
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        for (int i = 0; i < 25; i++) {
            JSONObject a = new JSONObject();
            a.put("type", 1);
            a.put("cate_id", "3");
            a.put("city_id", "822");
            a.put("title", "讲座" + i);
            // The day is i+1, zero-padded, so each row has a later post_time than the one before
            // it and 讲座24 is the newest.
            a.put("post_time", String.format("2027-02-%02d 10:00", i + 1));
            server.store().insert("campaigns", "activity_id", a);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_CAMPAIGN).performClick();
        settle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_information);
        pager.setCurrentItem(3);
        settle();
        // A page holds 20 rows, newest first. So 讲座24 comes first and 讲座5 last; the other five are
        // left for the next page.
        assertEquals(20, titles(pager, 3).size());
        assertEquals("讲座24", titles(pager, 3).get(0));
        ((ActivityListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3)).onLoadMore();
        settle();
        assertEquals(25, titles(pager, 3).size());
        // After the second page all 25 rows are listed, and the oldest, 讲座0, is at index 24.
        assertEquals("讲座0", titles(pager, 3).get(24));
    }

    @Test
    public void aScreenRebuiltByTheSystemListsTheCampaignsAgain() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((RadioGroup) screen.get().findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_CAMPAIGN).performClick();
        settle();
        // Destroys and rebuilds the activity as the system would. The rebuilt screen must load and
        // list the campaigns again without the tab being tapped a second time.
        screen.recreate();
        settle();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(findView(screen.get().getWindow().getDecorView(), TextView.class, "少儿书画大赛"));
    }

    static View page(ViewPager pager, int index) {
        // Returns the root view of the fragment the adapter gives for that index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Titles of the campaigns a category page lists. */
    static List<String> titles(ViewPager pager, int index) {
        // With a null text, findView stands for the first ListView under the page.
        ListView list = findView(page(pager, index), ListView.class, null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Keeps only ActivityInfo items, so rows of other types are left out of the titles.
            if (item instanceof ActivityInfo) out.add(((ActivityInfo) item).title);
        }
        return out;
    }
}
