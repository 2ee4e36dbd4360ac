/*
 * Checks the circle square of the art-circle tab. One row holds the featured topics, and then each
 * topic has a section of its latest picture posts. Tapping a picture starts the post's detail, and
 * 更多 starts the topic's full list.
 */
package com.selrirex.iart.circle;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.view.ArtCircleDetailActivity;
import com.selrirex.iart.artcircle.view.ArtCircleTagListActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle square shows the featured topics and the topic sections with their latest picture posts. */
public class CircleSquareTest extends CircleTestCase {

    @Test
    public void squareShowsTopicsWithTheirPosts() {
        loginAs("1");
        ListView list = (ListView) openCircle().findViewById(R.id.listview);
        List<List<String>> rows = rows(list);
        // Row 1 holds the featured topics with the 推荐话题 label. Rows 2 and 3 are the 素描 and 国画
        // sections, each with only its title and 更多.
        assertTrue(rows.get(1).containsAll(Arrays.asList("#素描", "#钢琴", "#作品展示", "推荐话题")));
        assertEquals(Arrays.asList("#  素描", "更多"), rows.get(2));
        assertEquals(Arrays.asList("#  国画", "更多"), rows.get(3));

        View section = row(list, 2);
        GridView posts = (GridView) section.findViewById(R.id.gv_circle_tag_list);
        // The 素描 section's grid shows 2 posts, and its first item opens post 23.
        assertEquals(2, posts.getAdapter().getCount());
        posts.performItemClick(null, 0, 0);
        assertEquals("23", shadowOf(main).getNextStartedActivity().getStringExtra("circle_pic_info_id"));

        section.findViewById(R.id.txt_circle_tag_more).performClick();
        assertEquals(ArtCircleTagListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
