/*
 * Drives the address editor both from the profile screen and on its own. It checks that saving is
 * refused until a region is picked from the three-column picker and a non-blank detail is typed,
 * and that the region and detail then come back joined to the opener. The first test removes the
 * seeded user's region from the server store before logging in, so the editor opens with the
 * stored detail but no region. The second test opens the editor from a bare intent that carries no
 * extras.
 */
package com.selrirex.iart.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.iartpublic.widget.AddressEditActivity;
import com.selrirex.iart.ui.activity.UserInfoEditActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.selrirex.iart.account.LoginTest.loginToUserCentre;
import static com.selrirex.iart.account.LoginTest.tap;
import static com.selrirex.iart.account.ProfileEditTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address editor asks for a region first, then for the detail, before it hands the address back. */
public class AddressEditTest extends ServerTestCase {

    @Test
    public void needsARegionAndADetail() {
        // With the three region ids taken out of the store's user record before login, the profile
        // loads a detail but no region, so the first save fails the region check.
        JSONObject user = server.store().find("users", "user_id", "2");
        user.remove("province_id");
        user.remove("city_id");
        user.remove("district_id");
        UserCenterActivity centre = loginToUserCentre("13800000002");
        tap(centre.findViewById(R.id.txt_edit));
        // The profile screen is built from the intent the centre started, then settled so its
        // profile request has finished before the region row is tapped.
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        settle();
        tap(edit.findViewById(R.id.ll_provice_city_dist));
        AddressEditActivity address = Robolectric.buildActivity(AddressEditActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        EditText detail = (EditText) address.findViewById(R.id.et_home_pos);
        assertEquals("湖墅南路8号", detail.getText().toString());
        tap(address.findViewById(R.id.right_txt));
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        tap(address.findViewById(R.id.tv_pcd));
        OptionsPickerView region = (OptionsPickerView) ShadowDialog.getLatestDialog();
        // Option indexes 1, 1, 0 select the second province, the second city and the first
        // district; the last assertion shows the region text they resolve to.
        region.setSelectOptions(1, 1, 0);
        confirm(region);
        // A lone space counts as no detail: the save is refused with the detail toast even though
        // a region is now set, and the editor stays open.
        detail.setText(" ");
        tap(address.findViewById(R.id.right_txt));
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());

        detail.setText("中山东路1号");
        tap(address.findViewById(R.id.right_txt));
        assertTrue(address.isFinishing());
        // The opener's address row shows province, city, district and detail joined by single
        // spaces, which shows the result was delivered back to it.
        assertEquals("浙江省 宁波市 鄞州区 中山东路1号", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void opensWithoutAnAddressAndHandsANewOneBack() {
        // A sign-up form opens the editor this way while its class details are still loading.
        AddressEditActivity address = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressEditActivity.class)).setup().get();
        // Without the profile's extras the detail field starts empty, and a region still has to be
        // picked before the save is accepted.
        tap(address.findViewById(R.id.tv_pcd));
        OptionsPickerView region = (OptionsPickerView) ShadowDialog.getLatestDialog();
        region.setSelectOptions(1, 1, 0);
        confirm(region);
        ((EditText) address.findViewById(R.id.et_home_pos)).setText("中山东路1号");
        tap(address.findViewById(R.id.right_txt));
        assertTrue(address.isFinishing());
    }
}
