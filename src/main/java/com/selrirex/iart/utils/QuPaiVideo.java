/*
 * Opens the QuPai recording screen for a video of bounded length and remembers where the result
 * will be written. startRecordActivity builds the export and session options, picks a new file
 * under AppConfig.CACHE_PATH with a thumbnail path beside it, and launches the recorder from the
 * context, which must be an Activity. getVideoPath and getThumbnail return null until
 * startRecordActivity has run; after that they return the paths chosen by its latest call.
 */
package com.selrirex.iart.utils;

import android.app.Activity;
import android.content.Context;

import com.selrirex.iart.R;
import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constant;
import com.duanqu.qupai.android.app.QupaiServiceImpl;
import com.duanqu.qupai.engine.session.MovieExportOptions;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.recorder.EditorCreateInfo;

import java.io.File;

/**
 * 录视频
 */
public class QuPaiVideo {
    /**
     * Request code passed to showRecordPage, so the activity result for this recording can be
     * matched against it.
     */
    private static int QUPAI_RECORD_REQUEST = 1; // 趣拍拍摄标识

    private String videoPath = null;  //视频路径
    private String thumbnail = null; //缩略图的路径

    private Context context = null;

    /**
     * One EditorCreateInfo per instance, set up again on each startRecordActivity call.
     */
    private final EditorCreateInfo _CreateInfo = new EditorCreateInfo();

    public QuPaiVideo(Context context) {
        this.context = context;
    }

    public void startRecordActivity() {

        // Every export setting comes from Constant except the "high" profile; the muxer also gets
        // one extra key and value pair.
        MovieExportOptions movie_options = new MovieExportOptions.Builder()

                .setVideoProfile("high")
                .setVideoBitrate(Constant.DEFAULT_BITRATE)
                .setVideoPreset(Constant.DEFAULT_VIDEO_Preset)
                .setVideoRateCRF(Constant.DEFAULT_VIDEO_RATE_CRF)
                .setOutputVideoLevel(Constant.DEFAULT_VIDEO_LEVEL)
                .setOutputVideoTune(Constant.DEFAULT_VIDEO_TUNE).configureMuxer(Constant.DEFAULT_VIDEO_MOV_FLAGS_KEY,
                        Constant.DEFAULT_VIDEO_MOV_FLAGS_VALUE).build();
        VideoSessionCreateInfo create_info = new VideoSessionCreateInfo.Builder()
                .setOutputDurationLimit(Constant.DEFAULT_DURATION_MAX_LIMIT)
                .setOutputDurationMin(Constant.DEFAULT_DURATION_LIMIT_MIN)
                .setMovieExportOptions(movie_options)
                .setBeautySkinOn(true)  //开启美颜
                .setCameraFacing(0)
                .setVideoSize(480,360)
                .setCaptureHeight(context.getResources().getDimension(R.dimen.video_capture_height))
                .setBeautySkinViewOn(true)
                .setFlashLightOn(true)
                .setTimelineTimeIndicator(true)
                .build();
        _CreateInfo.setSessionCreateInfo(create_info);
        _CreateInfo.setNextIntent(null);
        _CreateInfo.setOutputThumbnailSize(480, 360);  //缩略图大小
        videoPath = newOutgoingFilePath(); //视频路径
        _CreateInfo.setOutputVideoPath(videoPath);
        // The thumbnail path is the video path plus ".png", so "name.mp4" gets "name.mp4.png".
        thumbnail = videoPath + ".png";  //缩略图路径
        _CreateInfo.setOutputThumbnailPath(thumbnail);
        QupaiServiceImpl qupaiService = new QupaiServiceImpl.Builder()
                .setEditorCreateInfo(_CreateInfo)
                .build();
        // The cast requires the constructor's context to be an Activity; any other context throws
        // ClassCastException here.
        qupaiService.showRecordPage((Activity) context, QUPAI_RECORD_REQUEST); //打开视频录制界面
    }

    //视频保存路径
    public String newOutgoingFilePath() {
        // The file name is the current time in milliseconds followed by ".mp4".
        return AppConfig.CACHE_PATH + "/" + File.separator + System.currentTimeMillis() + ".mp4";
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
