/*
 * Lists the major names of an AgencyMajor list passed in the starting intent under the key "list",
 * with a back button that closes the screen.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.ui.common.BaseActivity;

import java.util.List;

/**
 * 机构内专业分类列表页
 */
public class MajorListActivity extends BaseActivity {

    private ImageView left_res = null;
    /**
     * Filled by MajorListActivity$$ViewBinder's bind, which requires the view to exist in the
     * layout.
     */
    @Bind(R.id.find_major_list)
    ListView findMajorList;
    private List<AgencyMajor> list = null;
    private CommonAdapter adapter = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_major_list_activity;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The serialized extra is cast to List<AgencyMajor> without checking its element type.
            list = (List<AgencyMajor>) intent.getSerializableExtra("list");
        }
        // A missing or empty list leaves the ListView with no adapter, so it shows nothing.
        if (list != null && list.size() > 0) {
            findMajorList.setAdapter(adapter = new CommonAdapter<AgencyMajor>(context,R.layout.cate_main_major_list_item,list) {
                @Override
                public void convert(ViewHolder holder, AgencyMajor agencyMajor) {
                    // Each row shows only the major field.
                    holder.setText(R.id.find_cate_main_major_name,agencyMajor.major);
                }
            });
        }
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.left_res) {
            finish();
        }
    }


}
