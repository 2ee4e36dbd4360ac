/*
 * Subclass of JCVideoPlayerStandard whose two constructors hide the fullscreen and back buttons
 * right after the parent constructor runs. GONE also removes the space those buttons take up.
 */
package com.selrirex.iart.widget;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 自定义继承jc视频播放器,隐藏全屏和返回按钮
 */

public class CustomerJCVieoPlayerStandard extends JCVideoPlayerStandard {

    public CustomerJCVieoPlayerStandard(Context context) {
        super(context);
        //设置隐藏
        fullscreenButton.setVisibility(GONE);
        backButton.setVisibility(GONE);
    }

    public CustomerJCVieoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置隐藏
        fullscreenButton.setVisibility(GONE);
        backButton.setVisibility(GONE);
    }

}
