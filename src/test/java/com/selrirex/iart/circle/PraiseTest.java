/*
 * User 4 praises post 23 from the feed and the second post from its detail, checking the count,
 * the selected state, the refusal of a second praise and the praises stored for post 23. The
 * second test praises as user 4, then logs in as user 1 and posts login_success. It expects the
 * main screen's circle notice badge to read 1, and the screen it starts to receive other_num 1.
 */
package com.selrirex.iart.circle;

import android.widget.GridView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.view.ArtCircleDetailActivity;
import com.selrirex.iart.common.xlistview.XListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Praising a post from the feed and from its detail, once per user; the author's circle badge counts it. */
public class PraiseTest extends CircleTestCase {

    /**
     * The praise count TextView of feed row i, which is also the view that takes the praise tap.
     */
    private static TextView praiseOf(XListView feed, int i) {
        return (TextView) postRow(feed, i).findViewById(R.id.art_circle_header_praise_num);
    }

    @Test
    public void praiseFromFeedAndDetail() {
        loginAs("4");
        XListView feed = openFeed();
        praiseOf(feed, 0).performClick();
        settle();
        // The count goes from 2 to 3, and three praise rows with type_id 23 are then stored.
        assertEquals("3", praiseOf(feed, 0).getText().toString());
        assertTrue(praiseOf(feed, 0).isSelected());
        // A second tap adds nothing: a toast refuses it and the stored count stays at 3.
        praiseOf(feed, 0).performClick();
        assertEquals("你已点过赞了", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.store().all("praises", "type_id", "23").size());

        ArtCircleDetailActivity detail = openPost(feed, 1);
        TextView praise = (TextView) detail.findViewById(R.id.art_circle_header_praise_num);
        assertEquals("1", praise.getText().toString());
        praise.performClick();
        settle();
        assertEquals("2", praise.getText().toString());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("2个人赞过"));
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_attention)).getAdapter().getCount());
        // The feed row shows the praise made in the detail without any refresh of the feed.
        assertEquals("2", praiseOf(feed, 1).getText().toString());
    }

    @Test
    public void authorsBadgeCountsThePraise() {
        loginAs("4");
        XListView feed = openFeed();
        praiseOf(feed, 0).performClick();
        settle();

        // Switching users alone is not enough; posting login_success makes the main screen reload
        // the notice count for user 1.
        loginAs("1");
        EventBus.getDefault().post("login_success");
        settle();
        TextView badge = (TextView) main.findViewById(R.id.txt_circle_notice_num);
        assertEquals("1", badge.getText().toString());
        tap(main.findViewById(R.id.txt_circle_notice));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("other_num", 0));
    }
}
