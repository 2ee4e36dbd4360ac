/*
 * Logs in as user 1 and deletes two posts: the feed's first row, post 23, through its delete icon,
 * and then the first remaining post by user 1 through its detail screen. Each deletion is
 * confirmed, then checked by its toast, by the post leaving the feed and by the server store no
 * longer holding it. The feed deletion must also leave no comments stored for post 23.
 */
package com.selrirex.iart.circle;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.view.ArtCircleDetailActivity;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.CircleInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Deleting one's own post from the feed and from its detail; others' posts offer no delete. */
public class DeletePostTest extends CircleTestCase {

    /**
     * Scans the feed's current posts by dynamic_id and returns false when none match.
     */
    private static boolean shows(XListView feed, String id) {
        for (CircleInfo p : posts(feed)) if (p.getDynamic_id().equals(id)) return true;
        return false;
    }

    @Test
    public void deleteOwnPostFromFeedAndDetail() {
        loginAs("1");
        XListView feed = openFeed();
        // Only the first row, post 23, shows a delete icon here; the second row's icon is GONE.
        assertEquals(android.view.View.GONE, postRow(feed, 1).findViewById(R.id.art_circle_header_pic_del).getVisibility());
        postRow(feed, 0).findViewById(R.id.art_circle_header_pic_del).performClick();
        confirm();
        // The two success toasts differ in text: the feed says 刪除成功 and the detail says 删除成功！.
        assertEquals("刪除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(feed, "23"));
        assertNull(server.store().find("dynamics", "dynamic_id", "23"));
        assertTrue(server.store().all("dynamic_comments", "dynamic_id", "23").isEmpty());

        // Finds the index of the first remaining post whose user_id is 1.
        int mine = 0;
        while (!"1".equals(posts(feed).get(mine).getUser_id())) mine++;
        String id = posts(feed).get(mine).getDynamic_id();
        ArtCircleDetailActivity detail = openPost(feed, mine);
        detail.findViewById(R.id.art_circle_header_pic_del).performClick();
        confirm();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(feed, id));
        assertNull(server.store().find("dynamics", "dynamic_id", id));
    }
}
