/*
 * Reads the organisation's name, address and coordinates from the launching Intent and shows them
 * as text on the shared detail layout. The only action is the back control, which finishes the
 * activity.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;

/**
 * 机构位置：标题为机构名，显示地址和经纬度（地图服务为替身，不绘制地图）
 */
public class MapActivity extends BaseActivity {

    private TextView center_txt = null;
    private TextView content_txt = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_intro_detail_activity;
    }

    @Override
    public void initView() {
        findViewById(R.id.left_res).setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        content_txt = (TextView) findViewById(R.id.intro_detail_textview);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra reads as 0, so the coordinate line then shows "0.0, 0.0".
        float lat = intent.getFloatExtra("lat", 0);
        float lng = intent.getFloatExtra("lng", 0);
        String address = intent.getStringExtra("address");
        center_txt.setText(intent.getStringExtra("agencyName"));
        // A null address becomes an empty string, so the text then starts with the line break and
        // shows only the coordinates.
        content_txt.setText((address == null ? "" : address) + "\n" + lat + ", " + lng);
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.left_res) {
            finish();
        }
    }
}
