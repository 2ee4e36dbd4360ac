/*
 * Opens tea lecture 12 as user 1 and checks that the opening adds one to the stored view count,
 * that the page shows the evaluate count and loads a web body with the lecture text, and that the
 * comments appear after the page-finished callback. Tapping collect twice then adds and removes
 * the collects row for type_id 12 while the icon's selected state follows.
 */
package com.selrirex.iart.reading;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.iarttea.view.IartTeaDetailActivity;
import com.selrirex.iart.widget.CustomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tea lecture shows its web body, its comment count and comments, counts the view, and collects (type 3). */
public class TeaDetailTest extends ServerTestCase {

    @Test
    public void lectureShowsBodyAndCommentsAndCollects() throws Exception {
        loginAs("1");
        // The count is read before the activity is built, so the later assertion proves that
        // opening the lecture added exactly one view.
        int views = server.store().find("ceo_courses", "ceo_id", "12").getIntValue("view_num");
        IartTeaDetailActivity detail = Robolectric.buildActivity(IartTeaDetailActivity.class,
                new Intent().putExtra("id", 12)).setup().get();
        settle();
        assertEquals(views + 1, server.store().find("ceo_courses", "ceo_id", "12").getIntValue("view_num"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_evaluate_num)).getText().toString());
        CustomWebView web = (CustomWebView) detail.findViewById(R.id.webview);
        ShadowWebView shadowWeb = shadowOf(web);
        // The body is fetched from the URL the WebView was given and checked for the lecture's
        // text, because the shadow WebView does not render it.
        String page = new String(new URL(shadowWeb.getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("每天十分钟速写"));

        // The comment list stays empty until this callback is fired by hand.
        shadowWeb.getWebViewClient().onPageFinished(web, shadowWeb.getLastLoadedUrl());
        ListView comments = findView(detail.findViewById(R.id.evaluate_viewpager), ListView.class, null);
        assertEquals(2, ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter().getCount());
        assertEquals("(2条)", ((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString());

        View collect = detail.findViewById(R.id.activity_collect);
        collect.performClick();
        settle();
        assertTrue(detail.findViewById(R.id.img_collect_icon).isSelected());
        // Collecting writes a row keyed by type_id 12; the second click must delete that row, not
        // just clear the icon.
        assertNotNull(server.store().find("collects", "type_id", "12"));
        collect.performClick();
        settle();
        assertFalse(detail.findViewById(R.id.img_collect_icon).isSelected());
        assertNull(server.store().find("collects", "type_id", "12"));
    }
}
