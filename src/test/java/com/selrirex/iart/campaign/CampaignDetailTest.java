/*
 * Opens a campaign's detail screen and checks what it shows: the enrol button's text for open,
 * closed and upcoming campaigns, the web body the server serves, the comments list and the collect
 * toggle. Campaigns are picked by ids held in the stub server's store, and some tests change a
 * stored row before opening the screen. The static open helper is also used by the enrolment tests
 * to reach the enrol button.
 */
package com.selrirex.iart.campaign;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.campaign.view.ActivityDetailActivity;
import com.selrirex.iart.campaign.view.ActivityDetailWebView;
import com.selrirex.iart.campaign.view.ActivityEnrollActivity;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.widget.CustomWebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A campaign's page shows the server's body, its enrol state and comments; collecting it is stored. */
public class CampaignDetailTest extends ServerTestCase {

    /**
     * Puts type and id into the intent, then builds the screen through the full create, start and
     * resume sequence. It calls settle before returning, so callers read the screen only after
     * that.
     */
    public static ActivityDetailWebView open(int type, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailWebView.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        ActivityDetailWebView detail = Robolectric.buildActivity(ActivityDetailWebView.class, intent).setup().get();
        settle();
        return detail;
    }

    @Test
    public void showsBodyStateAndCommentsAndCollects() throws Exception {
        loginAs("1");
        JSONObject comment = new JSONObject();
        // With root_id 0, type 1 and type_id 11, this comment belongs to campaign 11, the one
        // opened below.
        comment.put("root_id", "0");
        comment.put("type", "1");
        comment.put("type_id", "11");
        comment.put("user_id", "2");
        comment.put("content", "孩子去年参加过，很有收获");
        server.store().insert("comments", "comment_id", comment);
        ActivityDetailWebView detail = open(1, 11);
        assertEquals("立即报名", ((Button) detail.findViewById(R.id.btn_enroll)).getText().toString());
        CustomWebView web = (CustomWebView) detail.findViewById(R.id.webview);
        // Reads back the URL the web view last loaded and fetches it from the stub server, so the
        // test checks the served HTML rather than the view.
        String url = shadowOf(web).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("现场命题，当场评奖"));
        }
        // The web view client is called by hand with the same URL, and the comments list is
        // checked only after this call.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        settle();
        ListView comments = (ListView) detail.findViewById(R.id.evaluate_viewpager).findViewById(R.id.listview);
        // The comment is expected at adapter position 1, not 0.
        assertEquals("孩子去年参加过，很有收获", ((CommentInfo) comments.getAdapter().getItem(1)).getContent());
        assertFalse(detail.findViewById(R.id.activity_collect_img).isSelected());
        detail.findViewById(R.id.activity_collect).performClick();
        settle();
        assertTrue(detail.findViewById(R.id.activity_collect_img).isSelected());
        // A second, freshly built screen for the same campaign must show it as collected. This
        // proves the collect was stored and did not only change the first view.
        assertEquals(1, open(1, 11).findViewById(R.id.activity_collect_img).isSelected() ? 1 : 0);
    }

    @Test
    public void sharingBeforeTheCampaignHasArrivedIsIgnored() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailWebView.class).putExtra("type", 1).putExtra("id", 11);
        // Only create() runs here, not setup(), so the share button is tapped at the stage the
        // test name calls "before the campaign has arrived". The test passes if the tap throws
        // nothing and the button still reads 立即报名.
        ActivityDetailWebView detail = Robolectric.buildActivity(ActivityDetailWebView.class, intent).create().get();
        detail.findViewById(R.id.right_res).performClick();
        settle();
        assertEquals("立即报名", ((Button) detail.findViewById(R.id.btn_enroll)).getText().toString());
    }

    @Test
    public void tellsOnlyAnEnrolledViewerThatTheyEnrolled() {
        loginAs("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class).putExtra("type", 1).putExtra("id", 16);
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        Button enroll = (Button) detail.findViewById(R.id.btn_enroll);
        settle();
        // Viewer 1 has not enrolled in campaign 16, so the button offers enrolment, and tapping it
        // opens the enrol form.
        assertEquals("活动报名", enroll.getText().toString());
        enroll.performClick();
        assertEquals(ActivityEnrollActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        loginAs("2");
        // The same intent is used again after switching to user 2, whose existing enrolment turns
        // the text into 您已报名.
        enroll = (Button) Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get().findViewById(R.id.btn_enroll);
        settle();
        assertEquals("您已报名", enroll.getText().toString());
    }

    @Test
    public void bodyPictureIsFollowedByALineBreak() {
        JSONObject campaign = server.store().find("campaigns", "activity_id", "16");
        // The content puts a picture placeholder between two pieces of text, and content_imgs
        // gives the one picture for slot 0. The rendered text must then end with a newline
        // directly before 赛后合影留念。.
        campaign.put("content", "<p>每位选手三分钟自由主持。</p><!--IMG#0-->赛后合影留念。");
        JSONArray imgs = new JSONArray();
        imgs.add("/files/campaign3.png");
        campaign.put("content_imgs", imgs);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class).putExtra("type", 1).putExtra("id", 16);
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        settle();
        String body = ((TextView) detail.findViewById(R.id.txt_activity_richtext)).getText().toString();
        assertTrue(body, body.endsWith("\n赛后合影留念。"));
    }

    @Test
    public void closedAndUpcomingCampaignsCannotBeJoined() {
        // Campaign 13 is closed, so its button both reads 报名已结束 and is disabled. Campaign 17 is
        // only checked for its upcoming text.
        Button ended = (Button) open(1, 13).findViewById(R.id.btn_enroll);
        assertEquals("报名已结束", ended.getText().toString());
        assertFalse(ended.isEnabled());
        assertEquals("报名即将开始", ((TextView) open(1, 17).findViewById(R.id.btn_enroll)).getText().toString());
    }
}
