/*
 * Opens post 23 as user 2 and checks its detail screen: author, text, topic, the praise line with
 * a grid of two praisers, the comment count and both comments in order. The view_num read from the
 * store before opening must be exactly one higher afterwards, so opening the detail records one
 * view.
 */
package com.selrirex.iart.circle;

import android.widget.GridView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.view.ArtCircleDetailActivity;
import com.selrirex.iart.model.info.CommentInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A post's detail shows its author, text, topics, praisers and comments, and counts the view. */
public class PostDetailTest extends CircleTestCase {

    @Test
    public void detailShowsPostPraisersAndComments() {
        loginAs("2");
        // Read before openPost, since opening the detail is what raises it.
        int views = server.store().find("dynamics", "dynamic_id", "23").getIntValue("view_num");
        ArtCircleDetailActivity detail = openPost(openFeed(), 0);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The message is the full list of shown texts, so a failure shows what was on screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小明同学", "周末在画室练习的静物素描，请老师们指点。", "素描", "2个人赞过")));
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_attention)).getAdapter().getCount());
        assertEquals("2", ((android.widget.TextView) detail.findViewById(R.id.art_circle_header_comment_num)).getText().toString());
        List<String> comments = new java.util.ArrayList<>();
        for (CommentInfo c : itemsOf(pageList(detail), CommentInfo.class)) comments.add(c.getContent());
        assertEquals(Arrays.asList("画得真好！", "明暗交界线处理得不错，注意投影的虚实。"), comments);
        assertEquals(views + 1, server.store().find("dynamics", "dynamic_id", "23").getIntValue("view_num"));
    }
}
