/*
 * Tests the forgotten-password reset. reset fills in the phone, fetches the code from the server,
 * types the new password twice and submits. A reset logs the account in, after which the old
 * password is refused and the new one accepted. The second test uses LogoutTest.circleBadge to
 * check that open screens reload as the reset user.
 */
package com.selrirex.iart.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.ResetPassWordActivity;
import com.selrirex.iart.utils.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.selrirex.iart.account.LoginTest.openLogin;
import static com.selrirex.iart.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password with an SMS code, then log in with the new one. */
public class ResetPasswordTest extends ServerTestCase {

    /**
     * The helper works on the seeded account whose user id is "2", as asserted below, and every
     * tap settles, so the reply has been handled by the time it returns.
     */
    private void reset(ResetPassWordActivity reset) {
        ((EditText) reset.findViewById(R.id.et_reset_phone)).setText("13800000002");
        tap(reset.findViewById(R.id.btn_reset_get_code));
        ((EditText) reset.findViewById(R.id.et_reset_code_num)).setText(server.lastSmsCode("13800000002"));
        ((EditText) reset.findViewById(R.id.et_reset_psd)).setText("new789");
        ((EditText) reset.findViewById(R.id.et_reset_psd_again)).setText("new789");
        tap(reset.findViewById(R.id.btn_register));
    }

    @Test
    public void resetsWithTheCodeThenLogsInWithTheNewPassword() {
        LoginActivity login = openLogin("", "");
        tap(login.findViewById(R.id.btn_forgot_psw));
        Intent next = shadowOf(login).getNextStartedActivity();
        ResetPassWordActivity reset = Robolectric.buildActivity(ResetPassWordActivity.class, next).setup().get();
        reset(reset);
        assertTrue(ShadowToast.showedToast("重置密码成功"));
        // A successful reset also logs the account in.
        assertEquals("2", UserInfo.userId);
        assertTrue(reset.isFinishing());

        // Logging out first makes the next logins prove the password itself, not a kept session.
        AccountManager.clearUserAccount(reset);
        login = openLogin("13800000002", "abc123");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_userpassword)).setText("new789");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("2", UserInfo.userId);
    }

    @Test
    public void screensReloadAsTheNewUser() {
        // No one is logged in at the start, so the badge shows "0" even though user 2 has an
        // unread notice.
        TextView badge = LogoutTest.circleBadge(server, "2");
        assertEquals("0", badge.getText().toString());
        reset(Robolectric.buildActivity(ResetPassWordActivity.class).setup().get());
        // Once the reset logs in user 2, the main screen reloads and counts the seeded notice.
        assertEquals("1", badge.getText().toString());
    }
}
