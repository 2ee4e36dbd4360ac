/*
 * Reaches a course pay screen the way a user does, from the unpaid order in the my-courses list.
 * It checks the title, the price, that Alipay and WeChat both leave the order unpaid, and the
 * leave dialog, reusing CampaignPayTest's helpers for the asynchronous pay result and the WeChat
 * return. A second test opens the pay screen directly with only a class_id and expects a toast
 * instead of payment.
 */
package com.selrirex.iart.pay;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.dialog.CourseEnrollFialDialog;
import com.selrirex.iart.find.view.CoursePayModeActivity;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.usercenter.widget.MyCourseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An unpaid course order from my courses opens the pay screen with its title and price; Alipay and WeChat both end unpaid; leaving offers to pay later. */
public class CoursePayTest extends ServerTestCase {

    @Test
    public void anUnpaidOrderIsPaidNeitherWayAndStaysUnpaid() throws Exception {
        loginAs("1");
        MyCourseListActivity mine = Robolectric.buildActivity(MyCourseListActivity.class).setup().get();
        settle();
        ListView list = (ListView) mine.findViewById(R.id.listview);
        // Scans every adapter row and clicks the one whose Course has order_id "2". Rows that are
        // not Course objects are skipped by the instanceof check, and the adapter position is what
        // gets clicked. If no row matches, nothing starts and the next-started intent below is
        // null.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof Course && "2".equals(((Course) row).order_id)) list.performItemClick(null, i, 0);
        }
        Intent intent = shadowOf(mine).getNextStartedActivity();
        CoursePayModeActivity pay = Robolectric.buildActivity(CoursePayModeActivity.class, intent).setup().get();
        settle();
        assertEquals("钢琴进阶班", ((TextView) pay.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("3600元", ((TextView) pay.findViewById(R.id.txt_examiation_cost)).getText().toString());
        pay.findViewById(R.id.btn_place_zfb).performClick();
        settle();
        CampaignPayTest.waitForPayResult();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CourseEnrollFialDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // WeChat is installed before the first WeChat tap here, so only the cancelled path is
        // exercised, not the install toast.
        CampaignPayTest.installWeChat();
        pay.findViewById(R.id.btn_place_wx).performClick();
        settle();
        CampaignPayTest.weChatReturns();
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        // Order 2 must still have state "1" in the store after both attempts.
        assertEquals("1", server.store().find("orders", "order_id", "2").getString("state"));
        CampaignPayTest.leaveAndExpect(pay, "如果您后悔了，可以在个人中心-我的课程里继续完成订单哦！^ ^");
    }

    @Test
    public void aPaidOrderIsNotOfferedForPayment() {
        loginAs("1");
        // The screen gets no intent from the list, only class_id "1". For that course the test
        // expects the screen to refuse with the "this order needs no payment" toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePayModeActivity.class).putExtra("class_id", "1");
        Robolectric.buildActivity(CoursePayModeActivity.class, intent).setup();
        settle();
        assertEquals("该订单无需支付", ShadowToast.getTextOfLatestToast());
    }
}
