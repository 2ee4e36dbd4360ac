/*
 * Tests the change-password screen reached from settings. The phone must match the logged-in
 * account, and the SMS code is read back from the server's last sent code. A successful change
 * closes the screen and updates the store. The second test checks that after an agency logs in,
 * the screen prefills the account's phone and leaves the code button enabled.
 */
package com.selrirex.iart.account;

import android.content.Intent;
import android.widget.EditText;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.ModifyPassWordActivity;
import com.selrirex.iart.usercenter.widget.SettingActivity;
import com.selrirex.iart.widget.TimeWhiteButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.selrirex.iart.account.LoginTest.openLogin;
import static com.selrirex.iart.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the password from the settings while logged in; another account's phone is refused. */
public class ModifyPasswordTest extends ServerTestCase {

    @Test
    public void changesThePasswordWithACode() {
        loginAs("1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        tap(settings.findViewById(R.id.txt_update_psd));
        Intent next = shadowOf(settings).getNextStartedActivity();
        ModifyPassWordActivity modify = Robolectric.buildActivity(ModifyPassWordActivity.class, next).setup().get();
        EditText phone = (EditText) modify.findViewById(R.id.et_modify_phone);
        // This is the phone of another seeded account: a code is still sent, but saving is refused
        // with the mismatch toast.
        phone.setText("13800000002");
        tap(modify.findViewById(R.id.btn_reset_get_code));
        ((EditText) modify.findViewById(R.id.et_modify_code_num)).setText(server.lastSmsCode("13800000002"));
        ((EditText) modify.findViewById(R.id.et_modify_new)).setText("xyz789");
        ((EditText) modify.findViewById(R.id.et_modify_confirm)).setText("xyz789");
        tap(modify.findViewById(R.id.btn_login));
        assertEquals("手机号与当前账号不一致", ShadowToast.getTextOfLatestToast());

        // Asking again with the matching phone brings a new code, and the new-password fields keep
        // what was typed before.
        phone.setText("13800000001");
        tap(modify.findViewById(R.id.btn_reset_get_code));
        ((EditText) modify.findViewById(R.id.et_modify_code_num)).setText(server.lastSmsCode("13800000001"));
        tap(modify.findViewById(R.id.btn_login));
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        assertTrue(modify.isFinishing());
        // The store is checked directly: the password is saved exactly as typed.
        assertEquals("xyz789", server.store().find("users", "user_id", "1").getString("password"));
    }

    @Test
    public void anAgencysPrefilledPhoneCanAskForACode() {
        // isRun is static and shared by every test in the JVM, so a countdown started elsewhere
        // would leave the code button disabled; clearing it ties the enabled check to this login
        // alone.
        TimeWhiteButton.isRun = false; // a fresh process: no code countdown of an earlier test runs
        LoginActivity login = openLogin("13800000005", "abc123");
        tap(login.findViewById(R.id.btn_login));
        // Built without an intent, the screen can only take the prefilled phone from the logged-in
        // account.
        ModifyPassWordActivity modify = Robolectric.buildActivity(ModifyPassWordActivity.class).setup().get();
        assertEquals("13800000005", ((EditText) modify.findViewById(R.id.et_modify_phone)).getText().toString());
        assertTrue(modify.findViewById(R.id.btn_reset_get_code).isEnabled());
    }
}
