/*
 * Checks where the settings version row leads, depending on the version the server stores in
 * app_version. tapVersion() builds a settled settings screen, taps the version row and returns the
 * intent it started. Each test edits the store before loginAs and tapVersion(), so the change is
 * in place when the screen loads.
 */
package com.selrirex.iart.settings;

import android.content.Intent;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.usercenter.widget.SettingActivity;
import com.selrirex.iart.usercenter.widget.VersionActivity;
import com.selrirex.iart.usercenter.widget.VersionUpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version row opens the update screen with the server's newer version, or the version screen when none is newer. */
public class VersionTest extends ServerTestCase {

    private Intent tapVersion() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        s.findViewById(R.id.rl_clean_version).performClick();
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void newerVersionOpensTheUpdateScreen() {
        loginAs("1");
        Intent next = tapVersion();
        // With the store's default data the server's version is newer, so the update screen opens.
        assertEquals(VersionUpdateActivity.class.getName(), next.getComponent().getClassName());
        VersionUpdateActivity u = Robolectric.buildActivity(VersionUpdateActivity.class, next).setup().get();
        settle();
        // The label shows the stored 2.1.0 with a lowercase "v" in front, after the label prefix.
        assertEquals("版本号：v2.1.0", ((TextView) u.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(((TextView) u.findViewById(R.id.version_content)).getText().toString().contains("新增课表提醒"));
        u.findViewById(R.id.btn_version_update).performClick();
        Intent browse = shadowOf(u).getNextStartedActivity();
        // The download button starts an intent whose data string is the stored download address,
        // here under the test server's base URL.
        assertEquals(server.baseUrl() + "pages/download", browse.getDataString());
    }

    @Test
    public void addressWithoutSchemeGetsOne() {
        server.store().obj("app_version").put("down_url", "download.httpcdn.cn/iart.apk");
        loginAs("1");
        VersionUpdateActivity u = Robolectric.buildActivity(VersionUpdateActivity.class, tapVersion()).setup().get();
        settle();
        u.findViewById(R.id.btn_version_update).performClick();
        assertEquals("http://download.httpcdn.cn/iart.apk", shadowOf(u).getNextStartedActivity().getDataString());
    }

    @Test
    public void sameVersionOpensTheVersionScreen() {
        server.store().obj("app_version").put("version", "2.0.0");
        loginAs("1");
        Intent next = tapVersion();
        assertEquals(VersionActivity.class.getName(), next.getComponent().getClassName());
        // When the versions match, the version screen receives the stored version as its "version"
        // string extra.
        assertEquals("2.0.0", next.getStringExtra("version"));
    }
}
