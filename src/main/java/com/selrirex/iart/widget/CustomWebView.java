/*
 * Wraps a WebView so every link opens inside it and reports each finished page to one
 * WebViewLoadStateListener. The page callbacks share the mFailed flag: it is cleared when a page
 * starts, set on any reported error, and read when the page finishes, so the listener gets true
 * only if no error came in between.
 */
package com.selrirex.iart.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that keeps links inside itself and reports, once a page is done, whether it loaded.
 */
public class CustomWebView extends WebView {

    public interface WebViewLoadStateListener {
        void loadState(boolean success);
    }

    private WebViewLoadStateListener mLoadStateListener;
    private boolean mFailed;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this view instead of
                // handing the link to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clearing the flag here stops an error on an earlier page from marking this page
                // as failed.
                mFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only this older, int-code error callback is overridden, so errors reported only
                // through other callbacks do not set the flag.
                mFailed = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mLoadStateListener != null) {
                    // With no listener set, the result is dropped; the flag still holds it until
                    // the next page starts.
                    mLoadStateListener.loadState(!mFailed);
                }
            }
        });
    }

    public void setLoadStateListener(WebViewLoadStateListener listener) {
        mLoadStateListener = listener;
    }
}
