/*
 * Splash screen that shows a start image from a presenter, counts down on a skip button and then
 * moves to the next screen. initView creates the presenters, requests the image and the
 * configuration, and builds the timer task. The presenter's showSuccess or showFailedError sets
 * the image, and showFinish shows the button and starts the timer. Each tick decrements recLen on
 * the UI thread. When the count drops below zero, or the user taps skip, gotoActivity picks the
 * guide or main screen from a stored first-start flag and finishes this one.
 */
package com.selrirex.iart.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.ImageInfo;
import com.selrirex.iart.present.CommonPresenter;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.StateUpView;
import com.selrirex.iart.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

public class StateUpActivity extends BaseActivity implements StateUpView {

    @Bind(R.id.img_state_up)
    ImageView imgStateUp;
    @Bind(R.id.btn_jump)
    Button btnJump;
    private CommonPresenter commonPresenter;
    private CommonPresenter getCof;
    /**
     * Countdown shared by the ticks. Starting at 3, the label shows 2, 1 and 0, and the screen
     * leaves on the fourth tick when the count reaches -1, about four seconds after showFinish.
     */
    private int recLen = 3;
    Timer timer = new Timer();
    TimerTask task;
    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.state_up_activity;
    }
    @Override
    public void initView() {
        // The two-argument presenter reports back through this activity's StateUpView callbacks.
        // The other presenter is created with only this activity as its argument.
        commonPresenter = new CommonPresenter(this, this);
        getCof = new CommonPresenter(this);
        commonPresenter.getStartImg();
        getCof.getConfList();//获取配置信息
        // Skipping cancels the task and the timer before navigating, so the countdown stops and
        // does not move on by itself later.
        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task.cancel();
                timer.cancel();
                gotoActivity();
            }
        });
        // Created here but scheduled only in showFinish. The tick runs on the timer thread, so it
        // posts its work to the UI thread, which is where the button may be changed.
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        recLen--;
                        btnJump.setText(recLen + " 跳过");
                        // The test is below zero rather than at zero, so "0 跳过" stays visible for
                        // a full second before the screen leaves.
                        if (recLen < 0) {
                            timer.cancel();
                            btnJump.setVisibility(View.GONE);
                            gotoActivity();
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they cannot navigate after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Left empty so the back key cannot dismiss the splash.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void showSuccess(final ImageInfo data) {
        // With no image source the loading drawable is shown instead. A tap on a loaded image
        // opens html_url only when it is non-empty.
        if (data.getImgSrc() != null) {
            ImageLoaderUtil.displayImageGrayBg(this, imgStateUp, data.getImgSrc());
            imgStateUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null && !TextUtils.isEmpty(data.html_url)) {
                        openBrower(data.html_url);
                    }
                }
            });
        } else {
            ImageLoaderUtil.displayImageGrayBg(this, imgStateUp, R.mipmap.loading);
        }
    }

    protected void openBrower(String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    private void gotoActivity() {
        // The flag reads as true when nothing is stored, so a first launch goes to the user guide.
        // Once the guide stores false, launches go straight to MainActivity.
        boolean isFromBannerHome = (boolean) SPUtils.get(this, "is_first_start", true);
        if (!isFromBannerHome) {
            Intent i = new Intent(StateUpActivity.this, MainActivity.class);
            startActivity(i);
        }else {
            Intent localIntent = new Intent(StateUpActivity.this, UserGuideActivity.class);
            startActivity(localIntent);
        }
        // Finishing keeps the splash off the back stack.
        StateUpActivity.this.finish();
    }

    @Override
    public void showFailedError() {
        ImageLoaderUtil.displayImageGrayBg(this, imgStateUp, R.mipmap.loading);
    }

    @Override
    public void showFinish() {
        btnJump.setVisibility(View.VISIBLE);
        // The first tick comes one second after this call, then one tick per second.
        timer.schedule(task, 1000, 1000);
    }

}
