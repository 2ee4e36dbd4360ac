/*
 * Shows one notification passed in the intent extra "info": its title, HTML-rendered content and
 * post time. When the notice is unread, initView asks NotificationMessagePresent to mark it read,
 * and onBackPressed posts "is_read" on the EventBus so listening screens can refresh. The title
 * bar's back button and the system back key both lead through onBackPressed.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.model.NotificationMessageInfo;
import com.selrirex.iart.usercenter.present.NotificationMessagePresent;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import org.greenrobot.eventbus.EventBus;

public class NotMsgDetailActivity extends BaseActivity {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.txt_content)
    TextView txtContent;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_post_time)
    TextView txtPostTime;

    private NotificationMessagePresent present;
    /**
     * Read flag copied from the notification; 0 means unread and drives both the status update and
     * the back event.
     */
    private int is_read = 0 ;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.not_msg_detail_activity;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        present = new NotificationMessagePresent(this);
        Intent intent = getIntent();
        // The extra is cast directly, so the activity needs an extras bundle holding a
        // NotificationMessageInfo under "info".
        NotificationMessageInfo notificationMessageInfo = (NotificationMessageInfo) intent.getExtras().get("info");
        actionBar.setCenterText("消息详情");
        txtTitle.setText(notificationMessageInfo.title);
        String source = notificationMessageInfo.content;
        // The content is parsed as HTML, so its tags become styled text instead of showing as
        // markup.
        txtContent.setText(Html.fromHtml(source));
        txtPostTime.setText(notificationMessageInfo.post_time);
        is_read = notificationMessageInfo.is_read;
        if(is_read == 0){
            present.updateNoticeStatus(notificationMessageInfo.sys_notice_id + "");
        }
    }

    @Override
    public void onClickListener(View v) {
        // The only registered listener is the back button, and routing it through onBackPressed
        // makes it post the read event too.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if(is_read == 0){
            EventBus.getDefault().post("is_read");
        }
        super.onBackPressed();
    }
}
