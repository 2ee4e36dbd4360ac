/*
 * Logs out through the settings confirm dialog and checks both the stored login and the screens
 * that were open. circleBadge seeds one unread notice for a user, builds the main screen and
 * switches to its art-circle tab. It returns the unread-count view so a test can watch it change
 * when the app reloads on login or logout, and ResetPasswordTest reuses it.
 */
package com.selrirex.iart.account;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.usercenter.widget.SettingActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;
import com.selrirex.iart.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

import static com.selrirex.iart.account.LoginTest.loginToUserCentre;
import static com.selrirex.iart.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from the settings of the user centre; the next start stays logged out. */
public class LogoutTest extends ServerTestCase {

    /** The unread badge of the main screen's art-circle tab (it reloads on login and logout); the user has one unread notice. */
    static TextView circleBadge(StubServer server, String userId) {
        // The notice is addressed to userId and sent from user "3" with type 2; it is inserted
        // before the main screen is built so the circle tab counts it on its first load.
        JSONObject notice = new JSONObject();
        notice.put("to_user_id", userId);
        notice.put("user_id", "3");
        notice.put("type", 2);
        server.store().insert("circle_notices", "notice_id", notice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The tab is found by its label because switching to it is what loads the badge; the
        // settle after the click lets that request finish.
        findView(main.getWindow().getDecorView(), RadioButton.class, "艺术圈").performClick();
        settle();
        return (TextView) main.findViewById(R.id.txt_circle_notice_num);
    }

    @Test
    public void logsOutFromTheSettings() {
        UserCenterActivity centre = loginToUserCentre("13800000001");
        tap(centre.findViewById(R.id.tv_my_setting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        settle();
        tap(settings.findViewById(R.id.tv_login_out));
        // Logout first asks for confirmation, and the positive button carries it out.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // After logout the user id is the empty string, not null, and "user_info" is gone from
        // storage, so the restart below restores no user.
        assertEquals("", UserInfo.userId);
        assertFalse(SPUtils.contains(settings, "user_info"));
        assertTrue(settings.isFinishing());
        // The user centre that opened the settings closes as well.
        assertTrue(centre.isFinishing());

        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("", UserInfo.userId);
    }

    @Test
    public void screensReloadWithoutTheOldUser() {
        // loginAs sets up the login without the login screen, so the main screen built in
        // circleBadge loads as user 1 and shows the badge.
        loginAs("1");
        TextView badge = circleBadge(server, "1");
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The settings screen is built without an intent, since only its logout row is used.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        tap(settings.findViewById(R.id.tv_login_out));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The badge belongs to the main screen built earlier, so its turning GONE shows that
        // screen reloaded with no user after logout.
        assertEquals(View.GONE, badge.getVisibility());
    }
}
