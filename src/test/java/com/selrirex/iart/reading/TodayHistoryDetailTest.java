/*
 * Opens today-in-history event 7 as user 2 and checks that its web body holds the event's heading
 * and text, that the stored view count went up, and that collecting marks the icon and stores a
 * collects row of type 7. Opening the same event again must show it as collected, so the state is
 * read back from the server.
 */
package com.selrirex.iart.reading;

import android.content.Intent;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryDetailActivity;
import com.selrirex.iart.widget.CustomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An event of today in history shows its web body, counts the view and collects as type 7. */
public class TodayHistoryDetailTest extends ServerTestCase {

    private TodayInHistoryDetailActivity open(String id) {
        TodayInHistoryDetailActivity detail = Robolectric.buildActivity(TodayInHistoryDetailActivity.class,
                new Intent().putExtra("id", Integer.parseInt(id))).setup().get();
        settle();
        return detail;
    }

    @Test
    public void eventShowsBodyAndCollects() throws Exception {
        loginAs("2");
        TodayInHistoryDetailActivity detail = open("7");
        String url = shadowOf((CustomWebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page is read from the URL the WebView loaded, since the shadow WebView shows nothing
        // itself.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<h1>梵高出生</h1>") && page.contains("《星月夜》"));
        // The expression evaluates to 70, which the stored count of event 7 must equal right after
        // this single opening.
        assertEquals(20 + 7 * 7 + 1, server.store().find("today_history", "today_history_id", "7").getIntValue("view_num"));

        Thread.sleep(1000);
        detail.findViewById(R.id.activity_collect).performClick();
        settle();
        assertTrue(detail.findViewById(R.id.img_collect_icon).isSelected());
        // User 2 has no other collects row here, so finding by user_id returns this one and its
        // type must be 7.
        assertEquals("7", server.store().find("collects", "user_id", "2").getString("type"));
        assertTrue(open("7").findViewById(R.id.img_collect_icon).isSelected());
    }
}
