// Stand-in for the JieCao video player library: the player with a cover image, a title and a back button.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    public TextView backButton;
    public TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        backButton = new TextView(context);
        backButton.setText("‹");
        backButton.setTextColor(Color.WHITE);
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        backButton.setPadding(pad, 0, pad, 0);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backPress();
            }
        });
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setPadding(pad, pad, pad, pad);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        onStateChanged();
    }

    @Override
    public boolean setUp(String url, Object... objects) {
        boolean changed = super.setUp(url, objects);
        if (changed) {
            String title = "";
            for (Object o : this.objects) {
                if (o instanceof CharSequence) {
                    title = o.toString();
                    break;
                }
            }
            titleTextView.setText(title);
        }
        return changed;
    }

    @Override
    protected void onStateChanged() {
        super.onStateChanged();
        if (thumbImageView != null) {
            thumbImageView.setVisibility(currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR ? VISIBLE : GONE);
        }
    }
}
