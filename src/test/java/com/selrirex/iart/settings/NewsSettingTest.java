/*
 * Checks that the notification switch's off state is written to the server and read back on a
 * fresh screen. open() builds and settles a new activity each time, so the second screen's state
 * can only come from what the server stored.
 */
package com.selrirex.iart.settings;

import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.usercenter.widget.ActivityNewsSetting;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Turning notifications off is stored by the server and stays off when the screen is opened again. */
public class NewsSettingTest extends ServerTestCase {

    private ActivityNewsSetting open() {
        ActivityNewsSetting a = Robolectric.buildActivity(ActivityNewsSetting.class).setup().get();
        settle();
        return a;
    }

    @Test
    public void switchOffIsKept() {
        loginAs("1");
        ActivityNewsSetting a = open();
        SwitchButton receive = (SwitchButton) a.findViewById(R.id.sb_is_receive);
        // User 1 starts with notifications on.
        assertTrue(receive.isChecked());
        receive.setChecked(false);
        settle();
        // Off is stored as 2 in receive_switch, not as 0.
        assertEquals(2, server.store().find("user_settings", "user_id", "1").getIntValue("receive_switch"));
        // With receiving off, the block under the switch hides.
        assertEquals(View.GONE, a.findViewById(R.id.ll_is_open).getVisibility());

        ActivityNewsSetting again = open();
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_is_receive)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.ll_is_open).getVisibility());
    }
}
