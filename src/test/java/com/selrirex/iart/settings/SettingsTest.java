/*
 * Seeds a cache file, then opens settings as user 1. It checks the rows filled from the server,
 * the cache size shown and the screens two of the rows start. It then clears the cache and waits
 * for the size to reach zero.
 */
package com.selrirex.iart.settings;

import android.view.View;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.ucenter.UserCenterTest;
import com.selrirex.iart.usercenter.widget.ActivityNewsSetting;
import com.selrirex.iart.usercenter.widget.BindSettingActivity;
import com.selrirex.iart.usercenter.widget.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The settings rows show the server's hotline and a newer version, open their screens, and clearing the cache empties it. */
public class SettingsTest extends ServerTestCase {

    @Test
    public void showsRowsAndClearsTheCache() throws Exception {
        File dir = new File(AppConfig.APP_PATH_ROOT);
        dir.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(dir, "img.cache"), "rw")) {
            // 3 * 1024 * 1024 = 3,145,728 bytes, which the size row must show as "3M".
            f.setLength(3 * 1024 * 1024);
        }
        loginAs("1");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        // The hotline text comes from the server's data once settle() has run.
        assertEquals("400-800-1234", ((TextView) a.findViewById(R.id.tv_iArt_hot_line)).getText().toString());
        assertEquals("3M", ((TextView) a.findViewById(R.id.tv_size)).getText().toString());
        // The new tag shows because the server's stored version is newer than the app's.
        assertEquals(View.VISIBLE, a.findViewById(R.id.update_tag_new).getVisibility());
        a.findViewById(R.id.txt_notice).performClick();
        assertEquals(ActivityNewsSetting.class, UserCenterTest.opened(a));
        a.findViewById(R.id.txt_bind_setting).performClick();
        assertEquals(BindSettingActivity.class, UserCenterTest.opened(a));

        a.findViewById(R.id.ll_clean_cache).performClick();
        // Polls up to 50 times, sleeping 20 ms and idling the main looper each round, giving the
        // clear about one second. It stops as soon as the size reads "0M"; the toast and file
        // checks after it run either way.
        for (int i = 0; i < 50 && !"0M".equals(((TextView) a.findViewById(R.id.tv_size)).getText().toString()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        // The seeded file itself must be deleted, not just left out of the size.
        assertFalse(new File(dir, "img.cache").exists());
    }
}
