/*
 * Checks the third-party account bindings screen against the server store. The identity returned
 * by the social sign-in is set through the system properties iart.social.uid and
 * iart.social.unionid before the screen is used, and an @After method clears them so they do not
 * carry over to other tests. User 1 starts with sb_wx on and sb_qq off, binds and unbinds sb_qq,
 * while user 2 is refused an account that is already bound to another user.
 */
package com.selrirex.iart.settings;

import android.app.Dialog;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.usercenter.widget.BindSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.api.account.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The bindings come from the server; a QQ account (the sign-in stand-in's identity) is bound and unbound; a taken one is refused. */
public class BindSettingTest extends ServerTestCase {

    private BindSettingActivity open() {
        BindSettingActivity a = Robolectric.buildActivity(BindSettingActivity.class).setup().get();
        settle();
        return a;
    }

    @After
    public void forgetIdentity() {
        // These properties are global to the JVM, so they are cleared after every test, whichever
        // one set them.
        System.clearProperty("iart.social.uid");
        System.clearProperty("iart.social.unionid");
    }

    @Test
    public void bindsAndUnbindsQq() {
        // The identity is set before loginAs and open so the bind click uses it.
        System.setProperty("iart.social.uid", "qq-student-1");
        loginAs("1");
        BindSettingActivity a = open();
        assertTrue(a.findViewById(R.id.sb_wx).isSelected());
        assertFalse(a.findViewById(R.id.sb_qq).isSelected());

        a.findViewById(R.id.sb_qq).performClick();
        settle();
        assertTrue(a.findViewById(R.id.sb_qq).isSelected());
        // The binding is looked up in the store under the uid that was set.
        assertNotNull(Accounts.binding(server.store(), "2", "qq-student-1"));

        a.findViewById(R.id.sb_qq).performClick();
        // Turning a binding off asks first; the unbind only happens through the dialog's button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txt_bind_mobile_login).performClick();
        settle();
        assertFalse(a.findViewById(R.id.sb_qq).isSelected());
        // The store must no longer hold a binding of type "2" for user 1.
        assertNull(Accounts.bindingOfUser(server.store(), "1", "2"));
    }

    @Test
    public void anAccountBoundToAnotherUserIsRefused() {
        System.setProperty("iart.social.unionid", "wx-student-1");
        loginAs("2");
        BindSettingActivity a = open();
        a.findViewById(R.id.sb_wx).performClick();
        settle();
        // The refusal comes as a toast; the switch stays off and nothing is stored for user 2.
        assertEquals("该第三方账号已绑定其他用户", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.sb_wx).isSelected());
        assertNull(Accounts.bindingOfUser(server.store(), "2", "1"));
    }
}
