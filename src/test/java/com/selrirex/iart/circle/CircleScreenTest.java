/*
 * Checks the circle filter screen. Its topic tab lists a category name with its topics in each
 * row, and opening the 钢琴 topic shows only that topic's posts. Its second pager page lists the
 * famous teachers by tag.
 */
package com.selrirex.iart.circle;

import android.widget.ListView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.ArtCircleScreenActivity;
import com.selrirex.iart.artcircle.FamousTeacherScreenListFragment;
import com.selrirex.iart.artcircle.view.ArtCircleTagListActivity;
import com.selrirex.iart.model.info.CircleInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The circle filter lists the topics by category (a topic opens its posts) and the famous teachers by tag. */
public class CircleScreenTest extends CircleTestCase {

    @Test
    public void topicTabFiltersThePosts() {
        openCircle();
        main.findViewById(R.id.txt_circle_screen).performClick();
        ArtCircleScreenActivity screen = next(ArtCircleScreenActivity.class);
        ListView tags = (ListView) screen.findViewById(R.id.taglist);
        List<List<String>> rows = rows(tags);
        assertTrue(rows.get(0).containsAll(Arrays.asList("美术", "素描")));
        // Row 0 is 美术 with 素描 among its topics, and row 3 is 音乐 with 钢琴.
        assertTrue(rows.get(3).containsAll(Arrays.asList("音乐", "钢琴")));

        // Tapping the topic in row 3 opens the tag list, which must hold only the two posts whose
        // first tag is 钢琴.
        row(tags, 3).findViewById(R.id.title_tag).performClick();
        ArtCircleTagListActivity topic = next(screen, ArtCircleTagListActivity.class);
        List<CircleInfo> posts = posts((ListView) topic.findViewById(R.id.art_circle_list_view));
        assertEquals(2, posts.size());
        for (CircleInfo post : posts) assertEquals("钢琴", post.getTag_arr().get(0).getTag_name());

        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.vp_information)).setCurrentItem(1);
        settle();
        ListView teachers = null;
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof FamousTeacherScreenListFragment) teachers = (ListView) f.getView().findViewById(R.id.listview);
        assertTrue(rows(teachers).containsAll(Arrays.asList(Arrays.asList("美术名师"), Arrays.asList("音乐名师"))));
    }
}
