/*
 * Takes a paid campaign enrolment up to its pay screen and checks the fee shown and the outcome of
 * each payment channel when no real payment happens. It also checks the dialog shown on leaving,
 * and the refusal once the campaign's state is changed in the fake server store. Its static
 * helpers are reused by CoursePayTest: one waits for a pay answer posted from outside the main
 * thread, two fake an installed WeChat and its return screen, and one checks the leave dialog.
 */
package com.selrirex.iart.pay;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.campaign.CampaignEnrollTest;
import com.selrirex.iart.campaign.view.ActivityPayModeActivity;
import com.selrirex.iart.dialog.ActivityEnrollFialDialog;
import com.selrirex.iart.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid enrolment's pay screen shows the fee; Alipay and WeChat both end unpaid; leaving offers to pay later; a closed campaign refuses payment. */
public class CampaignPayTest extends ServerTestCase {

    /**
     * Polls while the main looper is idle, at most 100 times 50 ms (about five seconds), so a
     * result posted from another thread has time to arrive, then runs what was queued. If nothing
     * arrives, it returns after the limit anyway and the caller's next assertion fails instead.
     */
    public static void waitForPayResult() throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle(); i++) Thread.sleep(50);
        shadowOf(getMainLooper()).idle();
    }

    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        // Only the package name is filled in. Registering it with the shadow package manager is
        // what lets the later WeChat tap get past the "please install" toast.
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat returns to the app through its pay-result screen. */
    public static void weChatReturns() {
        // Creating WXPayEntryActivity stands in for WeChat handing control back. Idling the looper
        // then delivers its result, which the tests read as the cancelled-payment toast.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        shadowOf(getMainLooper()).idle();
    }

    public static void leaveAndExpect(android.app.Activity pay, String text) {
        // Back on the pay screen is expected to open a dialog rather than simply close. The latest
        // dialog is picked up and its tv_content text is compared.
        pay.onBackPressed();
        Dialog later = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) later.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Logs in as user 1 and confirms CampaignEnrollTest's form for campaign 12. That confirm
     * starts the pay screen, whose intent is read from the application shadow and used to build
     * it.
     */
    private ActivityPayModeActivity enrollInPaidCampaign() {
        loginAs("1");
        CampaignEnrollTest.confirm(CampaignEnrollTest.form(12));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityPayModeActivity pay = Robolectric.buildActivity(ActivityPayModeActivity.class, intent).setup().get();
        settle();
        return pay;
    }

    @Test
    public void paysNeitherByAlipayNorByWeChatAndStaysUnpaid() throws Exception {
        ActivityPayModeActivity pay = enrollInPaidCampaign();
        assertEquals("春季钢琴独奏音乐会", ((TextView) pay.findViewById(R.id.txt_title)).getText().toString());
        // The fee is shown with one decimal and the 元 suffix, for example 30.0元.
        assertEquals("30.0元", ((TextView) pay.findViewById(R.id.txt_examiation_cost)).getText().toString());
        pay.findViewById(R.id.btn_place_zfb).performClick();
        settle();
        waitForPayResult();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActivityEnrollFialDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // With no WeChat package installed, the first tap only toasts. The second tap, after
        // installWeChat, goes on to the WeChat flow.
        pay.findViewById(R.id.btn_place_wx).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        installWeChat();
        pay.findViewById(R.id.btn_place_wx).performClick();
        settle();
        weChatReturns();
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        // After both failed attempts, the member row for campaign 12 must still read n_state "1".
        assertEquals("1", server.store().find("activity_members", "activity_id", "12").getString("n_state"));
        leaveAndExpect(pay, "如果您后悔了，可以在个人中心-我的活动里继续完成订单哦！^ ^");
    }

    @Test
    public void aClosedCampaignRefusesPayment() {
        ActivityPayModeActivity pay = enrollInPaidCampaign();
        // The state is changed in the store after the screen has loaded, so the refusal has to
        // come from a check made when paying, not from data the screen already holds.
        server.store().find("campaigns", "activity_id", "12").put("activity_state", 3);
        pay.findViewById(R.id.btn_place_zfb).performClick();
        settle();
        assertEquals("活动报名已结束，无法付款", ShadowToast.getTextOfLatestToast());
    }
}
