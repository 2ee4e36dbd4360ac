/*
 * Sends a notification-opened broadcast while the main screen is marked as not in the foreground.
 * It checks which screen the app starts, what that screen shows and where a back press from it
 * leads. The started intent is taken from the Robolectric application shadow and reused to build
 * the detail activity, so whatever extras the app put on it reach that screen.
 */
package com.selrirex.iart.messages;

import android.app.Application;
import android.content.Intent;

import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.artcircle.view.ArtCircleDetailActivity;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped comment notification opens the post; back from it opens the main screen, which wasn't showing. */
public class PushTest extends ServerTestCase {

    @Test
    public void commentNotificationOpensThePost() {
        loginAs("1");
        // The flag is cleared before the broadcast so the run starts with the main screen counted
        // as not showing. The final assertion, that back starts MainActivity, depends on that
        // state.
        MainActivity.isForeground = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":3,\"dynamic_id\":\"23\",\"user_id\":3,\"to_user_id\":\"1\",\"msg_id\":\"9\"}");
        app.sendBroadcast(push);
        settle();

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ArtCircleDetailActivity.class.getName(), open.getComponent().getClassName());
        // A broadcast receiver is not an activity, so an activity started from it needs
        // FLAG_ACTIVITY_NEW_TASK. The bitwise AND is nonzero only when that bit is set.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The screen is built from the captured intent rather than a fresh one, so the post it
        // loads is the one the payload pointed at.
        ArtCircleDetailActivity detail = Robolectric.buildActivity(ArtCircleDetailActivity.class, open).setup().get();
        settle();
        assertNotNull(findView(detail.getWindow().getDecorView(), android.widget.TextView.class, "周末在画室练习的静物素描，请老师们指点。"));

        detail.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
