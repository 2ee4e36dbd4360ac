/*
 * Tests registration from the login screen. A code is requested for a new phone, a wrong code is
 * refused, and the right code registers the phone with type "1" and logs it in. A phone that is
 * already taken gets no code, and the terms link opens a web page that loads
 * UserInfo.protocol_url.
 */
package com.selrirex.iart.account;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.RegisterActivity;
import com.selrirex.iart.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.selrirex.iart.account.LoginTest.openLogin;
import static com.selrirex.iart.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a new phone as a student with the SMS code, from the login screen; the terms page. */
public class RegisterTest extends ServerTestCase {

    private RegisterActivity openRegister() {
        // The login fields are left empty because only the register button is used.
        LoginActivity login = openLogin("", "");
        tap(login.findViewById(R.id.btn_login_register));
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private static void type(RegisterActivity r, int id, String text) {
        ((EditText) r.findViewById(id)).setText(text);
    }

    @Test
    public void registersWithTheCodeAndIsLoggedIn() {
        RegisterActivity register = openRegister();
        type(register, R.id.et_user_name, "13900000009");
        tap(register.findViewById(R.id.btn_get_code));
        assertEquals("请注意查收验证码!", ShadowToast.getTextOfLatestToast());
        // The server records the last code it sent to each phone, and returns null when none was
        // sent, which the second test relies on.
        String code = server.lastSmsCode("13900000009");

        type(register, R.id.et_psd, "abc456");
        // The wrong code always differs from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        type(register, R.id.et_code_num, code.equals("000000") ? "111111" : "000000");
        tap(register.findViewById(R.id.btn_register));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused registration leaves no one logged in.
        assertNull(UserInfo.userId);

        type(register, R.id.et_code_num, code);
        tap(register.findViewById(R.id.btn_register));
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertTrue(register.isFinishing());
        // The new user's id is read from UserInfo, so this also checks that the app logged in the
        // account it just registered.
        assertEquals("1", server.store().find("users", "user_id", UserInfo.userId).getString("type"));
        assertEquals("13900000009", UserInfo.mobile);
    }

    @Test
    public void aTakenPhoneGetsNoCodeAndTheTermsComeFromTheServer() {
        RegisterActivity register = openRegister();
        type(register, R.id.et_user_name, "13800000002");
        tap(register.findViewById(R.id.btn_get_code));
        assertEquals("该手机已注册!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("13800000002"));

        // Setting the static URL points the terms link at the test server, and the web view must
        // load exactly this value.
        UserInfo.protocol_url = server.baseUrl() + "pages/protocol";
        tap(register.findViewById(R.id.txt_register_clause));
        Intent terms = shadowOf(register).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        // The page's WebView is found by type alone, since null text matches any view, and its
        // shadow reports the last URL loaded.
        assertEquals(UserInfo.protocol_url, shadowOf(findView(page.getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl());
    }
}
