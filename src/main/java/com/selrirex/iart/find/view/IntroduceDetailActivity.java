/*
 * Shows a back button plus a title and a body text taken from the starting intent's extras.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;

public class IntroduceDetailActivity extends BaseActivity{

    /**
     * Extra keys the starting intent must carry for the text to be shown.
     */
    public static final String INTRO_DETAIL = "intro_detail";
    public static final String INTRO_TITLE = "intro_title";
    private String content = null;
    private String title = null;
    private ImageView left_res = null;
    private TextView center_txt = null;
    private TextView content_txt = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_intro_detail_activity;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both extras must be present; if either is missing, neither view is set and both keep
        // their layout text.
        if (intent != null && intent.hasExtra(INTRO_DETAIL) && intent.hasExtra(INTRO_TITLE)) {
            content = intent.getStringExtra(INTRO_DETAIL);
            title = intent.getStringExtra(INTRO_TITLE);
            content_txt.setText(content);
            center_txt.setText(title);
        }
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        content_txt = (TextView) findViewById(R.id.intro_detail_textview);
    }

    @Override
    public void onClickListener(View v) {
        // Only the back button is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
        }
    }
}
