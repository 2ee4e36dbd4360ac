/*
 * Shows one class notice in full. initView reads the "sys_notice_id" extra and asks the presenter
 * for that notice. showClassSuccess then fills the title, sender, content and time, and keeps the
 * notice's is_read value. Leaving the screen, by the toolbar's back button or by system back, goes
 * through onBackPressed. If the notice was unread, it posts "is_read" on EventBus so the notice
 * list can mark its entry read. The other INotClassMessageView callbacks do nothing on this
 * screen.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.model.NotClassMessageInfo;
import com.selrirex.iart.usercenter.present.NotClassMessagePresent;
import com.selrirex.iart.usercenter.view.INotClassMessageView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级消息详情
 */


public class ClassMsgDetailActivity extends BaseActivity implements INotClassMessageView {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.txt_content)
    TextView txtContent;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_sender)
    TextView txtSender;
    @Bind(R.id.txt_post_time)
    TextView txtPostTime;
    private String sys_class_id;
    private NotClassMessageInfo classMessageInfo;
    private NotClassMessagePresent present;
    private int is_read;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.class_msg_detail;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("通知详情");
        actionBar.getLeftRes().setOnClickListener(this);
        present = new NotClassMessagePresent(this, this);
        Intent intent = getIntent();
        // Without this extra no request is made, and the views keep whatever the layout inflated.
        if (intent != null && intent.hasExtra("sys_notice_id")) {
            sys_class_id = intent.getStringExtra("sys_notice_id");

            present.getMyClassNoticeDetail(sys_class_id);
        }
    }

    @Override
    public void onClickListener(View v) {
        // Every click routed here, including the title bar's back button, goes through
        // onBackPressed so the read event is still posted.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // is_read starts at 0, so the event is also posted when the detail never loaded.
        if (is_read == 0) {
            EventBus.getDefault().post("is_read");
        }
        super.onBackPressed();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess(ArrayList<NotClassMessageInfo> infos, int maxPage) {

    }

    @Override
    public void showClassSuccess(NotClassMessageInfo info) {
        classMessageInfo = info;
        txtTitle.setText(classMessageInfo.title);
        StringBuilder sb = new StringBuilder();
        sb.append("发送对象：");
        // send_objects is wrapped in a font tag so that Html.fromHtml draws it in that color after
        // the plain label. trim removes the trailing space before the text is parsed.
        sb.append("<font color='#ED6C00'>" + classMessageInfo.send_objects + "</font>").append(" ");
        txtSender.setText(Html.fromHtml(sb.toString().trim()));
        txtContent.setText(classMessageInfo.content);
        txtPostTime.setText(classMessageInfo.post_time);
        // Kept for onBackPressed, which posts the read event only when this value is 0.
        is_read = classMessageInfo.is_read;
    }

    @Override
    public void showFailed(String error) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showDeleteLoading() {

    }

    @Override
    public void hideDeleteLoading() {

    }

    @Override
    public void showDeleteSuccess() {

    }
}
