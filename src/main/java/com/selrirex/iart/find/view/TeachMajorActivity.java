/*
 * Lists the major categories passed in the launching Intent, where each row shows a category name
 * above a grid of that category's majors. The list arrives as a serializable extra under
 * CATE_LIST, and without it no adapter is set, so the list stays empty. The back icon closes the
 * screen.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.find.adapter.TeachMajorAdapter;
import com.selrirex.iart.find.model.MajorCate;
import com.selrirex.iart.ui.common.BaseActivity;

import java.util.List;

/**
 * 机构可教专业列表
 */
public class TeachMajorActivity extends BaseActivity {

    private ImageView left_res = null;
    @Bind(R.id.agency_major_list)
    ListView agencyMajorList;

    /**
     * This is the Intent extra key for the serializable List of MajorCate.
     */
    public static final String CATE_LIST = "cate_list";
    private List<MajorCate> list = null;
    private CommonAdapter adapter = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.agency_major_list_activity;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(CATE_LIST)) {
            // The cast is unchecked, so a wrong element type shows up only when convert reads a
            // row.
            list = (List<MajorCate>) intent.getSerializableExtra(CATE_LIST);
        }

        if (list != null) {
            adapter = new CommonAdapter<MajorCate>(context, R.layout.agency_major_list_item, list) {
                @Override
                public void convert(ViewHolder holder, MajorCate majorCate) {
                    holder.setText(R.id.agency_major_cate, majorCate.name);
                    TeachMajorAdapter majorAdapter = new TeachMajorAdapter(TeachMajorActivity.this.context, majorCate.major);
                    holder.setAdapter(R.id.agency_major_gridview, majorAdapter);
                }
            };
            agencyMajorList.setAdapter(adapter);
            // The listener is attached but its body is empty, so a row tap changes nothing.
            agencyMajorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills agencyMajorList from the layout, which super.onCreate must already have set for
        // the required lookup to succeed.
        ButterKnife.bind(this);
    }
}
