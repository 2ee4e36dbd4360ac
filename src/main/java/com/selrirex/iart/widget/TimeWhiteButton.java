/*
 * A button that, on each tap, passes the click to the app's own listener, then disables itself and
 * counts seconds down on its label until the set length ends, when it re-enables and shows its
 * original text again. A Timer fires every second and posts to a main-thread Handler, which
 * updates the text and the remaining time. onDestroy and onCreate carry a running countdown across
 * recreation through a shared application map.
 */
package com.selrirex.iart.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseLongArray;
import android.view.View;
import android.widget.Button;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TimeWhiteButton extends Button implements View.OnClickListener {
    public static boolean isRun = false;
    private OnClickListener mOnclickListener;
    private Timer timer;
    private TimerTask timerTask;
    private long time;
    private long lenght = 60000;
    private String textafter = "秒", textbefore = "获取验证码";
    private final int TIME = 1;
    private final int CTIME = 2;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        // With the default 60000 the label runs from 60 down to 0, and after 0 is shown time
        // becomes -1000, which restores the button and stops the timer.
        public void handleMessage(Message msg) {
            TimeWhiteButton.this.setText(time / 1000 + textafter);
            time -= 1000;
            if (time < 0) {
                TimeWhiteButton.this.setEnabled(true);
                TimeWhiteButton.this.setText(textbefore);
                TimeWhiteButton.this.setTextColor(getResources().getColor(R.color.orange_fb9f16));
                TimeWhiteButton.isRun = false;
                clearTimer();
            }
        }

    };

    /**
     * A fresh Timer and task are built for each run because a cancelled Timer cannot be scheduled
     * again.
     */
    private void initTimer() {
        time = lenght;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(TIME);
            }
        };
    }

    Map<String, Long> map = new HashMap<>();

    /**
     * Both references are dropped so that the next onClick or onCreate starts from new objects;
     * the static isRun flag is shared by all instances.
     */
    public void clearTimer() {
        isRun = false;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    public TimeWhiteButton(Context context) {
        super(context);
        this.setOnClickListener(this);
    }

    public TimeWhiteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
    }

    /**
     * The button itself stays the real platform listener, since the constructors register this.
     * Any other listener is only stored and is called first from onClick.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (l instanceof TimeWhiteButton) {
            super.setOnClickListener(l);
        } else {
            this.mOnclickListener = l;
        }
    }

    @Override
    public void onClick(final View v) {
        if (mOnclickListener != null) {
            mOnclickListener.onClick(v);
        }
        // Must run before the text is set and before scheduling, since it resets time to the
        // length and builds the timer used below.
        initTimer();
        setText(time / 1000 + textafter);
        setEnabled(false);
        isRun = true;
        setTextColor(getResources().getColor(R.color.gray_e6));
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 如果没执行完要切换到后台，请执行该方法
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onDestroy() {
        if(AysApplication.timeMap==null){
            AysApplication.timeMap = new SparseLongArray();
        }
        // Key 1 holds the remaining milliseconds and key 2 holds the moment they were saved.
        AysApplication.timeMap.put(TIME, time);
        AysApplication.timeMap.put(CTIME, System.currentTimeMillis());
        clearTimer();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onCreate(Bundle bundle) {
        if (AysApplication.timeMap != null && AysApplication.timeMap.size() > 0) {
            // For example, 30000 left when saved at t=1000 and a resume at t=11000 gives
            // 11000-1000-30000 = -20000, so 20 seconds remain. Clearing the map lets each saved
            // state be used only once.
            long time = System.currentTimeMillis() - AysApplication.timeMap.get(CTIME) - AysApplication.timeMap.get(TIME);
            AysApplication.timeMap.clear();

            // A positive result means the countdown would already have ended, so nothing is
            // resumed.
            if (time <= 0) {
                initTimer();
                this.time = Math.abs(time);
                timer.schedule(timerTask, 0, 1000);
                setText(this.time / 1000 + textafter);
                setEnabled(false);
            }
        }
    }

    /**
     * 倒计时数字后显示的字符串
     *
     * @param text 数字后的字符串
     */
    public TimeWhiteButton setTextAfter(String text) {
        // Used from the next tick on.
        this.textafter = text;
        return this;
    }

    /**
     * 没执行前按钮显示的字符串
     *
     * @param text 按钮显示的字符串
     */
    public TimeWhiteButton setTextBefore(String text) {
        this.textbefore = text;
        this.setText(textbefore);
        return this;
    }

    /**
     * 倒计时的长度
     *
     * @param lenght 毫秒
     */
    public TimeWhiteButton setLenght(long lenght) {
        // initTimer reads this value, so a new length applies from the next countdown started by a
        // tap.
        this.lenght = lenght;
        return this;
    }

}
