/*
 * Shows a tag list inside a ReleaseTagListFragment and, on save, broadcasts the tags picked there.
 * initView wires the back and save buttons, reads any incoming list from the taglist extra and
 * passes it to the fragment. initData prepares an empty SelectTagCateInfo that each save refills.
 * Save clicks read both cateInfo and the fragment, so both must exist before the first tap. Back
 * only closes the screen.
 */
package com.selrirex.iart.artcircle.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.bean.SelectTagCateInfo;
import com.selrirex.iart.model.info.SelectTagInfo;
import com.selrirex.iart.ui.activity.ReleaseTagListFragment;
import com.selrirex.iart.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情标签列表
 *
 */
public class TaglistActivity extends BaseActivity {

    @Bind(R.id.left_res)
    ImageView backIv;// 返回
    @Bind(R.id.right_txt)
    TextView rightIv;// 保存
    /**
     * The taglist extra replaces this list when present; otherwise the fragment starts from this
     * empty list.
     */
    private List<SelectTagInfo> selectTaglist = new ArrayList<>();
    private ReleaseTagListFragment releaseTagListFragment;
    private SelectTagCateInfo cateInfo;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_taglist;
    }

    @Override
    public void initView() {
        backIv.setOnClickListener(this);
        rightIv.setEnabled(true);
        rightIv.setOnClickListener(this);
        // Must run before getInstance, so the fragment gets the list from the intent and not the
        // empty default.
        getDataFromIntent();
        releaseTagListFragment = ReleaseTagListFragment.getInstance(selectTaglist,false);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rl_content, releaseTagListFragment)
                .commit();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("taglist")) {
                // The extra is expected to hold a serialized List of SelectTagInfo; the generic
                // cast is unchecked.
                selectTaglist = (List<SelectTagInfo>) intent.getSerializableExtra("taglist");
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        cateInfo = new SelectTagCateInfo();
        cateInfo.data = new ArrayList<>();

    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                // The same cateInfo object is reused, so clearing first keeps one save from adding
                // to tags posted by an earlier one.
                cateInfo.data.clear();
                cateInfo.data.addAll(releaseTagListFragment.getSelectTagList());
                // Subscribers on the default EventBus receive the selection before the screen
                // closes.
                EventBus.getDefault().post(cateInfo);
                finish();
                break;
        }
    }
}
