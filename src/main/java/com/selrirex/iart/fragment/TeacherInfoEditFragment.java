/*
 * Shows and edits a teacher's profile: it loads the current data, lets the user change each field
 * through pickers, dialogs and other screens, and then submits the result. initView asks
 * TeacherCenterPresent for the info, and showTeacherSuccess passes it to setViewToData, which
 * fills the views, keeps the id strings and only then attaches the click listeners. Changes made
 * on other screens come back as EventBus events, which update both the shown text and the stored
 * ids. The save button validates the shown texts with AccountManager.checkTeacherInfo and sends
 * ids and texts through UserCenterPresent; showSuccess then posts an event and closes the
 * activity.
 */
package com.selrirex.iart.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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
import com.selrirex.iart.dialog.InfoEditDialog;
import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.TeacherEditBean;
import com.selrirex.iart.model.bean.TeacherEditEBBean;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.usercenter.present.TeacherCenterPresent;
import com.selrirex.iart.usercenter.present.UserCenterPresent;
import com.selrirex.iart.usercenter.view.ITeacherCenterView;
import com.selrirex.iart.usercenter.widget.AgencySelectActivity;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.GalleryUtils;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.PickerUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 教师信息编辑
 */
public class TeacherInfoEditFragment extends BaseFragment implements CommonView, ITeacherCenterView {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.img_user_hp)
    ImageView imgUserHp;
    @Bind(R.id.rl_user_header)
    RelativeLayout rlUserHeader;
    @Bind(R.id.txt_teacher_name)
    EditText txtTeacherName;
    @Bind(R.id.txt_teacher_gender)
    TextView txtTeacherGender;
    @Bind(R.id.ll_select_sex)
    LinearLayout llSelectSex;
    @Bind(R.id.txt_teacher_phone_number)
    TextView txtTeacherPhoneNumber;
    @Bind(R.id.txt_teacher_agency)
    TextView txtTeacherAgency;
    @Bind(R.id.txt_teacher_major)
    TextView txtTeacherMajor;
    @Bind(R.id.et_teacher_old)
    EditText etTeacherOld;
    @Bind(R.id.ll_provice_city_dist)
    LinearLayout llProviceCityDist;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.txt_birf)
    TextView txtBirf;
    @Bind(R.id.tv_teacher_introduce)
    TextView tvTeacherIntroduce;
    /**
     * area holds the region and address holds the detail part, kept separately. Both are seeded
     * from the loaded info, replaced by the AddressBean event, and handed to the address editor
     * and to the save call.
     */
    private String area;
    private String address;
    /**
     * Local path of a newly picked photo. It stays null until the gallery callback sets it.
     */
    private String headerIconUrl;
    /**
     * These are comma-joined ids sent on save. agency_id is set only in mosaicAgency, while
     * major_id is set by setViewToData and mosaicMajor.
     */
    private String agency_id;
    private String major_id;
    private String provice_id;
    private String city_id;
    private String dist_id;
    /**
     * Set to true when the loaded info already has an agency name, and passed through unchanged to
     * editTeacherInfo.
     */
    private boolean isBingding = false;

    private AddressBean addressBean;
    private UserCenterPresent present;
    private OptionsPickerView sexPicker;
    private Dialog editDialog;
    TeacherCenterPresent teacherCenterPresent;

    public static TeacherInfoEditFragment getInstance() {
        return new TeacherInfoEditFragment();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_edit_teacher;
    }

    @Override
    public void initView() {
        // Only the back button gets a listener here. All other listeners wait for the loaded info
        // in setViewToData.
        actionBar.getLeftRes().setOnClickListener(this);
        teacherCenterPresent = new TeacherCenterPresent(this, getActivity());
        present = new UserCenterPresent(this, getActivity());
        addressBean = new AddressBean();
        teacherCenterPresent.getInfo();
    }


    /**
     * 设置点击事件
     */
    private void setClick() {
        txtTeacherGender.setOnClickListener(this);
        imgUserHp.setOnClickListener(this);
        llProviceCityDist.setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);
        txtTeacherMajor.setOnClickListener(this);
        txtBirf.setOnClickListener(this);
        tvTeacherIntroduce.setOnClickListener(this);
        llSelectSex.setOnClickListener(this);
        txtTeacherMajor.setOnClickListener(this);
        txtTeacherAgency.setOnClickListener(this);
    }

    /**
     * 设置显示
     */
    private void setViewToData(TeacherEditBean.UserInfoEditTeacher userInfo) {
        // Listeners are attached only once data has arrived, and sexPicker is created further down
        // this same method before any gender click can be handled.
        setClick();
        /**
         * 多行文本显示
         */
        this.txtBirf.setMovementMethod(ScrollingMovementMethod.getInstance());
        //设置用户头像
        ImageLoaderUtil.displayImageCircle(getActivity(), imgUserHp, userInfo.icon_src);
        sexPicker = PickerUtils.initPickerSex(getActivity(), txtTeacherGender);
        //设置用户名称
        txtTeacherName.setText(userInfo.realname);
        //设置用户电话号
        txtTeacherPhoneNumber.setText(userInfo.mobile);
        // Names are joined with 、 and ids with commas, then the trailing separator is cut off. For
        // example, majors Piano (id 3) and Violin (id 7) give the text Piano、Violin and major_id
        // 3,7. An empty list leaves both the major text and major_id untouched.
        if (userInfo.teach_majors.size() != 0) {
            StringBuilder majorsb = new StringBuilder();
            StringBuilder majorIdsb = new StringBuilder();
            for (MajorInfo major : userInfo.teach_majors) {
                majorsb.append(major.major);
                majorsb.append("、");
                majorIdsb.append(major.getMajorId());
                majorIdsb.append(",");
            }
            major_id = majorIdsb.toString().substring(0, majorIdsb.toString().length() - 1);
            String major = majorsb.toString();
            txtTeacherMajor.setText(major.substring(0, major.length() - 1));
        }
        // When an agency is already set, the agency field is disabled and its drawables are
        // removed, so it cannot be reselected.
        if (!TextUtils.isEmpty(userInfo.agency_name)) {
            txtTeacherAgency.setText(userInfo.agency_name);
            isBingding = true;
            txtTeacherAgency.setEnabled(false);
            txtTeacherAgency.setCompoundDrawables(null, null, null, null);
        }
        etTeacherOld.setText(userInfo.teach_age);
        txtTeacherGender.setText(userInfo.sex);
        area = userInfo.admin_address;
        address = userInfo.address;
        tvAddress.setText(area + " " + address);
        // The ids are kept as strings, which is the form in which addressBean and editTeacherInfo
        // receive them.
        provice_id = userInfo.province_id + "";
        city_id = userInfo.city_id + "";
        dist_id = userInfo.district_id + "";
        txtBirf.setText(userInfo.one_intro);
        tvTeacherIntroduce.setText(userInfo.intro);

    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_teacher_gender:
                sexPicker.show();
                break;
            case R.id.img_user_hp:
                // The gallery opens only when PermissUtil reports camera permission; otherwise
                // this click does nothing.
                if (PermissUtil.checkCamerPermission(getActivity())) {
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, GalleryUtils.initSingleGallery(getActivity())
                            , mOnHanlderResultCallback);
                }
                break;
            case R.id.txt_teacher_major:
                // The current major names are passed to the selector. This fragment updates majors
                // only through the type-3 event handled by mosaicMajor.
                Goto.toMajorSelect(getActivity(), getMjor());
                break;
            case R.id.txt_birf:
                // The dialog is kept in editDialog so that back() can dismiss it. Its text and
                // hint start from the current brief intro.
                editDialog = InfoEditDialog.getInstance(getActivity()).builder(txtBirf.getText().toString(), txtBirf.getHint().toString(), 20, 1);
                editDialog.show();
                break;
            case R.id.tv_teacher_introduce:
                editDialog = InfoEditDialog.getInstance(getActivity()).builder(tvTeacherIntroduce.getText().toString(), tvTeacherIntroduce.getHint().toString(), 500, 2);
                editDialog.show();
                break;
            case R.id.ll_provice_city_dist:
                // The current address state is copied into addressBean before the editor opens.
                // The AddressBean event handler below is what replaces these fields.
                addressBean.area = area;
                addressBean.address = address;
                addressBean.provice_id = provice_id;
                addressBean.city_id = city_id;
                addressBean.dist_id = dist_id;
                Goto.toAddressEditActivity(getActivity(), addressBean);
                break;
            case R.id.txt_teacher_agency:
                //选择机构
                Intent agencyIntent = new Intent(getActivity(), AgencySelectActivity.class);
                // The activity is started without a request code, so no result comes back here.
                // The agency text and agency_id change only in mosaicAgency.
                startActivity(agencyIntent);
                break;
            case R.id.left_res:
                back();
                break;
            case R.id.right_txt:
                // Validation checks the shown names for agency and major, but the save sends
                // agency_id and major_id instead. For the address, only the detail part is passed,
                // with the region carried by the three ids.
                if (AccountManager.checkTeacherInfo(getActivity(), getTeacherName(), getSex(), getAgency(), getMjor(), getTeacherAge(), address, getTeacherOneIntro(), getTeacherIntro()))
                    present.editTeacherInfo(headerIconUrl, getTeacherName(), getSex(), agency_id, major_id, getTeacherAge(), provice_id, city_id, dist_id, address, getTeacherOneIntro(), getTeacherIntro(), isBingding);
                break;
        }
    }

    /**
     * Dismisses the picker and the dialog when they exist, so that neither outlives the activity
     * being finished.
     */
    private void back() {
        if (sexPicker != null) {
            sexPicker.dismiss();
        }
        if (editDialog != null) {
            editDialog.dismiss();
        }
        getActivity().finish();
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first picked photo is used. Its local path is kept for the save call and
            // shown with Glide.
            if (resultList != null) {
                headerIconUrl = resultList.get(0).getPhotoPath();
                Glide.with(getActivity())
                        .load(headerIconUrl).into(imgUserHp);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showShort(getActivity(), errorMsg);
        }
    };

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(TeacherEditEBBean info) {
        // The type selects the target: 1 is the brief intro, 2 the full introduction, 3 the majors
        // and 4 the agencies. Any other type is ignored.
        if (info.getType() == 1)
            txtBirf.setText(info.getEditContent());
        else if (info.getType() == 2)
            tvTeacherIntroduce.setText(info.getEditContent());
        else if (info.getType() == 3)
            mosaicMajor(info.getMajorInfos());
        else if (info.getType() == 4)
            mosaicAgency(info.getAgencyInfos());
    }
    @Subscribe
    public void onEventMainThread(AddressBean bean) {
        // The text shown is area_address, while area and address are kept apart for the next
        // editor opening and for the save.
        address = bean.address;
        area = bean.area;
        tvAddress.setText(bean.area_address);
        provice_id = bean.provice_id;
        city_id = bean.city_id;
        dist_id = bean.dist_id;
    }

    /**
     * Builds the same joined text and id forms as setViewToData, but reads getMajorName rather
     * than the major field.
     */
    private void mosaicMajor(ArrayList<MajorInfo> majorInfos) {
        StringBuilder majorIdsb = new StringBuilder();
        StringBuilder majorsb=new StringBuilder();
        for (MajorInfo major : majorInfos) {
            majorIdsb.append(major.getMajorId());
            majorIdsb.append(",");
            majorsb.append(major.getMajorName());
            majorsb.append("、");
        }
        major_id = majorIdsb.toString().substring(0, majorIdsb.toString().length() - 1);
        String major = majorsb.toString();
        txtTeacherMajor.setText(major.substring(0, major.length() - 1));
    }
    /**
     * For each entry, agency_name is preferred over name and agency_id over id, falling back when
     * the first is empty. For example, an entry with agency_name A and agency_id 5 plus an entry
     * with only name B and id 9 give the text A、B and agency_id 5,9.
     */
    private void mosaicAgency(ArrayList<AgencyBean> agencyInfos) {
        StringBuilder agencysb = new StringBuilder();
        StringBuilder agencyIdsb = new StringBuilder();
        for (AgencyBean major : agencyInfos) {
            if(!TextUtils.isEmpty(major.agency_name)){
                agencysb.append(major.agency_name);
            }else{
                agencysb.append(major.name);
            }
            agencysb.append("、");
            if(!TextUtils.isEmpty(major.agency_id)){
                agencyIdsb.append(major.agency_id);
            }else{
                agencyIdsb.append(major.id);
            }

            agencyIdsb.append(",");
        }
        agency_id = agencyIdsb.toString().substring(0, agencyIdsb.toString().length() - 1);
        String agency = agencysb.toString();
        txtTeacherAgency.setText(agency.substring(0, agency.length() - 1));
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
    public void showFailed(String error) {

    }

    @Override
    public void showSuccess() {
        // Posts the string user_edit on the default bus for any String subscriber, then closes the
        // screen.
        EventBus.getDefault().post("user_edit");
        getActivity().finish();
    }

    @Override
    public void showFailedError(String error) {

    }


    @Override
    public void showTeacherSuccess(TeacherEditBean info) {
        setViewToData(info.info);
    }

    private String getTeacherName() {
        return txtTeacherName.getText().toString().trim();
    }

    private String getTeacherIntro() {
        return tvTeacherIntroduce.getText().toString().trim();
    }

    private String getMjor() {
        return txtTeacherMajor.getText().toString().trim();
    }

    private String getAgency() {
        return txtTeacherAgency.getText().toString().trim();
    }

    private String getTeacherOneIntro() {
        return txtBirf.getText().toString().trim();
    }

    private String getTeacherAge() {
        return etTeacherOld.getText().toString().trim();
    }

    private String getPos() {
        return tvAddress.getText().toString().trim();
    }

    private String getSex() {
        // Maps the text 男 to 1 and any other text, including empty text, to 2.
        return txtTeacherGender.getText().toString().equals("男") ? "1" : "2";
    }


}
