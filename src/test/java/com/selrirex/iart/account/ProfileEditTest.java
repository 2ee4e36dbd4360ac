/*
 * Tests profile editing from the user centre, covering nickname, the sex and birthday pickers,
 * region through the address editor, and avatar through the gallery proxy. After saving it checks
 * both the centre's header and the server store. confirm, which AddressEditTest also uses, clicks
 * the picker's confirm label found by its text, so it works for option and time pickers alike. A
 * second test checks that an identity of "0" in the store blocks saving.
 */
package com.selrirex.iart.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.iartpublic.widget.AddressEditActivity;
import com.selrirex.iart.ui.activity.UserInfoEditActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.GregorianCalendar;

import cn.finalteam.galleryfinal.GalleryProxyActivity;

import static android.os.Looper.getMainLooper;
import static com.selrirex.iart.account.LoginTest.loginToUserCentre;
import static com.selrirex.iart.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit nickname, sex, birthday, region and avatar from the user centre. */
public class ProfileEditTest extends ServerTestCase {

    /** Confirms the picker dialog that is showing. */
    static void confirm(Dialog picker) {
        // The label is searched in the dialog's decor view, so the picker must already be showing
        // for its window content to exist.
        findView(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    @Test
    public void editsTheProfile() throws IOException, InterruptedException {
        UserCenterActivity centre = loginToUserCentre("13800000001");
        tap(centre.findViewById(R.id.txt_edit));
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        settle();
        ((EditText) edit.findViewById(R.id.et_user_name)).setText("明明");
        tap(edit.findViewById(R.id.et_sex));
        OptionsPickerView sex = (OptionsPickerView) ShadowDialog.getLatestDialog();
        // Option index 1 on the sex picker is saved as "2" in the store, as asserted below.
        sex.setSelectOptions(1);
        confirm(sex);
        tap(edit.findViewById(R.id.txt_birthday));
        TimePickerView birthday = (TimePickerView) ShadowDialog.getLatestDialog();
        // GregorianCalendar months count from zero, so month 0 is January and the store must get
        // "2009-01-02".
        birthday.setTime(new GregorianCalendar(2009, 0, 2).getTime());
        confirm(birthday);

        tap(edit.findViewById(R.id.ll_provice_city_dist));
        AddressEditActivity address = Robolectric.buildActivity(AddressEditActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        tap(address.findViewById(R.id.tv_pcd));
        OptionsPickerView region = (OptionsPickerView) ShadowDialog.getLatestDialog();
        // Option indexes 0, 0, 1 give the region text asserted below, and the store records its
        // district id.
        region.setSelectOptions(0, 0, 1);
        confirm(region);
        ((EditText) address.findViewById(R.id.et_home_pos)).setText("学院路5号");
        tap(address.findViewById(R.id.right_txt));
        assertTrue(address.isFinishing());
        assertEquals("北京市 北京市 海淀区 学院路5号", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());

        tap(edit.findViewById(R.id.img_user_hp));
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        // The avatar tap starts the gallery proxy, which starts its own picker; receiveResult
        // answers that picker with a file URI as if a photo had been chosen.
        GalleryProxyActivity proxy = Robolectric.buildActivity(GalleryProxyActivity.class, gallery).setup().get();
        // Writing a few bytes makes the photo file exist and be non-empty before its URI is handed
        // back.
        File photo = new File(edit.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(proxy).receiveResult(shadowOf(proxy).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The chosen photo is handled off the main thread and posted back; the loop waits up to
        // 100 × 50 ms, about 5 s, while the main looper has nothing queued, then idle runs
        // whatever arrived.
        for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle(); i++) Thread.sleep(50);
        shadowOf(getMainLooper()).idle();

        // The save tap settles, so the upload and the profile request have both finished before
        // the checks.
        tap(edit.findViewById(R.id.right_txt));
        assertTrue(ShadowToast.showedToast("修改资料成功"));
        assertTrue(edit.isFinishing());
        assertEquals("明明", ((TextView) centre.findViewById(R.id.txt_name)).getText().toString());
        JSONObject me = server.store().find("users", "user_id", "1");
        assertEquals("2", me.getString("sex"));
        assertEquals("2009-01-02", me.getString("birthday"));
        assertEquals("352", me.getString("district_id"));
        assertEquals("学院路5号", me.getString("address"));
        // An icon path starting with "/files/u" shows the avatar went through the upload URL that
        // the base setup points at the server.
        assertTrue(me.getString("icon_src").startsWith("/files/u"));
    }

    @Test
    public void anUnknownIdentityIsNotSaved() {
        // The identity is set to "0" in the store before login so the profile loads it; the save
        // is refused with a toast and the store keeps "0".
        server.store().find("users", "user_id", "1").put("identity", "0");
        UserCenterActivity centre = loginToUserCentre("13800000001");
        tap(centre.findViewById(R.id.txt_edit));
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        settle();
        tap(edit.findViewById(R.id.right_txt));
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());
        assertEquals("0", server.store().find("users", "user_id", "1").getString("identity"));
    }
}
