/*
 * Hosts one of two detail fragments in R.id.container, chosen by the intent's "type" extra. A type
 * of 1 shows the today-in-history detail, and any other value shows the tea detail; both are given
 * the "id" extra. Both extras default to 1, so an intent without them shows the history detail for
 * id 1. Destroying the activity releases every JCVideoPlayer video.
 */
package com.selrirex.iart.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.iarttea.view.IartTeaDetailFragment;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryDetailFragment;
import com.selrirex.iart.ui.common.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class TeaAndHositoryDetailActivity extends BaseActivity {

    private IartTeaDetailFragment iartTeaDetailFragment;
    private TodayInHistoryDetailFragment todayInHistoryDetailFragment;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_fragment;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 1);
        int id = intent.getIntExtra("id", 1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // For example, type 2 with id 7 builds IartTeaDetailFragment.getInstance(7).
        if (type == 1) {
            todayInHistoryDetailFragment = TodayInHistoryDetailFragment.getInstance(id);
            // Each call replaces the fragment in the container.
            fragmentManager.beginTransaction().replace(R.id.container, todayInHistoryDetailFragment).commit();
        } else {
            iartTeaDetailFragment = IartTeaDetailFragment.getInstance(id);
            fragmentManager.beginTransaction().replace(R.id.container, iartTeaDetailFragment).commit();
        }
    }

    /**
     * No clicks are handled here; each fragment registers its own listeners.
     */
    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }


}
