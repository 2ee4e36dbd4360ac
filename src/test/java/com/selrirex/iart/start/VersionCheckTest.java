/*
 * Starts the main screen against different app_version data and looks for the update dialog among
 * all shown dialogs. startMain() returns the first shown dialog that contains a version_num view,
 * or null when none does. Each test only edits the store before calling it.
 */
package com.selrirex.iart.start;

import android.app.Dialog;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.dialog.ForceUpdateDialog;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The main screen offers a newer version, forced or not as the server says, and nothing for the same one. */
public class VersionCheckTest extends ServerTestCase {

    private Dialog startMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The home tab may show its layer ad too: pick the update dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.version_num) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        Dialog dialog = startMain();
        assertTrue(dialog.isShowing());
        // The stored 2.1.0 is shown with a capital V in front.
        assertEquals("V2.1.0", ((TextView) dialog.findViewById(R.id.version_num)).getText().toString());
    }

    @Test
    public void newerVersionWithFewerPartsShowsTheUpdateDialog() {
        // "2.1" has two parts against the three of 2.0.0, and the comparison must still find it
        // newer and show it.
        server.store().obj("app_version").put("version", "2.1");
        Dialog dialog = startMain();
        assertTrue(dialog.isShowing());
        assertEquals("V2.1", ((TextView) dialog.findViewById(R.id.version_num)).getText().toString());
    }

    @Test
    public void forcedVersionShowsTheForcedDialog() {
        server.store().obj("app_version").put("is_force", 1);
        // Setting is_force to 1 makes the forced dialog type appear.
        assertTrue(startMain() instanceof ForceUpdateDialog);
    }

    @Test
    public void sameVersionShowsNone() {
        server.store().obj("app_version").put("version", "2.0.0");
        // With equal versions, no shown dialog has version_num, so startMain() returns null.
        assertNull(startMain());
    }
}
