/*
 * Checks that a WeChat sign-in for an identity the server has no user for is not signed in at once
 * but sent to a phone-binding screen. There, a wrong SMS code is refused and the code the stub
 * server recorded is accepted. After the binding, signing out and tapping WeChat again signs in as
 * the same user without the binding screen.
 */
package com.selrirex.iart.account;

import android.content.Intent;
import android.widget.EditText;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.usercenter.widget.ThirdBindActivity;
import com.selrirex.iart.utils.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.selrirex.iart.account.LoginTest.openLogin;
import static com.selrirex.iart.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A WeChat sign-in the server doesn't know is bound to a phone by SMS code, then signs in directly. */
public class SocialLoginTest extends ServerTestCase {

    /**
     * Runs after each test and removes both properties, so no later test starts with this WeChat
     * identity set.
     */
    @After
    public void forgetIdentity() {
        System.clearProperty("iart.social.unionid");
        System.clearProperty("iart.social.name");
    }

    @Test
    public void bindsANewIdentityThenSignsInDirectly() {
        // Both properties are set before the WeChat button is tapped. The name set here is the
        // nickname the server is later expected to store.
        System.setProperty("iart.social.unionid", "wx-new-77");
        System.setProperty("iart.social.name", "微信小王");
        LoginActivity login = openLogin("", "");
        tap(login.findViewById(R.id.ll_weixin_login));
        settle();
        // The identity is not bound yet, so the tap must not leave a signed-in user behind.
        assertNull(UserInfo.userId);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ThirdBindActivity.class.getName(), next.getComponent().getClassName());

        ThirdBindActivity bind = Robolectric.buildActivity(ThirdBindActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone_num)).setText("13900000077");
        tap(bind.findViewById(R.id.btn_get_code));
        String code = server.lastSmsCode("13900000077");
        EditText codeField = (EditText) bind.findViewById(R.id.et_code_num);
        // Picks a code that is sure to differ from the real one. If the server sent 000000, the
        // test types 111111; for any other code it types 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        tap(bind.findViewById(R.id.btn_register));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        codeField.setText(code);
        tap(bind.findViewById(R.id.btn_register));
        assertTrue(ShadowToast.showedToast("绑定成功"));
        String userId = UserInfo.userId;
        assertEquals("微信小王", server.store().find("users", "user_id", userId).getString("nickname"));

        // Signs out so that the second WeChat tap starts with no user, the same as the first tap.
        AccountManager.clearUserAccount(bind);
        login = openLogin("", "");
        tap(login.findViewById(R.id.ll_weixin_login));
        settle();
        // The same user id as the binding proves the identity was stored against that user. A
        // finishing login screen means no second binding step was shown.
        assertEquals(userId, UserInfo.userId);
        assertTrue(login.isFinishing());
    }
}
