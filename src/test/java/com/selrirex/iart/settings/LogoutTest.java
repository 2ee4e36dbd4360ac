/*
 * Drives the home screen through the user centre and settings to a confirmed logout, checking the
 * header badge and where the header tap leads before and after. Each later screen is built by hand
 * from the intent its predecessor started, so it receives whatever extras that tap passed. The
 * main activity and the first centre are kept alive so their state can still be checked after the
 * settings screen acts.
 */
package com.selrirex.iart.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.usercenter.widget.SettingActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the home screen: the header opens my user centre, its unread notices badge the header, and logging out clears both. */
public class LogoutTest extends ServerTestCase {

    @Test
    public void logoutClearsTheHomeHeader() {
        loginAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        aSecondLater();
        main.findViewById(R.id.rl_user_center).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Because user 1 is logged in, the header tap must start the user centre rather than
        // login.
        assertEquals(UserCenterActivity.class.getName(), open.getComponent().getClassName());
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class, open).setup().get();
        settle();
        centre.onBackPressed();
        // The badge is read after returning from the first centre, so it reflects user 1's unread
        // state at that point.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_is_not).getVisibility());

        centre = Robolectric.buildActivity(UserCenterActivity.class, open).setup().get();
        settle();
        aSecondLater();
        centre.findViewById(R.id.tv_my_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        settle();
        settings.findViewById(R.id.tv_login_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The centre opened before settings must close itself on logout, and the badge on the
        // still-alive main screen must clear.
        assertTrue(centre.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.img_is_not).getVisibility());
        main.findViewById(R.id.rl_user_center).performClick();
        // After logout, the same header tap must lead to login instead of the user centre.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
