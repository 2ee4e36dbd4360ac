/*
 * Opens the 国画 topic from the fourth row of the circle square and checks its post list: every post
 * carries the 国画 tag and the ids run newest first. The paging tests first clone post 22 twenty
 * times so the topic spans two pages. They then check that load more appends the rest, and that a
 * load started during a refresh adds no post twice.
 */
package com.selrirex.iart.circle;

import android.widget.ListView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.view.ArtCircleTagListActivity;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.TagInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A topic opened from the square lists only its own posts, newest first. */
public class TopicPostsTest extends CircleTestCase {

    @Test
    public void topicShowsOnlyItsPosts() {
        ListView square = (ListView) openCircle().findViewById(R.id.listview);
        // Row 3's more link opens the topic shown on that row; its seeded posts are 22, 20, 16,
        // 12, 8 and 4.
        row(square, 3).findViewById(R.id.txt_circle_tag_more).performClick();
        ArtCircleTagListActivity topic = next(ArtCircleTagListActivity.class);

        List<String> ids = new ArrayList<>();
        for (CircleInfo post : posts((ListView) topic.findViewById(R.id.art_circle_list_view))) {
            ids.add(post.getDynamic_id());
            List<String> tags = new ArrayList<>();
            for (TagInfo t : post.getTag_arr()) tags.add(t.getTag_name());
            assertTrue(tags.contains("国画"));
        }
        assertEquals(Arrays.asList("22", "20", "16", "12", "8", "4"), ids);
        assertTrue(texts(topic.getWindow().getDecorView()).contains("国画"));
    }

    /** Twenty more copies of post 22 give its topic a second page; opens the topic from the square. */
    private ArtCircleTagListActivity openTopicWithTwoPages() {
        // Each clone drops dynamic_id so the insert adds it as a new post; with the six seeded
        // posts the topic then holds 26.
        for (int i = 0; i < 20; i++) {
            com.alibaba.fastjson.JSONObject post = (com.alibaba.fastjson.JSONObject) server.store().find("dynamics", "dynamic_id", "22").clone();
            post.remove("dynamic_id");
            server.store().insert("dynamics", "dynamic_id", post);
        }
        ListView square = (ListView) openCircle().findViewById(R.id.listview);
        row(square, 3).findViewById(R.id.txt_circle_tag_more).performClick();
        return next(ArtCircleTagListActivity.class);
    }

    @Test
    public void firstPullUpLoadsPageTwo() {
        ArtCircleTagListActivity topic = openTopicWithTwoPages();
        topic.onLoadMore();
        settle();
        List<CircleInfo> posts = posts((ListView) topic.findViewById(R.id.art_circle_list_view));
        // Page one holds 20 and page two the other 6, so post 4, the oldest, ends the list of 26.
        assertEquals(26, posts.size());
        assertEquals("4", posts.get(25).getDynamic_id());
    }

    @Test
    public void pullUpDuringARefreshAddsNoPostTwice() {
        ArtCircleTagListActivity topic = openTopicWithTwoPages();
        // Refresh and load more are both pending when settle runs; the list must end as one page
        // of 20 distinct ids.
        topic.onRefresh();
        topic.onLoadMore();
        settle();
        List<String> ids = new ArrayList<>();
        for (CircleInfo post : posts((ListView) topic.findViewById(R.id.art_circle_list_view))) ids.add(post.getDynamic_id());
        assertEquals(20, ids.size());
        assertEquals(20, new java.util.HashSet<>(ids).size());
    }
}
