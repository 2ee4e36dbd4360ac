/*
 * Checks where the guide screen's pages come from and what its skip text does. With server guide
 * images, the sgb banner's pager holds one page per stored row. With the table emptied, the
 * separate sgb_res banner shows four bundled pages instead.
 */
package com.selrirex.iart.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.ui.activity.UserGuideActivity;
import com.selrirex.iart.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The guide shows the server's pictures, or the bundled ones, and its jump opens the main screen once. */
public class GuideTest extends ServerTestCase {

    @Test
    public void showsServerGuidesAndJumpRemembersTheGuideWasSeen() {
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        settle();
        View banner = guide.findViewById(R.id.sgb);
        // The page count must equal the number of guide_images rows, so adding or removing seed
        // rows keeps this check valid.
        assertEquals(server.store().table("guide_images").size(), findView(banner, ViewPager.class, null).getAdapter().getCount());
        findView(banner, TextView.class, "跳过").performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Skipping writes false to is_first_start. The default true passed here means a missing
        // key would read as a first start and fail the check.
        assertFalse((Boolean) SPUtils.get(guide, "is_first_start", true));
    }

    @Test
    public void showsBundledGuidesWhenTheServerHasNone() {
        server.store().table("guide_images").clear();
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        settle();
        // The bundled pages live in a different banner view, sgb_res, not sgb.
        assertEquals(4, findView(guide.findViewById(R.id.sgb_res), ViewPager.class, null).getAdapter().getCount());
    }
}
