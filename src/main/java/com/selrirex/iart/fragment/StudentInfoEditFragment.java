/*
 * Loads, shows and saves the signed-in user's profile, as a teacher when UserInfo.type is "2" and
 * as a student or parent otherwise. initView picks the role, hides the nickname and birthday rows
 * for teachers, and asks the matching presenter to load the profile. The presenter calls back
 * showStudentSuccess or showTeacherSuccess, which fill the form, build the pickers and attach the
 * click listeners. The address text and region ids live in fields that are set from the loaded
 * profile or from an AddressBean received over EventBus. Tapping the right title text validates
 * the form and submits it through UserCenterPresent, and showSuccess then posts "user_edit" and
 * closes the activity.
 */
package com.selrirex.iart.fragment;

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
import com.selrirex.iart.model.bean.TeacherEditBean;
import com.selrirex.iart.model.bean.UserInfoEditCommer;
import com.selrirex.iart.model.info.CourseInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.usercenter.present.StudentCenterPresent;
import com.selrirex.iart.usercenter.present.TeacherCenterPresent;
import com.selrirex.iart.usercenter.present.UserCenterPresent;
import com.selrirex.iart.usercenter.view.IStudentCenterView;
import com.selrirex.iart.usercenter.view.ITeacherCenterView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.GalleryUtils;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.PickerUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudentInfoEditFragment extends BaseFragment implements CommonView ,IStudentCenterView,ITeacherCenterView{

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
     * Both pickers stay null until profile data arrives; setClick attaches the sex and birthday
     * listeners only at that point, so show() is not reached before they exist.
     */
    private OptionsPickerView sexPicker;
    private TimePickerView birthdayPicker;
    /**
     * Used for saving in both roles, while the student and teacher presenters below only load the
     * profile.
     */
    private UserCenterPresent present;
    private StudentCenterPresent studentCenterPresent;
    private AddressBean addressBean;
    private TeacherCenterPresent teacherCenterPresent;
    /**
     * Passed to AccountManager.checkStudentInfo so validation knows which role's fields apply.
     */
    private boolean isStudent=true;



    public static StudentInfoEditFragment getInstance() {
        return new StudentInfoEditFragment();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_edit_student;
    }

    @Override
    public void initView() {
        // Wired before the profile loads so the user can leave even if loading never calls back;
        // setClick attaches it again later.
        actionBar.getLeftRes().setOnClickListener(this);

        addressBean=new AddressBean();
        present = new UserCenterPresent(this, getActivity());
        studentCenterPresent=new StudentCenterPresent(this,getActivity());
        teacherCenterPresent=new TeacherCenterPresent(this,getActivity());
        // UserInfo.type must be non-null here, because equals is called on it; only "2" takes the
        // teacher branch.
        if (UserInfo.type.equals("2"))
        {
            // Teachers have no nickname or birthday row, and the divider between those rows is
            // hidden with them.
            llNickName.setVisibility(View.GONE);
            llBirthday.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            teacherCenterPresent.getInfo();
            tvSf.setText("老师");
            isStudent=false;
        }else {
            llNickName.setVisibility(View.VISIBLE);
            llBirthday.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvSf.setText("学生/家长");
            isStudent=true;
            studentCenterPresent.getStudentInfo();
        }

    }
    private void setClick(){
        txtBirthday.setOnClickListener(this);
        etSex.setOnClickListener(this);
        imgUserHp.setOnClickListener(this);
        llProviceCityDist.setOnClickListener(this);
        actionBar.getLeftRes().setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);
    }


    private void initViewsData(UserInfoEditCommer.UserInfoBean userInfo) {
        // Listeners are attached here rather than in initView, so the sex and birthday clicks
        // cannot reach a picker that does not exist yet.
        setClick();
        ImageLoaderUtil.displayImageCircle(getActivity(), imgUserHp, userInfo.icon_src);
        sexPicker = PickerUtils.initPickerSex(getActivity(), etSex);
        birthdayPicker = PickerUtils.initTimePicker(getActivity(), txtBirthday);
        etUserName.setText(userInfo.nickname);
        txtPhone.setText(userInfo.mobile);
        etName.setText(userInfo.realname);
        etSex.setText(userInfo.sex);
        txtBirthday.setText(userInfo.birthday);

        // The street part and the administrative area are kept apart for the address editor and
        // for saving; the display joins them with a space.
        address=userInfo.address;
        area=userInfo.admin_address;
        tvAddress.setText(userInfo.admin_address+" "+userInfo.address);
        // Prefixing "" turns each id, whatever its type, into the string form that is sent on
        // save.
        provice_id=""+userInfo.province_id;
        city_id=""+userInfo.city_id;
        dist_id=""+userInfo.district_id;

    }
    /**
     * Same as initViewsData minus nickname and birthday, whose rows are hidden for teachers; the
     * birthday picker is still built.
     */
    private void initViewsTeacherData(TeacherEditBean.UserInfoEditTeacher userInfo){
        setClick();

        ImageLoaderUtil.displayImageCircle(getActivity(), imgUserHp, userInfo.icon_src);
        sexPicker = PickerUtils.initPickerSex(getActivity(), etSex);
        birthdayPicker = PickerUtils.initTimePicker(getActivity(), txtBirthday);

        txtPhone.setText(userInfo.mobile);
        etName.setText(userInfo.realname);
        etSex.setText(userInfo.sex);
        address=userInfo.address;
        area=userInfo.admin_address;
        tvAddress.setText(userInfo.admin_address+" "+userInfo.address);
        provice_id=""+userInfo.province_id;
        city_id=""+userInfo.city_id;
        dist_id=""+userInfo.district_id;



    }

    /**
     * The address state below is shared by profile loading, the address event handler, the address
     * editor launch and the save request.
     */
    private String address;
    private String area;
    private String provice_id;
    private String city_id;
    private String dist_id;
    @Override
    public void onClickListener(View v) {

        switch (v.getId()) {
            // The gallery opens only if the permission check passes; otherwise this click does
            // nothing here.
            case R.id.img_user_hp://修改头像
                if (PermissUtil.checkCamerPermission(getActivity())) {
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, GalleryUtils.initSingleGallery(getActivity()), mOnHanlderResultCallback);
                }
                break;
            case R.id.ll_provice_city_dist://选择城市
                // Copies the current address state into the shared bean so the editor starts from
                // it; the edited result comes back as an AddressBean event.
                addressBean.area=area;
                addressBean.address=address;
                addressBean.provice_id=provice_id;
                addressBean.city_id=city_id;
                addressBean.dist_id=dist_id;
                Goto.toAddressEditActivity(getActivity(),addressBean);
                break;
            case R.id.et_sex://修改性别
                sexPicker.show();
                break;
            case R.id.txt_birthday://修改生日
                birthdayPicker.show();
                break;
            case R.id.left_res://左侧按钮点击
                back();
                break;
            case R.id.right_txt://右侧按钮点击
                String nickname = etUserName.getText().toString();
                String realname = etName.getText().toString();
                // The sex label is mapped to a code: "男" gives "1", and any other text, including
                // an empty field, gives "2".
                String sex = etSex.getText().toString().equals("男") ? "1" : "2";
                String birthday=txtBirthday.getText().toString();
                // Saves only when validation returns true; headerIconUrl is still null unless a
                // new photo was picked.
                if(AccountManager.checkStudentInfo(getActivity(),isStudent, nickname, realname,birthday,address)){
                    present.editUserInfo(headerIconUrl, UserInfo.type, nickname, realname, sex,birthday,provice_id,city_id,dist_id,address);
                }

                break;
        }
    }
    private void back(){
        // Pickers are dismissed before finishing so no open dialog outlives the screen; they are
        // null if the profile never loaded.
        if (birthdayPicker!=null){
            birthdayPicker.dismiss();
        }
        if (sexPicker!=null){
            sexPicker.dismiss();
        }
        getActivity().finish();
    }

    /**
     * Local path of the photo chosen in the gallery, sent as the new avatar on save.
     */
    private String headerIconUrl;

    /*******
     * ***********************图片选择相关******************************************************
     ********/
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first result is used, so a non-null list is expected to hold at least one
            // photo.
            if (resultList != null) {
                headerIconUrl = resultList.get(0).getPhotoPath();
                // The preview is loaded straight from the local path, without the circle display
                // used for the initial avatar.
                Glide.with(getActivity()).load(headerIconUrl).into(imgUserHp);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showShort(getActivity(), errorMsg);
        }
    };


    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * Shows the same progress indicator as showLoading.
     */
    public void showGetInfoLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showTeacherSuccess(TeacherEditBean info) {
        initViewsTeacherData(info.info);
    }

    @Override
    public void showStudentSuccess(UserInfoEditCommer info) {
        initViewsData(info.info);
    }

    public void showRecommendKCSuccess(List<CourseInfo> infos) {

    }

    @Override
    public void showFailed(String error) {

    }

    @Override
    public void showSuccess() {
        // Other subscribers can refresh on "user_edit"; this fragment receives it too, but its
        // String handler ignores it.
        EventBus.getDefault().post("user_edit");
        getActivity().finish();
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true opts this fragment into the base class's EventBus handling, which the two
        // @Subscribe methods below depend on.
        return true;
    }

    /**
     * The address chosen in the editor replaces all address state; the label shows area_address as
     * given, not area and address joined.
     */
    @Subscribe
    public void onEventMainThread(AddressBean bean){
        address=bean.address;
        area=bean.area;
        tvAddress.setText(bean.area_address);
        provice_id=bean.provice_id;
        city_id=bean.city_id;
        dist_id=bean.dist_id;
    }
    @Subscribe
    public void onEventMainThread(String bean){
        // Only "touch" hides the keyboard for etName; any other string event is ignored.
        if (bean.equals("touch")){
            hideSoftInput(etName);
        }
    }
}
