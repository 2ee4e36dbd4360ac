/*
 * Holds the shared login helpers and the login screen tests, with the login screen reached from
 * the main screen's user-centre header. Other account tests import tap, openLogin and
 * loginToUserCentre. Each screen in a flow is built with Robolectric from the intent the previous
 * screen started, and every tap is followed by settle so server replies are handled before the
 * assertions run. The tests cover a wrong password and then the right one, the stored login
 * surviving an application restart, the agency id clearing between accounts, and the app's own
 * check for an empty phone.
 */
package com.selrirex.iart.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;
import com.selrirex.iart.utils.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password from the home header; the login outlives a restart. */
public class LoginTest extends ServerTestCase {

    /** A tap as a user makes it: not within a second of the last one (CommonUtil.isFastClick). */
    static void tap(android.view.View v) {
        try {
            // Sleeping just over a second lets the fast-click guard accept the tap in real time,
            // where aSecondLater resets the guard's stored time instead.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        settle();
    }

    static LoginActivity openLogin(String phone, String password) {
        // The main screen is settled first so its startup requests finish before the header tap;
        // with no user logged in, that tap starts the login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap(main.findViewById(R.id.rl_user_center));
        Intent next = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_userpassword)).setText(password);
        return login;
    }

    /** Logs in from the home header with the seeded password; the login opens the user centre. */
    static UserCenterActivity loginToUserCentre(String phone) {
        // The seeded accounts used here share this password, so the phone alone chooses the user.
        LoginActivity login = openLogin(phone, "abc123");
        tap(login.findViewById(R.id.btn_login));
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        settle();
        return centre;
    }

    @Test
    public void logsInAndOpensTheUserCentre() {
        LoginActivity login = openLogin("13800000001", "abc999");
        tap(login.findViewById(R.id.btn_login));
        // A wrong password leaves UserInfo.userId at null, the value the base setup gave it.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfo.userId);

        ((EditText) login.findViewById(R.id.et_userpassword)).setText("abc123");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("1", UserInfo.userId);
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class, next).setup().get();
        settle();
        assertEquals("小明同学", ((TextView) centre.findViewById(R.id.txt_name)).getText().toString());

        // Clearing the in-memory login and running Application.onCreate again shows that the app
        // restores the user from what it stored, not from the static fields.
        UserInfo.userId = null;
        UserInfo.token = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("1", UserInfo.userId);
    }

    @Test
    public void aTeacherAfterAnAgencyHasNoAgency() {
        LoginActivity login = openLogin("13800000006", "abc123");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("2", UserInfo.agency_id);
        // clearUserAccount logs the first account out so the second login starts with no user; its
        // agency id must come back empty, not keep the previous "2".
        AccountManager.clearUserAccount(login);
        login = openLogin("13800000004", "abc123");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("", UserInfo.agency_id);
    }

    @Test
    public void emptyPhoneShowsTheAppsOwnCheck() {
        // With an empty phone, the toast shows that the app's own validation runs before anything
        // is sent.
        LoginActivity login = openLogin("", "abc123");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }
}
