/*
 * Shows either its layout children or a single state panel. The state panel holds a progress bar,
 * an image, a title, a message and a button, and is built on first use. showState fills the panel
 * and hides each part it has no value for; setContentVisible then switches between the panel and
 * the content. The content children are counted once, when inflation finishes, and that count
 * decides whether the whole layout hides in the content state.
 */
package com.selrirex.iart.widget.progresslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Switches between its content (the children given in the layout) and a loading, empty or error
 * state drawn over it on an opaque background. With no content children the layout itself is
 * hidden in the content state, so it can also sit next to the content instead of around it.
 */
public class ProgressActivity extends RelativeLayout {
    private boolean mHasContent;
    private LinearLayout mStateView;
    private ProgressBar mProgress;
    private ImageView mImage;
    private TextView mTitle;
    private TextView mContent;
    private Button mButton;

    public ProgressActivity(Context context) {
        super(context);
    }

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This count is taken before the state panel is ever added, so it counts only the children
        // from the layout; a view built in code without inflation keeps false.
        mHasContent = getChildCount() > 0;
        showContent();
    }

    private void buildStateView() {
        // The panel is built once and reused by every later state call.
        if (mStateView != null) {
            return;
        }
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        // Being clickable lets the panel take the touches, so the content underneath cannot be
        // tapped while a state is shown.
        mStateView.setClickable(true);
        // The background is the theme's colorBackground, or white when the theme does not define
        // one, so the content does not show through.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        mStateView.setBackgroundColor(a.getColor(0, Color.WHITE));
        a.recycle();
        mProgress = new ProgressBar(context);
        mImage = new ImageView(context);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(pad, pad, pad, 0);
        mContent = new TextView(context);
        mContent.setGravity(Gravity.CENTER);
        mContent.setPadding(pad, pad / 2, pad, 0);
        mButton = new Button(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        mStateView.addView(mProgress);
        mStateView.addView(mImage);
        mStateView.addView(mTitle);
        mStateView.addView(mContent);
        mStateView.addView(mButton, lp);
        // Added last and filling the parent, the panel draws above every content child.
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setContentVisible(boolean visible) {
        if (mStateView != null) {
            mStateView.setVisibility(visible ? GONE : VISIBLE);
        }
        // The layout itself is hidden only when the content is shown and there was no content to
        // show.
        setVisibility(visible && !mHasContent ? GONE : VISIBLE);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view, so a state call hides any part it has no text for.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private void showState(boolean loading, Drawable drawable, String title, String content, String button, OnClickListener listener) {
        buildStateView();
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mImage.setImageDrawable(drawable);
        mImage.setVisibility(drawable == null ? GONE : VISIBLE);
        setText(mTitle, title);
        setText(mContent, content);
        // The button appears only when there is both a listener and non-empty text; the listener
        // is set even when null, which clears one from an earlier error state.
        setText(mButton, listener == null ? null : button);
        mButton.setOnClickListener(listener);
        setContentVisible(false);
    }

    public void showContent() {
        setContentVisible(true);
    }

    public void showLoading() {
        // All other arguments are null, so only the progress bar is visible.
        showState(true, null, null, null, null, null);
    }

    public void showEmpty(Drawable drawable, String title, String content) {
        showState(false, drawable, title, content, null, null);
    }

    public void showError(Drawable drawable, String title, String content, String buttonText, OnClickListener onClickListener) {
        showState(false, drawable, title, content, buttonText, onClickListener);
    }
}
