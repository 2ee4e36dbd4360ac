package com.selrirex.iart.account;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.usercenter.widget.SettingActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;
import com.selrirex.iart.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.selrirex.iart.account.LoginTest.loginToUserCentre;
import static com.selrirex.iart.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A6: log out from the settings of the user centre; the next start stays logged out. */
public class LogoutTest extends ServerTestCase {

    @Test
    public void logsOutFromTheSettings() {
        UserCenterActivity centre = loginToUserCentre("13800000001");
        tap(centre.findViewById(R.id.tv_my_setting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        settle();
        tap(settings.findViewById(R.id.tv_login_out));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("", UserInfo.userId);
        assertFalse(SPUtils.contains(settings, "user_info"));
        assertTrue(settings.isFinishing());
        assertTrue(centre.isFinishing());

        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("", UserInfo.userId);
    }
}
