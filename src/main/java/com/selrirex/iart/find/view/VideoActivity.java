/*
 * Loads the "url" extra into the player and starts it right away. Back presses go to the player
 * first, and all videos are released whenever the activity pauses.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.widget.CustomerJCVieoPlayerStandard;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * 播放机构/老师视频，extra "url" 为视频地址
 */
public class VideoActivity extends BaseActivity {

    private CustomerJCVieoPlayerStandard player = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_video_activity;
    }

    @Override
    public void initView() {
        player = (CustomerJCVieoPlayerStandard) findViewById(R.id.video_player);
    }

    @Override
    protected void initData() {
        // The title shown by the player is empty.
        player.setUp(getIntent().getStringExtra("url"), "");
        // Simulates a tap on the start button so playback begins without the user acting.
        player.startButton.performClick();
    }

    @Override
    public void onClickListener(View v) {
    }

    @Override
    public void onBackPressed() {
        // When the player library handles the back press itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback from going on while the screen is hidden.
        JCVideoPlayer.releaseAllVideos();
    }
}
