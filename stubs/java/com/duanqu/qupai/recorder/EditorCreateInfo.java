// Stand-in for the Qupai video recorder SDK (com.duanqu.qupai.recorder): what the recorder should produce (stored only).
package com.duanqu.qupai.recorder;

import android.content.Intent;

import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;

/**
 * Only keeps the values set on it: this stub has no getters and starts no recorder or editor from
 * them.
 */
public class EditorCreateInfo {
    private VideoSessionCreateInfo sessionCreateInfo;
    private Intent nextIntent;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private String outputVideoPath;
    private String outputThumbnailPath;

    public void setSessionCreateInfo(VideoSessionCreateInfo info) {
        sessionCreateInfo = info;
    }

    public void setNextIntent(Intent intent) {
        nextIntent = intent;
    }

    public void setOutputThumbnailSize(int width, int height) {
        thumbnailWidth = width;
        thumbnailHeight = height;
    }

    public void setOutputVideoPath(String path) {
        outputVideoPath = path;
    }

    public void setOutputThumbnailPath(String path) {
        outputThumbnailPath = path;
    }
}
