/*
 * Lets the user pick a region and type a detailed address, then hands the result back as an
 * AddressBean on the default EventBus. initView fills the fields from the bean passed as the
 * "address" extra and builds the region picker, whose callback stores the chosen ids into that
 * bean. The save control in the title bar validates both fields, copies their text into the bean,
 * posts it and finishes. A back press first closes an open picker.
 */
package com.selrirex.iart.iartpublic.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.utils.PickerUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.bigkoo.pickerview.OptionsPickerView;

import org.greenrobot.eventbus.EventBus;

public class AddressEditActivity extends BaseActivity {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.tv_pcd)
    TextView tvPcd;
    @Bind(R.id.et_home_pos)
    EditText etHomePos;
    private OptionsPickerView cityPicker;
    /**
     * Comes from the intent, or is created on the first pick when no extra was given.
     */
    private AddressBean address;
    private String provice_id;
    private String city_id;
    private String dist_id;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.address_edit_activity;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            address = (AddressBean) intent.getSerializableExtra("address");
            if (address != null) {
                // An area string containing "null" is not shown, so the region field stays empty
                // and checkAddrss asks for a region unless one is picked.
                if (address.area != null && !address.area.contains("null")) {
                    tvPcd.setText(address.area);
                }
                etHomePos.setText(address.address);
            }
        }
        // The picker writes the selected ids into the address taken from the intent, or a new one.
        cityPicker = PickerUtils.initCityPicker(this, tvPcd, new PickerUtils.OnCityClickListener() {
            @Override
            public void onCityClick(String provinceId, String cityId, String districtId) {
                provice_id = provinceId;
                city_id = cityId;
                dist_id = districtId;
                if (address == null) {
                    address = new AddressBean();
                }
                address.provice_id = provice_id;
                address.city_id = city_id;
                address.dist_id = dist_id;
            }
        });
        setClick();
    }

    private void setClick() {
        actionBar.getLeftRes().setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);
        tvPcd.setOnClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_pcd:
                hideSoftInput(etHomePos);
                cityPicker.show();
                break;

            case R.id.left_res:
                onBackPressed();
                break;

            case R.id.right_txt:
                if (cityPicker != null && cityPicker.isShowing()) {
                    cityPicker.dismiss();
                }
                hideSoftInput(etHomePos);
                if (checkAddrss()) {
                    address.address = etHomePos.getText().toString();
                    address.area = tvPcd.getText().toString();
                    // Joins region and detail with one space, so "A B" and "No. 5" give "A B No.
                    // 5"; the saved text is untrimmed even though checkAddrss trims it for the
                    // test.
                    address.area_address = address.area + " " + address.address;
                    EventBus.getDefault().post(address);
                    finish();
                }
                break;
        }
    }

    private boolean checkAddrss() {
        boolean flag = false;
        // The region is checked first, so only one toast shows at a time, and a field of only
        // spaces counts as empty; the result is true only when both fields have text.
        if (TextUtils.isEmpty(tvPcd.getText().toString().trim())) {
            T.showShort(context, "请选择地区");
        } else if (TextUtils.isEmpty(etHomePos.getText().toString().trim())) {
            T.showShort(context, "请填写详细地址");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // A back press while the picker is open only closes the picker.
        if (cityPicker != null && cityPicker.isShowing()) {
            cityPicker.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
