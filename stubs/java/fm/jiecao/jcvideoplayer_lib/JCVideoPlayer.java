// Stand-in for the JieCao video player library: plays one URL with MediaPlayer on a SurfaceView; only one player plays at a time.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class JCVideoPlayer extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    private static WeakReference<JCVideoPlayer> sCurrentPlayer;
    static WeakReference<Activity> sFullscreenActivity;

    public int currentState = CURRENT_STATE_NORMAL;
    protected String url = "";
    protected Object[] objects = new Object[0];
    private SurfaceView surfaceView;
    public TextView startButton;
    public TextView fullscreenButton;
    private MediaPlayer mMediaPlayer;
    private boolean mSurfaceReady;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new TextView(context);
        fullscreenButton.setText("⛶");
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        fullscreenButton.setOnClickListener(this);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        onStateChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean setUp(String url, Object... objects) {
        if (isCurrentPlayer() && TextUtils.equals(this.url, url)) {
            return false;
        }
        this.url = url == null ? "" : url;
        this.objects = objects == null ? new Object[0] : objects;
        currentState = CURRENT_STATE_NORMAL;
        onStateChanged();
        return true;
    }

    protected void onStateChanged() {
        startButton.setText(currentState == CURRENT_STATE_PLAYING ? "❚❚" : currentState == CURRENT_STATE_PREPARING ? "…" : "▶");
    }

    private boolean isCurrentPlayer() {
        return sCurrentPlayer != null && sCurrentPlayer.get() == this;
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(getContext(), "No url", Toast.LENGTH_SHORT).show();
            } else if (currentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
                mMediaPlayer.pause();
                setState(CURRENT_STATE_PAUSE);
            } else if (currentState == CURRENT_STATE_PAUSE && mMediaPlayer != null) {
                mMediaPlayer.start();
                setState(CURRENT_STATE_PLAYING);
            } else if (currentState != CURRENT_STATE_PREPARING) {
                prepareVideo();
            }
        } else if (v == fullscreenButton && !TextUtils.isEmpty(url)) {
            releaseAllVideos();
            startFullscreen(getContext(), getClass(), url, objects);
        }
    }

    protected void prepareVideo() {
        releaseAllVideos();
        sCurrentPlayer = new WeakReference<>(this);
        setState(CURRENT_STATE_PREPARING);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        try {
            mMediaPlayer.setDataSource(url);
            if (mSurfaceReady) {
                mMediaPlayer.setDisplay(surfaceView.getHolder());
            }
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void setState(int state) {
        currentState = state;
        onStateChanged();
    }

    private void release(int state) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (isCurrentPlayer()) {
            sCurrentPlayer = null;
        }
        setState(state);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp == mMediaPlayer) {
            mp.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release(CURRENT_STATE_NORMAL);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release(CURRENT_STATE_ERROR);
        Toast.makeText(getContext(), "播放失败", Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isCurrentPlayer()) {
            releaseAllVideos();
        }
    }

    public static void releaseAllVideos() {
        JCVideoPlayer player = sCurrentPlayer == null ? null : sCurrentPlayer.get();
        sCurrentPlayer = null;
        if (player != null) {
            player.release(CURRENT_STATE_NORMAL);
        }
    }

    public static boolean backPress() {
        Activity fullscreen = sFullscreenActivity == null ? null : sFullscreenActivity.get();
        sFullscreenActivity = null;
        if (fullscreen != null && !fullscreen.isFinishing()) {
            fullscreen.finish();
            return true;
        }
        return false;
    }

    public static void startFullscreen(Context context, Class _class, String url, Object... objects) {
        String[] titles = new String[objects == null ? 0 : objects.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(objects[i]);
        }
        Intent intent = new Intent(context, JCFullScreenActivity.class);
        intent.putExtra(JCFullScreenActivity.PLAYER_CLASS, _class.getName());
        intent.putExtra(JCFullScreenActivity.URL, url);
        intent.putExtra(JCFullScreenActivity.OBJECTS, titles);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
