/*
 * Drives the tea lecture screens and the comment-thread screen to check the comment flows against
 * the test server's store. The helpers share one pattern: find the comment ListView inside the
 * evaluate pager, unwrap its header adapter so row 0 is the first data row, and after each action
 * call settle() before reading the screen. A blank comment is refused, a new comment is listed
 * first and raises both counts, and a reply is linked to its thread's root comment. Deleting a
 * reply removes only that reply, deleting a root comment closes the thread and takes its replies,
 * and thread replies load in pages.
 */
package com.selrirex.iart.reading;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.iarttea.model.IartTeaInfo;
import com.selrirex.iart.iarttea.view.IartTeaActivity;
import com.selrirex.iart.iarttea.view.IartTeaDetailActivity;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.CommentReplyInfo;
import com.selrirex.iart.ui.activity.InformationEvaDetailActivity;
import com.selrirex.iart.widget.CustomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comment on an article (its count follows in the tea list), open a comment's thread, reply in it, delete my reply; comment deletion takes its replies and lowers only its own article's count. */
public class ArticleCommentTest extends ServerTestCase {

    /**
     * The wrapped adapter is returned, so indexes and counts leave out header views; getItem(0) is
     * the first comment or reply and not a header.
     */
    private static ListAdapter rows(Activity a) {
        ListView list = findView(a.findViewById(R.id.evaluate_viewpager), ListView.class, null);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Works on whichever dialog was shown last, so a comment box must be open before the call. The
     * send click goes through the screen's own check, which is how the blank text in the first
     * test reaches the toast.
     */
    private static void write(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_evaluate)).setText(text);
        dialog.findViewById(R.id.custon_send).performClick();
        settle();
    }

    /**
     * Also acts on the latest dialog, which must be an AlertDialog; the positive button carries
     * out the pending delete.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private IartTeaDetailActivity openLecture(Intent open) {
        IartTeaDetailActivity detail = Robolectric.buildActivity(IartTeaDetailActivity.class, open).setup().get();
        settle();
        CustomWebView web = (CustomWebView) detail.findViewById(R.id.webview);
        ShadowWebView shadowWeb = shadowOf(web);
        // The shadow WebView never fires page callbacks by itself, so onPageFinished is called by
        // hand with the last loaded URL; the comment list and its count only appear after this
        // callback, as TeaDetailTest also shows.
        shadowWeb.getWebViewClient().onPageFinished(web, shadowWeb.getLastLoadedUrl());
        return detail;
    }

    private InformationEvaDetailActivity openThread(Activity from, int row) throws InterruptedException {
        Thread.sleep(1000);
        ListView list = findView(from.findViewById(R.id.evaluate_viewpager), ListView.class, null);
        // Item click positions include the list's header views, so the header count is added; row
        // 2 is the third data row.
        list.performItemClick(null, list.getHeaderViewsCount() + row, 0);
        InformationEvaDetailActivity thread = Robolectric.buildActivity(InformationEvaDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        settle();
        // Moves the main looper clock on by 500 ms so that work posted with a delay on the thread
        // screen runs before its views are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        return thread;
    }

    @Test
    public void commentThenReplyInAThreadAndDeleteTheReply() throws Exception {
        loginAs("2");
        IartTeaActivity tea = Robolectric.buildActivity(IartTeaActivity.class).setup().get();
        settle();
        XListView lectures = (XListView) tea.findViewById(R.id.listview);
        Thread.sleep(1000);
        lectures.performItemClick(null, lectures.getHeaderViewsCount(), 0);
        IartTeaDetailActivity detail = openLecture(shadowOf(tea).getNextStartedActivity());
        Thread.sleep(1000);
        detail.findViewById(R.id.txt_pl).performClick();
        write("  ");
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        // The blank comment must not reach the server; the comments table keeps its 3 rows.
        assertEquals(3, server.store().table("comments").size());
        write("周末带孩子去西湖边写生了");
        // The new comment is at row 0, so new comments are put at the top of the list.
        assertEquals("周末带孩子去西湖边写生了", ((CommentInfo) rows(detail).getItem(0)).getContent());
        // Lecture count rises from 2 to 3 with the new comment, and the tea list row must show the
        // same 3 without a reload.
        assertEquals("(3条)", ((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals(3, ((IartTeaInfo) ((HeaderViewListAdapter) lectures.getAdapter()).getItem(lectures.getHeaderViewsCount())).getCommentNum());

        InformationEvaDetailActivity thread = openThread(detail, 2);
        assertEquals("随身带本子这个习惯特别好，我的学生坚持了一学期，进步很明显。",
                ((TextView) thread.findViewById(R.id.txt_evaluate_content)).getText().toString());
        assertEquals(1, rows(thread).getCount());
        Thread.sleep(1000);
        thread.findViewById(R.id.txt_pl).performClick();
        write("谢谢老师，我们先从画家里的小物件开始。");
        assertEquals(2, rows(thread).getCount());
        CommentReplyInfo mine = (CommentReplyInfo) rows(thread).getItem(0);
        assertEquals("乐乐妈妈", mine.user_name);
        // The stored reply keeps root_id 1, the id of the comment whose thread was opened.
        assertEquals("1", server.store().find("comments", "comment_id", mine.comment_id).getString("root_id"));

        ListView replies = findView(thread.findViewById(R.id.evaluate_viewpager), ListView.class, null);
        // getView builds a fresh view for row 0, which is the newest reply, and its delete button
        // is clicked directly; this works only because the adapter sets that listener when it
        // creates the row view.
        rows(thread).getView(0, null, replies).findViewById(R.id.txt_user_del).performClick();
        confirm();
        assertEquals(1, rows(thread).getCount());
        // Only the reply is removed from the store, and the thread goes back to its single earlier
        // reply.
        assertNull(server.store().find("comments", "comment_id", mine.comment_id));
    }

    @Test
    public void deletingMyCommentTakesItsReplies() throws Exception {
        loginAs("3");
        // Lecture 1 is opened first and left open, so the test can check that deleting a comment
        // on lecture 12 leaves the other screen's count alone.
        IartTeaDetailActivity other = openLecture(new Intent().putExtra("id", 1));
        IartTeaDetailActivity lecture = openLecture(new Intent().putExtra("id", 12));
        InformationEvaDetailActivity thread = openThread(lecture, 1);
        thread.findViewById(R.id.txt_user_del).performClick();
        confirm();
        assertTrue(thread.isFinishing());
        assertNull(server.store().find("comments", "comment_id", "1"));
        // No row may keep root_id 1 after the delete, so replies go together with their root
        // comment.
        assertNull(server.store().find("comments", "root_id", "1"));
        // Lecture 12 goes from 2 comments to 1; the other lecture stays at 0.
        assertEquals("(1条)", ((TextView) lecture.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals("(0条)", ((TextView) other.findViewById(R.id.tv_comment_num)).getText().toString());
    }

    @Test
    public void repliesPastTheFirstPageLoad() throws Exception {
        // Clones comment 2 twenty-one times without its id, so insert gives each clone a new id
        // and the clone keeps the rest of comment 2's fields; the test reads this as 21 more
        // replies in the thread.
        for (int i = 0; i < 21; i++) {
            com.alibaba.fastjson.JSONObject reply = (com.alibaba.fastjson.JSONObject) server.store().find("comments", "comment_id", "2").clone();
            reply.remove("comment_id");
            server.store().insert("comments", "comment_id", reply);
        }
        InformationEvaDetailActivity thread = openThread(openLecture(new Intent().putExtra("id", 12)), 1);
        assertEquals(20, rows(thread).getCount());
        tapLoadMore(findView(thread.findViewById(R.id.evaluate_viewpager), ListView.class, null));
        // 22 replies in all: 20 on the first page, then the last 2 after the load-more tap.
        assertEquals(22, rows(thread).getCount());
    }
}
