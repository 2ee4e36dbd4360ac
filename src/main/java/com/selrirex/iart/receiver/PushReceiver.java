/*
 * Reacts to two push broadcasts: a custom message posts the string event
 * "refer_fragment_art_circle_home" on the default EventBus, and an opened notification parses its
 * extras JSON into NotificationExtrasInfo and starts a screen chosen by its type. Any other
 * action, empty extras or a type outside 1 to 4 does nothing.
 */
package com.selrirex.iart.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selrirex.iart.artcircle.view.ArtCircleDetailActivity;
import com.selrirex.iart.find.view.PeoplePageActivity;
import com.selrirex.iart.model.info.NotificationExtrasInfo;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * Handles pushes: a tapped notification opens the follower's page (type 1) or the post (2 praise,
 * 3 comment, 4 forward); a received message reloads the art circle's unread count.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked before the extras are read, since a custom message needs none.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            EventBus.getDefault().post("refer_fragment_art_circle_home");
            return;
        }
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()) || TextUtils.isEmpty(extras)) {
            return;
        }
        NotificationExtrasInfo info = JSON.parseObject(extras, NotificationExtrasInfo.class);
        Intent open;
        if (info.type == 1) {
            open = new Intent(context, PeoplePageActivity.class);
            open.putExtra(PeoplePageActivity.PEOPLE_ID, info.attention_user_id);
            open.putExtra(PeoplePageActivity.IS_MY, false);
            open.putExtra(PeoplePageActivity.COME_MY_COLLECT, "");
        } else if (info.type >= 2 && info.type <= 4) {
            open = new Intent(context, ArtCircleDetailActivity.class);
            open.putExtra(ArtCircleDetailActivity.CIRCLE_INFO_ID, info.dynamic_id);
        } else {
            return;
        }
        // The receiver's context is not an Activity, and starting an activity from such a context
        // needs a new task.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
