/*
 * Checks the splash countdown and where its skip button leads. The first test waits for the button
 * label to change on its own, then shows that back does nothing and skip starts the guide. The
 * second test stores is_first_start as false in shared preferences first, so skip leads to the
 * main screen.
 */
package com.selrirex.iart.start;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.ui.activity.StateUpActivity;
import com.selrirex.iart.ui.activity.UserGuideActivity;
import com.selrirex.iart.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash counts down, ignores back, and its skip button opens the guide or the main screen. */
public class SplashTest extends ServerTestCase {

    @Test
    public void countsDownThenSkipOpensGuideOnFirstStart() throws Exception {
        StateUpActivity splash = Robolectric.buildActivity(StateUpActivity.class).setup().get();
        settle();
        // Opening the splash fills UserInfo.protocol_url with an address built from the server.
        assertTrue(UserInfo.protocol_url.endsWith("/pages/protocol"));
        Button jump = (Button) splash.findViewById(R.id.btn_jump);
        assertEquals(View.VISIBLE, jump.getVisibility());
        String before = jump.getText().toString();
        // Polls up to 100 times at 50 ms each, about five seconds, idling the main looper so the
        // countdown's posted updates run. It stops at the first label change.
        for (int i = 0; i < 100 && jump.getText().toString().equals(before); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Whatever the starting label is, its first change must land on 2 in front of the skip
        // text.
        assertEquals("2 跳过", jump.getText().toString());
        splash.onBackPressed();
        // Back is swallowed, so the splash keeps running.
        assertFalse(splash.isFinishing());
        jump.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserGuideActivity.class.getName(), next.getComponent().getClassName());
        // Skip both starts the next screen and finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartsGoToTheMainScreen() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "is_first_start", false);
        StateUpActivity splash = Robolectric.buildActivity(StateUpActivity.class).setup().get();
        settle();
        splash.findViewById(R.id.btn_jump).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
