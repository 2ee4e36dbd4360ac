/*
 * Opens a lecture's detail screen for id 12 and uses its share sheet once per channel, then once
 * more to copy the link. Each round reopens the sheet from the share button, because picking a
 * channel dismisses it. The latest shown dialog is taken as the sheet every time.
 */
package com.selrirex.iart.share;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.iarttea.view.IartTeaDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sharing a lecture reaches each channel through the share stand-in, and copy link fills the clipboard. */
public class ShareTest extends ServerTestCase {

    @Test
    public void sharesToEachChannelAndCopiesTheLink() {
        IartTeaDetailActivity detail = Robolectric.buildActivity(IartTeaDetailActivity.class,
                new Intent().putExtra("id", 12)).setup().get();
        settle();
        // Counts the toasts shown so far: each channel must add exactly one, so after the five
        // channels the count is 5.
        int shown = 0;
        for (int channel : new int[]{R.id.tv_wx, R.id.tv_wx_circle, R.id.tv_qq, R.id.tv_zone, R.id.tv_sina}) {
            detail.findViewById(R.id.activity_share).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            sheet.findViewById(channel).performClick();
            settle();
            assertFalse(sheet.isShowing());
            assertEquals(++shown, ShadowToast.shownToastCount());
            // The expected text starts with a space, so an exact match needs that space.
            assertEquals(" 分享成功", ShadowToast.getTextOfLatestToast());
        }
        detail.findViewById(R.id.activity_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_copy_link).performClick();
        assertEquals("内容已复制到剪切板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server's base URL plus "pages/tea/" and the id 12 passed in the
        // intent.
        assertEquals(server.baseUrl() + "pages/tea/12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
