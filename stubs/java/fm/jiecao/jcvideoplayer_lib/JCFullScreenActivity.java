// Stand-in for the JieCao video player library: full-screen host that creates the given player class and starts playing.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class JCFullScreenActivity extends Activity {
    static final String PLAYER_CLASS = "PLAYER_CLASS";
    static final String URL = "URL";
    static final String OBJECTS = "OBJECTS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        JCVideoPlayer player;
        try {
            player = (JCVideoPlayer) Class.forName(getIntent().getStringExtra(PLAYER_CLASS))
                    .getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            player = new JCVideoPlayerStandard(this);
        }
        setContentView(player);
        Object[] objects = getIntent().getStringArrayExtra(OBJECTS);
        player.setUp(getIntent().getStringExtra(URL), objects == null ? new Object[0] : objects);
        player.fullscreenButton.setVisibility(View.GONE);
        if (player instanceof JCVideoPlayerStandard) {
            ((JCVideoPlayerStandard) player).backButton.setVisibility(View.VISIBLE);
        }
        JCVideoPlayer.sFullscreenActivity = new WeakReference<Activity>(this);
        player.prepareVideo();
    }

    @Override
    protected void onDestroy() {
        JCVideoPlayer.releaseAllVideos();
        if (JCVideoPlayer.sFullscreenActivity != null && JCVideoPlayer.sFullscreenActivity.get() == this) {
            JCVideoPlayer.sFullscreenActivity = null;
        }
        super.onDestroy();
    }
}
