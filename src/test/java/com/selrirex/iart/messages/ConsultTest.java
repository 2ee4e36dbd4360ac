/*
 * Follows a consult thread as user 1. It covers the thread list, opening a thread, refusing blank
 * input, and sending a message. The new message shows as the thread's last row and as the first
 * item of the agency's list when user 5 signs in. The second test seeds 25 messages and loads an
 * older page, checking that it goes above the shown rows and that typed text survives. It then
 * checks that sending clears the input and reloads only the first page. rows unwraps the
 * HeaderViewListAdapter so counts and positions ignore header and footer views.
 */
package com.selrirex.iart.messages;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.usercenter.model.ConsultInfo;
import com.selrirex.iart.usercenter.widget.MyConsultDetailActivity;
import com.selrirex.iart.usercenter.widget.MyConsultListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My consult threads; a message sent to the agency shows in the thread and in the agency's list; an empty one is refused; older pages go on top. */
public class ConsultTest extends ServerTestCase {

    /**
     * Assumes the list's adapter is a HeaderViewListAdapter, which ListView uses once headers or
     * footers are added.
     */
    private static ListAdapter rows(android.app.Activity a) {
        return ((HeaderViewListAdapter) ((ListView) a.findViewById(R.id.listview)).getAdapter()).getWrappedAdapter();
    }

    @Test
    public void sendsAMessageInTheThread() {
        loginAs("1");
        MyConsultListActivity list = Robolectric.buildActivity(MyConsultListActivity.class).setup().get();
        settle();
        assertEquals(1, rows(list).getCount());
        // Position 1 on the ListView counts its header, so it is the single thread row.
        aSecondLater();
        ((ListView) list.findViewById(R.id.listview)).performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The thread intent carries id "5", the same user that later signs in to see the agency
        // side.
        assertEquals("5", open.getStringExtra("id"));
        MyConsultDetailActivity chat = Robolectric.buildActivity(MyConsultDetailActivity.class, open).setup().get();
        settle();
        assertEquals(2, rows(chat).getCount());

        EditText input = (EditText) chat.findViewById(R.id.et_consult_content);
        // Whitespace-only input is refused at click time with a toast, so no settle() is needed
        // before reading it.
        input.setText("   ");
        chat.findViewById(R.id.btn_send_consult).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        input.setText("周六下午三点的课还有名额吗？");
        chat.findViewById(R.id.btn_send_consult).performClick();
        settle();
        // The sent message is appended, taking the count from 2 to 3, and it renders at position
        // 2.
        assertEquals(3, rows(chat).getCount());
        View last = rows(chat).getView(2, null, (ListView) chat.findViewById(R.id.listview));
        assertEquals("周六下午三点的课还有名额吗？", findView(last, TextView.class, "周六下午三点的课还有名额吗？").getText().toString());

        loginAs("5");
        MyConsultListActivity agency = Robolectric.buildActivity(MyConsultListActivity.class).setup().get();
        settle();
        // The agency's first item must show the new message as its content.
        assertEquals("周六下午三点的课还有名额吗？", ((com.selrirex.iart.usercenter.model.ConsultInfo) rows(agency).getItem(0)).content);
    }

    @Test
    public void olderPagesGoOnTopAndSendingReloadsTheFirstPage() {
        // 25 messages from user 5 to user 1, each with a post_time one second after the previous,
        // so their order matches insertion order.
        for (int i = 0; i < 25; i++) {
            JSONObject m = new JSONObject();
            m.put("from_user_id", "5");
            m.put("to_user_id", "1");
            m.put("content", "消息" + i);
            m.put("post_time", 1772331000 + i);
            server.store().insert("user_messages", "msg_id", m);
        }
        loginAs("1");
        // The detail screen is started directly with the extras the list would pass.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyConsultDetailActivity.class)
                .putExtra("id", "5").putExtra("type", "5").putExtra("title", "星光艺术");
        MyConsultDetailActivity chat = Robolectric.buildActivity(MyConsultDetailActivity.class, open).setup().get();
        settle();
        EditText input = (EditText) chat.findViewById(R.id.et_consult_content);
        // Text is typed before paging to check that loading more leaves it untouched.
        input.setText("周六下午");
        chat.onLoadMore();
        settle();
        // 27 rows: the first load showed the newest 20, and loading more put the other 7 (two
        // existing, five seeded) above them, so the thread now runs oldest first.
        assertEquals(27, rows(chat).getCount());
        assertEquals("请问素描班周末有课吗？", ((ConsultInfo) rows(chat).getItem(1)).content);
        for (int i = 0; i < 25; i++) {
            assertEquals("消息" + i, ((ConsultInfo) rows(chat).getItem(2 + i)).content);
        }
        assertEquals("周六下午", input.getText().toString());

        chat.findViewById(R.id.btn_send_consult).performClick();
        settle();
        assertEquals("", input.getText().toString());
        // Sending reloads only the first page, so 20 rows remain and the new message is the last
        // one.
        assertEquals(20, rows(chat).getCount());
        assertEquals("周六下午", ((ConsultInfo) rows(chat).getItem(19)).content);
    }
}
