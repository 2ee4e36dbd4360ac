/*
 * Drives the post detail and comment thread screens against the test server. A user comments on a
 * post, opens that comment's thread, replies, then deletes the reply, and each step is checked
 * both on screen and in the server's dynamic_comments table. write fills the newest dialog, so it
 * must follow a tap that opens one. The other tests seed extra replies to check paging, and check
 * that a thread opened while logged out accepts a reply once login_success is posted.
 */
package com.selrirex.iart.circle;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.view.ArtCircleDetailActivity;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.CommentReplyInfo;
import com.selrirex.iart.ui.activity.CircleEvaDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Comment on a post, reply in the comment's thread and delete the reply; the counts follow; a long thread pages. */
public class CommentThreadTest extends CircleTestCase {

    /**
     * Relies on the comment dialog being the latest one shown: the text goes into et_evaluate,
     * custon_send submits it, and settle runs before any caller reads the result.
     */
    private static void write(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_evaluate)).setText(text);
        dialog.findViewById(R.id.custon_send).performClick();
        settle();
    }

    @Test
    public void commentReplyAndDeleteTheReply() {
        loginAs("4");
        ArtCircleDetailActivity detail = openPost(openFeed(), 0);
        tap(detail.findViewById(R.id.txt_pl));
        write("构图很稳，继续加油");
        ListView comments = pageList(detail);
        List<CommentInfo> list = itemsOf(comments, CommentInfo.class);
        assertEquals("构图很稳，继续加油", list.get(0).getContent());
        // One new comment makes the header count 3, so the post held two before.
        assertEquals("3", ((TextView) detail.findViewById(R.id.art_circle_header_comment_num)).getText().toString());

        // Header rows come first in the ListView, so the first comment sits at position
        // getHeaderViewsCount().
        tapItem(comments, comments.getHeaderViewsCount());
        CircleEvaDetailActivity thread = next(detail, CircleEvaDetailActivity.class);
        assertTrue(texts(thread.getWindow().getDecorView()).contains("构图很稳，继续加油"));
        tap(thread.findViewById(R.id.txt_pl));
        write("谢谢鼓励");
        ListView replies = pageList(thread);
        assertEquals("谢谢鼓励", itemsOf(replies, CommentReplyInfo.class).get(0).content);
        assertTrue(texts(thread.getWindow().getDecorView()).contains("(1条)"));
        // A reply is stored in dynamic_comments with root_id set to the parent comment's id, so
        // one reply gives exactly one such row.
        assertEquals(1, server.store().all("dynamic_comments", "root_id", list.get(0).getComment_id()).size());

        // Deleting asks for confirmation, so confirm() must follow the click; afterwards the list,
        // the (0条) label and the stored rows must all be empty.
        row(replies, replies.getHeaderViewsCount()).findViewById(R.id.txt_user_del).performClick();
        confirm();
        assertTrue(itemsOf(replies, CommentReplyInfo.class).isEmpty());
        assertTrue(texts(thread.getWindow().getDecorView()).contains("(0条)"));
        assertTrue(server.store().all("dynamic_comments", "root_id", list.get(0).getComment_id()).isEmpty());
    }

    @Test
    public void repliesPastTheFirstPageLoad() {
        // Each clone of comment 2 drops comment_id before the insert keyed on that column, so it
        // goes in as a new reply; with the one existing reply, comment 1 then has 22.
        for (int i = 0; i < 21; i++) {
            JSONObject reply = (JSONObject) server.store().find("dynamic_comments", "comment_id", "2").clone();
            reply.remove("comment_id");
            server.store().insert("dynamic_comments", "comment_id", reply);
        }
        CircleEvaDetailActivity thread = Robolectric.buildActivity(CircleEvaDetailActivity.class,
                new Intent().putExtra("comment_id", "1")).setup().get();
        settle();
        ListView replies = pageList(thread);
        // The first page holds 20 replies, and load more brings the remaining 2 of the 22.
        assertEquals(20, itemsOf(replies, CommentReplyInfo.class).size());
        tapLoadMore(replies);
        assertEquals(22, itemsOf(replies, CommentReplyInfo.class).size());
    }

    @Test
    public void aReplyAfterLoggingInShowsInTheThread() {
        CircleEvaDetailActivity thread = Robolectric.buildActivity(CircleEvaDetailActivity.class,
                new Intent().putExtra("comment_id", "1")).setup().get();
        settle();
        loginAs("4");
        // The thread was opened logged out; posting login_success on the default EventBus is what
        // lets it pick up the new login before the reply is written.
        org.greenrobot.eventbus.EventBus.getDefault().post("login_success");
        settle();
        tap(thread.findViewById(R.id.txt_pl));
        write("谢谢鼓励");
        assertEquals("谢谢鼓励", itemsOf(pageList(thread), CommentReplyInfo.class).get(0).content);
    }
}
