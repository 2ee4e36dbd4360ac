/*
 * Built around a screen's Handler, it joins the body text of every part of a received SMS, finds
 * the first run of 4 to 6 digits standing alone, and posts it to that Handler; a message without
 * such a run, or another action, posts nothing.
 */
package com.selrirex.iart.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the verification code (4 to 6 digits) out of an incoming SMS and hands it to the
 * screen's Handler: what = 1, bundle string "messagecode".
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
    /**
     * The lookarounds stop a match inside a longer number: in "code 1234567" nothing matches,
     * while in "code 123456." the six digits match.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    private Handler handler;

    public SMSBroadcastReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        // A long SMS arrives in several parts, so the parts are joined before matching and a code
        // split across two parts is still found.
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null && message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        Matcher matcher = CODE.matcher(body);
        // Only the first match is sent, so the earliest standalone 4 to 6 digit run in the text
        // wins.
        if (matcher.find()) {
            Message msg = handler.obtainMessage(1);
            Bundle data = new Bundle();
            data.putString("messagecode", matcher.group());
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }
}
