/*
 * Types feedback into the screen and submits it through the title bar's right text. It then checks
 * the toast, whether the screen closes and what the server stored.
 */
package com.selrirex.iart.ucenter;

import android.widget.EditText;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.usercenter.widget.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback under 10 characters is refused by the app; a valid one is stored by the server and closes the screen. */
public class FeedBackTest extends ServerTestCase {

    @Test
    public void shortFeedbackIsRefusedAndValidOneIsStored() {
        loginAs("1");
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText text = (EditText) a.findViewById(R.id.et_feedback);
        // "太慢了" is 3 characters, below the minimum of 10.
        text.setText("太慢了");
        a.findViewById(R.id.right_txt).performClick();
        settle();
        assertEquals("请输入10-100个文字", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The refused text must never reach the server.
        assertTrue(server.store().table("feedbacks").isEmpty());

        // This text is 22 characters, inside the 10 to 100 range.
        text.setText("课表页面打开有点慢，希望能优化一下加载速度。");
        a.findViewById(R.id.right_txt).performClick();
        settle();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The stored row carries the logged-in user's id.
        assertEquals("1", server.store().table("feedbacks").get(0).getString("user_id"));
    }
}
