package com.selrirex.iart.campaign;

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

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

/** E1: the campaign tab lists "全部" and the server's categories, each with the city's campaigns; an empty one shows the empty state (ProgressActivityUtils.showEmptry(msg, msg2) always says "暂无记录"). */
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
        assertEquals(4, pager.getAdapter().getCount());
        List<String> all = titles(pager, 0);
        assertTrue(all.contains("少儿书画大赛") && all.contains("去年书画大赛精彩回顾"));
        assertFalse(all.contains("京剧名家讲座"));
        pager.setCurrentItem(2);
        settle();
        List<String> shows = titles(pager, 2);
        assertTrue(shows.containsAll(Arrays.asList("春季钢琴独奏音乐会", "新年合唱音乐会", "暑期舞蹈夏令营")));
        assertFalse(shows.contains("少儿书画大赛"));
        pager.setCurrentItem(3);
        settle();
        assertNotNull(findView(page(pager, 3), TextView.class, "暂无记录"));
    }

    static View page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Titles of the campaigns a category page lists. */
    static List<String> titles(ViewPager pager, int index) {
        ListView list = findView(page(pager, index), ListView.class, null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ActivityInfo) out.add(((ActivityInfo) item).title);
        }
        return out;
    }
}
