/*
 * Builds its layout in code: a CommonTitle whose left button finishes the activity, then a
 * CustomWebView filling the rest. Back goes through the page history first, and the web view is
 * destroyed along with the activity.
 */
package com.selrirex.iart.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrirex.iart.widget.CustomWebView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * Shows the page of extra "url" under the title of extra "title" (both may come as a Bundle).
 */
public class WebViewActivity extends AppCompatActivity {
    private CustomWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CommonTitle title = new CommonTitle(this);
        title.setCenterText(getIntent().getStringExtra("title"));
        title.getLeftRes().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new CustomWebView(this);
        // A height of 0 with weight 1 gives the web view all the height under the title.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        // With no url extra the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited inside the view; it leaves the activity only
        // when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy.
        webView.destroy();
        super.onDestroy();
    }
}
