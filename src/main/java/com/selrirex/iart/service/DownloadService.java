/*
 * Runs one download through the NoHttp download queue, driven by start, pause, resume and stop
 * commands sent as intent extras. The int flag tracks the state: the command handlers check it
 * before queueing or cancelling, while the listener callbacks move it between Init, Down, Pause
 * and Done and broadcast progress, success, failure and pause. A runtime receiver, registered in
 * onCreate and removed in onDestroy, cancels queued downloads when Wi-Fi is lost and requeues when
 * it returns. The running service is exposed through a static instance.
 */
package com.selrirex.iart.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.nohttp.CallServer;
import com.selrirex.iart.utils.NetUtil;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadRequest;

public class DownloadService extends Service {

    private String url;
    private int progress = 0;
    private String path;
    /**
     * Holds one of the Flag_ constants below; startDownload queues only from Init or Pause, and
     * pauseDownload cancels only from Down.
     */
    private int flag;
    /**
     * True after a "stop" command until the next "start" or "resume", so Wi-Fi changes do not
     * restart the download.
     */
    private boolean stopped;
    public static final int Flag_Init = 0;
    public static final int Flag_Down = 1;
    public static final int Flag_Pause = 2;
    public static final int Flag_Done = 3;

    /**
     * 下载请求Request。
     */
    private DownloadRequest downloadRequest;

    public int getFlag(){
        return flag;
    }
    public int getProgress(){
        return progress;
    }

    /**
     * 下载监听。
     */
    private DownloadListener downloadListener = new DownloadListener() {
        // Every callback reuses this one Intent, so extras put earlier, such as progress or file,
        // remain on later broadcasts with other actions.
        Intent intent = new Intent();

        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

            Logger.d(what + "--开始");
            flag = Flag_Down;
        }

        @Override
        public void onProgress(int what, int progress, long fileCount) {
            // Progress is broadcast only in the Down state, and reaching 100 moves to Done before
            // onFinish sets it again.
            if (flag == Flag_Down) {
                intent.setAction("download_progress");
                intent.putExtra("progress", progress);
                sendBroadcast(intent);
                if (progress == 100) {
                    flag = Flag_Done;
                }
            }

            Logger.d(what + "--" + progress);
        }

        @Override
        public void onFinish(int what, String filePath) {

            Logger.d(what + "--结束" + filePath);
            flag = Flag_Done;
            intent.setAction("download_success");
            intent.putExtra("progress", 100);
            intent.putExtra("file",filePath);
            sendBroadcast(intent);
        }

        @Override
        public void onDownloadError(int what, Exception exception) {
            Logger.d(what + "--下载错误" + exception.getMessage());

            intent.setAction("download_fail");
            intent.putExtra("exception", exception);
            sendBroadcast(intent);
            // Returning to Init lets a later resume command or a Wi-Fi reconnect queue the same
            // request again.
            flag = Flag_Init;
        }

        @Override
        public void onCancel(int what) {
            Logger.d(what + "--暂停");
            // Moving to Pause makes the request eligible for startDownload again, through a resume
            // command or a Wi-Fi reconnect.
            flag = Flag_Pause;
            intent.setAction("download_pause");
            sendBroadcast(intent);
        }
    };

    /**
     * Set in onCreate; null until the service has been created.
     */
    private static DownloadService instance;

    public static DownloadService getInstance() {
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("ays","service.........onCreate");
        instance = this;
        flag = Flag_Init;
        registerReceiver();
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent no command runs and nothing is queued.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String msg = intent.getExtras().getString("flag");
        path = AppConfig.DOWNLOAD_PATH;
        url = intent.getExtras().getString("url");
        if (msg.equals("start")) {
            stopped = false;
            // The request saves to AppConfig.DOWNLOAD_PATH under the name "1"; both timeouts are
            // 60 * 1000 = 60000 ms.
            downloadRequest = NoHttp.createDownloadRequest(url, path, "1", true, true);
            downloadRequest.setConnectTimeout(60 * 1000);
            downloadRequest.setReadTimeout(60 * 1000);
            startDownload();
        } else if (msg.equals("pause")) {
            pauseDownload();
        } else if (msg.equals("resume")) {
            stopped = false;
            startDownload();
        } else if (msg.equals("stop")) {
            stopped = true;
            // stopped is set before cancelling so that the Wi-Fi receiver will not requeue this
            // request.
            downloadRequest.cancel();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload(){
        if (flag == Flag_Init || flag == Flag_Pause) {
            // Queue key 1 is used for every request; in the Down or Done state the call does
            // nothing.
            CallServer.getDownloadInstance().add(1, downloadRequest, downloadListener);
        }
    }

    private void pauseDownload(){
        if (flag == Flag_Down) {
            downloadRequest.cancel();
        }
    }

    private void pauseAllDownload(){
        // Cancels every request in the shared download queue, not only this service's request.
        CallServer.getDownloadInstance().cancelAll();
    }

    @Override
    public void onDestroy() {
        Log.e("ays","service...........onDestroy");
        flag = Flag_Init;
        // Stops the shared download queue and drops the connectivity receiver so it does not
        // outlive the service.
        CallServer.getDownloadInstance().stop();
        unregisterReceiver();
        super.onDestroy();
    }

    private void unregisterReceiver() {
        this.unregisterReceiver(receiver);
    }

    private ConnectionChangeReceiver receiver;

    private void registerReceiver() {
        IntentFilter mFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.setPriority(Integer.MAX_VALUE);
        receiver = new ConnectionChangeReceiver();
        this.registerReceiver(receiver, mFilter);
    }

    /**
     * wifi连接状态广播接收者
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Leaving Wi-Fi cancels every queued download. Regaining it restarts only from Init or
            // Pause, through the same state check, unless the user stopped the download or none
            // was started (a restart with a null intent).
            if (!NetUtil.isWIFI(context)){
                Toast.makeText(context,"请开启WIFI下载", Toast.LENGTH_SHORT).show();
                pauseAllDownload();
            } else if (NetUtil.isWIFI(context) && !stopped && downloadRequest != null){
                startDownload();
            }
        }
    }

}
