/*
 * Starts the main activity several times to check the home pop-up ad. The ad shows on the first
 * start, opens its link in a browser and is closed. It must not show on the next start, and must
 * show again once the stored ad's id changes. startHome clears Robolectric's record of shown
 * dialogs, so only the current start's dialogs are searched. It then returns the showing dialog
 * that has the ad's close button.
 */
package com.selrirex.iart.home;

import android.app.Dialog;
import android.content.Intent;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home pop-up ad shows until closed, then not again for the same ad id; a new ad shows again. */
public class LayerAdTest extends ServerTestCase {
    private MainActivity main;

    private Dialog startHome() {
        // Without this reset the dialog from an earlier start would still be listed, and the no-ad
        // check could not pass.
        ShadowDialog.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.img_home_ad_close) != null) return d;
        return null;
    }

    @Test
    public void showsOncePerAdId() {
        Dialog ad = startHome();
        assertNotNull(ad);
        // The image click starts an ACTION_VIEW intent for the ad's link.
        ad.findViewById(R.id.img__home_ad).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/pages/start?from=layer"));
        ad.findViewById(R.id.img_home_ad_close).performClick();

        assertNull(startHome());
        // Changing the stored ad_id makes the next start load an ad the app has not recorded as
        // closed.
        server.store().find("ads", "type", "home_layer").put("ad_id", "20");
        assertNotNull(startHome());
    }
}
