/*
 * Profile editing screen. It loads the current student record, fills the form, and lets the user
 * change avatar, sex, birthday, identity and address before saving through a presenter. initView
 * reads the come_where extra and requests the record. showStudentSuccess then fills the views,
 * builds the pickers and wires most click listeners, so those controls respond only after the data
 * arrives. Address changes go to another activity and come back as an AddressBean event. Saving
 * maps labels back to codes, validates, calls editUserInfo, and on success posts an EventBus
 * string chosen by come_where and closes the screen.
 */
package com.selrirex.iart.ui.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.R;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.UserInfoEditCommer;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.usercenter.present.StudentCenterPresent;
import com.selrirex.iart.usercenter.present.UserCenterPresent;
import com.selrirex.iart.usercenter.view.IStudentCenterView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.GalleryUtils;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.PickerUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoEditActivity extends BaseActivity implements CommonView, IStudentCenterView {
    @Bind(R.id.img_user_hp)
    ImageView imgUserHp;
    @Bind(R.id.rl_user_header)
    RelativeLayout rlUserHeader;
    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_sex)
    TextView etSex;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.txt_birthday)
    TextView txtBirthday;
    @Bind(R.id.ll_provice_city_dist)
    LinearLayout llProviceCityDist;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.tv_sf)
    TextView tvSf;
    @Bind(R.id.ll_nick_name)
    LinearLayout llNickName;
    @Bind(R.id.ll_birthday)
    LinearLayout llBirthday;
    @Bind(R.id.line_birthday)
    View line;
    /**
     * Never changed in this class. It is passed to the validation before saving.
     */
    private boolean isStudent = true;
    private TimePickerView birthdayPicker;
    private OptionsPickerView sexPicker;
    private OptionsPickerView identityPicker;
    /**
     * Starts as the server's icon URL and becomes a local photo path once the user picks a new
     * avatar. Either form is sent to editUserInfo.
     */
    private String headerIconUrl;
    private AddressBean addressBean;
    private UserCenterPresent present;
    private StudentCenterPresent studentCenterPresent;
    /**
     * Set from the launching intent. The value "circle" changes which event is posted after a
     * successful save.
     */
    private String comeWhere;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_edit_student;
    }

    @Override
    public void initView() {
        getDataToIntent();
        // Back is wired before the record loads so the user can leave even if loading fails.
        // setClick wires it again later.
        actionBar.getLeftRes().setOnClickListener(this);
        addressBean = new AddressBean();
        present = new UserCenterPresent(this, this);
        studentCenterPresent = new StudentCenterPresent(this, this);
        // The result arrives in showStudentSuccess, which completes the set-up.
        studentCenterPresent.getStudentInfo();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    private void getDataToIntent() {
        Intent intent = getIntent();
        // Without the extra, comeWhere stays null and a successful save posts "user_edit".
        if (intent != null && intent.hasExtra("come_where")) {
            comeWhere = intent.getStringExtra("come_where");
        }
    }


    private void setClick() {
        txtBirthday.setOnClickListener(this);
        etSex.setOnClickListener(this);
        imgUserHp.setOnClickListener(this);
        llProviceCityDist.setOnClickListener(this);
        actionBar.getLeftRes().setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);
        tvSf.setOnClickListener(this);
    }

    /**
     * Identity codes 1, 2 and 3 map to the same three labels the save step maps back. Any other
     * code leaves the label empty, so saving shows a toast until an identity is picked.
     */
    private void initViewsData(UserInfoEditCommer.UserInfoBean userInfo) {
        setClick();
        int identity = userInfo.identity;
        if (identity == 1) {
            tvSf.setText("学生/家长");
        } else if (identity == 2) {
            tvSf.setText("老师");
        } else if (identity == 3) {
            tvSf.setText("机构");
        } else tvSf.setText("");
        headerIconUrl = userInfo.icon_src;
        ImageLoaderUtil.displayImageCircle(this, imgUserHp, userInfo.icon_src);
        // The pickers are given the views they belong to. On save, the chosen values are read back
        // from those views' text.
        sexPicker = PickerUtils.initPickerSex(this, etSex);
        identityPicker = PickerUtils.initPickerIdentity(this, tvSf);
        birthdayPicker = PickerUtils.initTimePicker(this, txtBirthday);
        etUserName.setText(userInfo.nickname);
        txtPhone.setText(userInfo.mobile);
        etName.setText(userInfo.realname);
        etSex.setText(userInfo.sex);
        txtBirthday.setText(userInfo.birthday);
        // Address text and ids are kept in fields so the address editor can be pre-filled and the
        // save can send them. tvAddress shows admin_address and address joined by a space.
        address = userInfo.address;
        area = userInfo.admin_address;
        tvAddress.setText(userInfo.admin_address + " " + userInfo.address);
        // Concatenating with an empty string turns each id into a string.
        provice_id = userInfo.province_id + "";
        city_id = userInfo.city_id + "";
        dist_id = userInfo.district_id + "";
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.img_user_hp:
                if (PermissUtil.checkCamerPermission(this)) {
                    // Opens the gallery with request code 1001 only when the camera permission
                    // check passes. The chosen photo returns through mOnHanlderResultCallback.
                    GalleryFinal.openGalleryMuti(1001, GalleryUtils.initSingleGallery(this), mOnHanlderResultCallback);
                }
                break;
            case R.id.ll_provice_city_dist:
                // Copies the current address state into the bean before opening the editor. The
                // edited result comes back through onEventMainThread.
                addressBean.area = area;
                addressBean.address = address;
                addressBean.provice_id = provice_id;
                addressBean.city_id = city_id;
                addressBean.dist_id = dist_id;
                Goto.toAddressEditActivity(this, addressBean);
                break;
            case R.id.et_sex:
                sexPicker.show();
                break;
            case R.id.txt_birthday:
                birthdayPicker.show();
                break;
            case R.id.tv_sf:
                identityPicker.show();
                break;
            case R.id.left_res:
                back();
                break;
            case R.id.right_txt:
                String nickName = etUserName.getText().toString();
                String name = etName.getText().toString();
                String sex;
                // Any text other than "男" is sent as "2", including an empty field. For example,
                // "男" sends "1".
                if (etSex.getText().toString().equals("男")) {
                    sex = "1";
                } else sex = "2";
                String birthday = txtBirthday.getText().toString();
                String sf = "1";
                // The label is mapped back to its code. An unknown label shows a toast and nothing
                // is saved.
                if (tvSf.getText().toString().equals("学生/家长")) {
                    sf = "1";
                } else if (tvSf.getText().toString().equals("老师")) {
                    sf = "2";
                } else if (tvSf.getText().toString().equals("机构")) {
                    sf = "3";
                } else {
                    T.showShort(this, "请选择身份");
                    break;
                }
                // editUserInfo runs only when checkStudentInfo accepts the avatar, nickname and
                // real name.
                if (AccountManager.checkStudentInfo(this, isStudent, headerIconUrl, nickName, name)) {
                    present.editUserInfo(headerIconUrl, sf, nickName, name, sex, birthday, provice_id, city_id, dist_id, address);
                }
                break;
        }
    }

    private void back() {
        // The pickers are null until the record has loaded, hence these checks.
        if (birthdayPicker != null)
            birthdayPicker.dismiss();
        if (sexPicker != null)
            sexPicker.dismiss();
        this.finish();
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
    public void showStudentSuccess(UserInfoEditCommer info) {
        initViewsData(info.info);
    }

    @Override
    public void showSuccess() {
        // Putting the constant first lets a null comeWhere fall through to "user_edit".
        if ("circle".equals(comeWhere)) {
            EventBus.getDefault().post("user_info_perfet");
        } else
            EventBus.getDefault().post("user_edit");
        this.finish();
    }

    @Override
    public void showFailedError(String errorMsg) {
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Only the first photo is used, and its local path becomes the new avatar shown in
                // the circle image.
                headerIconUrl = resultList.get(0).getPhotoPath();
                ImageLoaderUtil.displayImageCircle(UserInfoEditActivity.this, imgUserHp, headerIconUrl);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Gallery errors appear as a short toast with the library's message.
            T.showShort(UserInfoEditActivity.this, errorMsg);
        }
    };
    /**
     * Address state shared by initViewsData, the address click, the event handler and the save.
     * All of it is held as strings.
     */
    private String address;
    private String area;
    private String provice_id;
    private String city_id;
    private String dist_id;

    @Subscribe
    public void onEventMainThread(AddressBean bean) {
        address = bean.address;
        area = bean.area;
        tvAddress.setText(bean.area_address);
        provice_id = bean.provice_id;
        city_id = bean.city_id;
        dist_id = bean.dist_id;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down hides the soft keyboard, and the event is then dispatched as usual, so
        // tapping elsewhere closes the keyboard without eating the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            hideSoftInput(etName);
        }
        return super.dispatchTouchEvent(ev);
    }
}
