/*
 * Robolectric tests that build UserCenterActivity and check its profile name, its unread badge and
 * which Activity each entry starts. Each test builds the screen with setup() and calls settle from
 * ServerTestCase before reading views. The first test calls loginAs("1") beforehand, and its
 * expected name and count of 3 hold for that login. tap clicks a view, and opened then loads the
 * class of the next Intent that Robolectric recorded.
 */
package com.selrirex.iart.ucenter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.timetables.TimeTablesActivity;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.usercenter.widget.FeedBackActivity;
import com.selrirex.iart.usercenter.widget.MyCollectListActivity;
import com.selrirex.iart.usercenter.widget.MyConsultListActivity;
import com.selrirex.iart.usercenter.widget.MyCourseListActivity;
import com.selrirex.iart.usercenter.widget.NotificationMessageActivity;
import com.selrirex.iart.usercenter.widget.SettingActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user centre shows my profile and unread notices, and each entry opens its screen (or login when logged out). */
public class UserCenterTest extends ServerTestCase {

    /**
     * performClick runs the listener at once, so any Intent it starts is recorded before opened is
     * called.
     */
    public static void tap(View v) {
        aSecondLater();
        v.performClick();
    }

    /**
     * getNextStartedActivity gives each recorded Intent once, in start order, and null when none
     * is left, which throws NullPointerException here.
     */
    public static Class<?> opened(Activity a) {
        try {
            return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsProfileAndOpensEntries() {
        loginAs("1");
        UserCenterActivity uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        settle();
        assertEquals("小明同学", ((TextView) uc.findViewById(R.id.txt_name)).getText().toString());
        TextView badge = (TextView) uc.findViewById(R.id.btv_not_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // ids[i] must open screens[i], so an entry is added to both arrays at the same index.
        int[] ids = {R.id.tv_my_kc, R.id.tv_my_kb, R.id.tv_my_consult, R.id.tv_my_collect, R.id.tv_my_feedback, R.id.tv_my_setting, R.id.btv_main_not};
        Class<?>[] screens = {MyCourseListActivity.class, TimeTablesActivity.class, MyConsultListActivity.class, MyCollectListActivity.class,
                FeedBackActivity.class, SettingActivity.class, NotificationMessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(uc.findViewById(ids[i]));
            assertEquals(screens[i], opened(uc));
        }
    }

    @Test
    public void loggedOutEntriesOpenLogin() {
        // Built without loginAs, so the name stays GONE and an entry opens LoginActivity.
        UserCenterActivity uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, uc.findViewById(R.id.txt_name).getVisibility());
        tap(uc.findViewById(R.id.tv_my_kc));
        assertEquals(LoginActivity.class, opened(uc));
    }
}
