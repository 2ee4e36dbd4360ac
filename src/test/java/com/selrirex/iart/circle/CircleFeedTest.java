/*
 * Opens the circle feed and checks paging: 20 newest posts first, the 3 left on the second page,
 * and the first row's texts. Tapping a post starts its detail with the post id. The feed
 * fragment's pull handlers are called directly.
 */
package com.selrirex.iart.circle;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.CircleInfo;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feed shows the newest posts 20 a page, with author, text, topics and counts; a post opens its detail. */
public class CircleFeedTest extends CircleTestCase {

    @Test
    public void feedPagesByTwentyNewestFirst() {
        loginAs("2");
        XListView list = openFeed();
        List<CircleInfo> posts = posts(list);
        assertEquals(20, posts.size());
        // Post 23 is the newest. The texts are author, body, topic and the two counts, each 2.
        assertEquals("23", posts.get(0).getDynamic_id());
        assertTrue(texts(postRow(list, 0)).containsAll(java.util.Arrays.asList("小明同学", "周末在画室练习的静物素描，请老师们指点。", "素描", "2", "2")));

        ((XListView.IXListViewListener) findFragment(com.selrirex.iart.artcircle.view.FragmentArtCircle.class)).onLoadMore();
        settle();
        posts = posts(list);
        // The second page adds the remaining 3, ending with post 1, the oldest.
        assertEquals(23, posts.size());
        assertEquals("1", posts.get(22).getDynamic_id());

        postRow(list, 0).findViewById(R.id.rl_circle).performClick();
        assertEquals("23", shadowOf(main).getNextStartedActivity().getStringExtra("circle_pic_info_id"));
    }

    @Test
    public void pullUpAfterPullDownLoadsPageTwoAgain() {
        XListView list = openFeed();
        XListView.IXListViewListener feed = findFragment(com.selrirex.iart.artcircle.view.FragmentArtCircle.class);
        feed.onLoadMore();
        settle();
        feed.onRefresh();
        settle();
        feed.onLoadMore();
        settle();
        assertEquals(23, posts(list).size());
    }
}
