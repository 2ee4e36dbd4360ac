/*
 * Builds up circle notices for user 1 by calling the app's request models directly while logged in
 * as other users. It then logs in as user 1 and follows the UI: the badge count on the circle tab,
 * the two lists on the notices screen, the read flags in the store, and opening the post from a
 * notice. Each loginAs decides who the following requests come from, so the order of logins and
 * settles decides which user sent what.
 */
package com.selrirex.iart.people;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.ArtCirclePointsActivity;
import com.selrirex.iart.artcircle.CircleAttentionFragment;
import com.selrirex.iart.artcircle.CircleMessageFragment;
import com.selrirex.iart.artcircle.view.ArtCircleDetailActivity;
import com.selrirex.iart.model.CircleCommitModel;
import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B comments on and praises A's post and C follows A; A's badge counts them, the notices list them, and a notice opens the post. */
public class CircleNoticesTest extends PeopleTestCase {

    /**
     * Ignores every callback; the test checks results through the store and the screens instead of
     * the responses.
     */
    private static final OnRequestListener QUIET = new OnRequestListener() {
        public void requestSuccess(BaseResponseBean bean) {
        }

        public void requestFailed(String error) {
        }

        public void requestFinish() {
        }
    };

    @Test
    public void noticesListCommentsPraisesAndFollowers() {
        Activity host = host();
        loginAs("3");
        // As user 3, comments on post 17 and sends the praise request, both before the login
        // switches to user 4 for the follow.
        new CircleCommitModel().sumbitCircleCommit(host, "17", "1", "构图很稳", "0", QUIET);
        new CommonModel().praise(host, "7", "17", QUIET);
        settle();
        loginAs("4");
        new CommonModel().attention(host, "1", QUIET);
        settle();

        loginAs("1");
        MainActivity main = openCircle();
        // User 1 should have three notices, the comment, the praise and the follow, so the badge
        // reads 3.
        assertEquals("3", text(main, R.id.txt_circle_notice_num));
        click(main, R.id.txt_circle_notice);
        ArtCirclePointsActivity points = next(ArtCirclePointsActivity.class);
        View messages = null, followers = null;
        // Both fragments use the same listview id, so they are told apart by fragment class. If
        // either fragment is missing, its view stays null and the row lookups below fail.
        for (Fragment f : points.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleMessageFragment) messages = f.getView().findViewById(R.id.listview);
            if (f instanceof CircleAttentionFragment) followers = f.getView().findViewById(R.id.listview);
        }
        assertTrue(row(followers, "陈老师") > 0);
        int comment = row(messages, "构图很稳");
        assertTrue(comment > 0);
        // The first text in the comment row is its author's nickname.
        assertEquals("张老师", rows(messages).get(comment).get(0));
        // Two rows name 张老师, the comment and the praise, both sent as user 3.
        assertEquals(2, rows(messages).stream().filter(r -> r.contains("张老师")).count());
        // Opening the notices must have marked every notice addressed to user 1 as read.
        assertTrue(server.store().all("circle_notices", "to_user_id", "1").stream().allMatch(n -> n.getIntValue("is_read") == 1));

        // Lets a second pass, as click() does, because the app ignores taps less than a second
        // apart; then the swipe view of a freshly built row at the comment's position is tapped.
        aSecondLater();
        ((android.widget.AbsListView) messages).getAdapter().getView(comment, null, (android.view.ViewGroup) messages)
                .findViewById(R.id.swipe).performClick();
        // The started post screen must carry post 17 in its circle_pic_info_id extra.
        ArtCircleDetailActivity post = next(ArtCircleDetailActivity.class);
        assertEquals("17", post.getIntent().getStringExtra("circle_pic_info_id"));
    }
}
