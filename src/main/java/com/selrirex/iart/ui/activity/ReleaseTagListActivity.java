/*
 * Lets the user pick up to three tags and hands the selection back over the default EventBus.
 * initView builds an empty list, the adapter over it and the presenter, then requests the tags.
 * showInformationSuccess flattens every category's tags into that one list. Item clicks toggle a
 * tag's checked flag and keep selectTagList and the counter max in step. The confirm button posts
 * the selection and closes, or shows a prompt when nothing is picked.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.TagAdapter;
import com.selrirex.iart.artcircle.bean.SelectTagCateInfo;
import com.selrirex.iart.model.info.SelectTagInfo;
import com.selrirex.iart.present.TagListPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.TagListView;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态选择标签
 */
public class ReleaseTagListActivity extends BaseActivity implements TagListView {
    @Bind(R.id.taglist)
    ListView taglist;


    private TagAdapter tagAdapter = null;
    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned after
     * initView.
     */
    private List<SelectTagInfo> taginfo = null;
    private List<SelectTagInfo> selectTagList = null;
    private TagListPresent tagListPresent = null;

    private ImageView left_res = null;
    private TextView right_txt = null;


    /**
     * Counts the tags checked through the click handler, and caps selection at 3.
     */
    private int max = 0;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.layout_release_tag_list;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);

        right_txt = (TextView) findViewById(R.id.right_txt);
        right_txt.setOnClickListener(this);

        taginfo = new ArrayList<>();
        selectTagList = new ArrayList<>();
        tagListPresent = new TagListPresent(this, this);
        tagAdapter = new TagAdapter(this, taginfo);
        taglist.setAdapter(tagAdapter);

        taglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks before any tags have loaded are ignored.
                if (taginfo != null && taginfo.size() > 0) {
                    if (!taginfo.get(position).isChecked()) {
                        // With three already checked, a fourth pick shows the limit message and
                        // returns without changing or redrawing anything.
                        if (max < 3) {
                            taginfo.get(position).setChecked(true);
                            max++;
                            selectTagList.add(taginfo.get(position));
                        } else {
                            T.showShort(context, "最多选择3个标签");
                            return;
                        }

                    } else {
                        taginfo.get(position).setChecked(false);
                        max--;
                        // List.remove(Object) matches by equals, and drops the first matching
                        // entry from the selection.
                        selectTagList.remove(taginfo.get(position));
                    }
                    tagAdapter.notifyDataSetChanged();
                }
            }
        });
        tagListPresent.getTagList();

    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.left_res) {
            finish();
        } else if (v.getId() == R.id.right_txt) {
            if (selectTagList.size() > 0) {
                // The list object itself is posted, so a subscriber receives this activity's
                // selectTagList.
                EventBus.getDefault().post(selectTagList);
                finish();
            } else {
                T.showShort(context, "请选择标签");
            }
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showInformationSuccess(List<SelectTagCateInfo> data) {
        // Clearing and refilling in place keeps the list instance that the adapter was given.
        taginfo.clear();
        for (SelectTagCateInfo info : data) {
            // Each category's tags are appended in order, so categories with 2 and 3 tags give 5
            // rows.
            taginfo.addAll(info.data);
        }
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

}
