/*
 * Lets an agency view and edit its profile. initView creates the two presenters and asks the
 * agency presenter for the stored info. Its success callback fills the views and only then wires
 * the click listeners. Clicks open the gallery, the address editor, the agency type list, the
 * major picker or the intro dialog, and results return as event bus posts handled by the
 * onEventMainThread overloads, which update both the views and the id fields kept beside them.
 * Saving validates the text read from the views, then sends those ids, the picked image paths and
 * the text through the user presenter. Success posts "user_edit" and closes the activity.
 */
package com.selrirex.iart.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.R;
import com.selrirex.iart.dialog.InfoEditDialog;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.AgenceEditBean;
import com.selrirex.iart.model.bean.AgencyTypeBean;
import com.selrirex.iart.model.bean.TeacherEditEBBean;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.usercenter.present.AgencyCenterPresent;
import com.selrirex.iart.usercenter.present.UserCenterPresent;
import com.selrirex.iart.usercenter.view.IAgencyCenterView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.GalleryUtils;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 机构资料编辑
 *
 */
public class AgenceInfoEditFragment extends BaseFragment implements CommonView, IAgencyCenterView {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    @Bind(R.id.img_user_hp)
    ImageView imgUserHp;
    //机构类型
    @Bind(R.id.txt_agency_type)
    TextView txtAgencyType;
    //机构名称
    @Bind(R.id.txt_agency_name)
    EditText txtAgencyName;
    //机构简称
    @Bind(R.id.txt_agency_brief)
    EditText txtAgencyBrief;
    //联系人
    @Bind(R.id.txt_agency_contacts)
    EditText txtAgencyContacts;
    //机构联系电话
    @Bind(R.id.txt_agency_phone_number)
    TextView txtAgencyPhoneNumber;
    //地址
    @Bind(R.id.ll_provice_city_dist)
    LinearLayout llProviceCityDist;
    //证件号类型
    @Bind(R.id.txt_agency_CN_model)
    TextView txtAgencyCNModel;
    //证件号
    @Bind(R.id.txt_agency_CN)
    EditText txtAgencyCN;
    //证件参考照
    @Bind(R.id.txt_reference_photo)
    TextView txtReference;

    @Bind(R.id.img_add_photo)
    ImageView imgAddPhoto;
    //专业
    @Bind(R.id.et_agency_major)
    TextView etAgencyMajor;
    //机构介绍
    @Bind(R.id.txt_intro)
    TextView txtIntro;

    @Bind(R.id.txt_hd)
    TextView txtHd;

    @Bind(R.id.tv_address)
    TextView tvAddress;

    /**
     * Holds the intro edit dialog from the last txt_intro click, only so back() can dismiss it
     * before finishing.
     */
    private Dialog editDialog;
    /**
     * Local path of a newly picked header image. It stays null unless the user picks one, and is
     * sent as-is on save.
     */
    private String headerIconUrl;

    private UserCenterPresent present;
    private AgencyCenterPresent getAgencyPresent;

    /**
     * One instance is reused for every address-editor launch; the current address fields are
     * copied into it just before each launch.
     */
    private AddressBean addressBean;
    /**
     * Region ids start from the loaded info and are replaced by AddressBean events. These ids, not
     * the displayed address text, are what the save request sends.
     */
    private String provice_id;
    private String city_id;
    private String dist_id;
    private String address;
    /**
     * Space-joined province, city and district names, set by mosaicPCD or an address event. It
     * stays null when the loaded province is empty and no address event has arrived.
     */
    private String area;
    private MaterialDialog cardPhotoDialog;
    /**
     * First derived from the type name in setCardInfo, then overridden by an AgencyTypeBean event
     * if the user picks a type.
     */
    private String agency_type_id;
    private String card_type;
    /**
     * Starts as the stored card_photo and becomes a local path once a new certificate image is
     * picked.
     */
    private String certificatesIconUrl;
    /**
     * Copied from the loaded info and passed back unchanged on save.
     */
    private String isVerify;
    /**
     * Comma-separated major ids with no trailing comma, e.g. "3,7". It stays null if the loaded
     * list is empty and no picker result arrives.
     */
    private String major_id;


    /**
     * 获取图片自定义回调
     */
    private GalleryFinal.OnHanlderResultCallback mHeaderCallback = new GalleryFinal.OnHanlderResultCallback() {
        // The request code is ignored, so this callback is told apart from the certificate
        // callback only by which instance was handed to openGalleryMuti. Only the first photo of
        // the result is used.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                headerIconUrl = resultList.get(0).getPhotoPath();
                ImageLoaderUtil.displayImageCircle(getActivity(), imgUserHp, headerIconUrl);

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showShort(getActivity(), errorMsg);
        }
    };

    private GalleryFinal.OnHanlderResultCallback mCardIconCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Same flow as the header callback, but the path is stored as the certificate image and
        // previewed without circular cropping.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                certificatesIconUrl = resultList.get(0).getPhotoPath();
                ImageLoaderUtil.displayImageEmptyBg(getActivity(), imgAddPhoto, certificatesIconUrl);


            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showShort(getActivity(), errorMsg);
        }
    };


    public static AgenceInfoEditFragment getInstance() {
        return new AgenceInfoEditFragment();
    }

    @Override
    public void initLayoutResID() {
        this.layoutResID = R.layout.fragment_edit_agency;
    }

    @Override
    public void initView() {
        // Only the back button is wired here. The other listeners wait for setViewToData, so no
        // field can be edited before the stored info has loaded.
        actionBar.getLeftRes().setOnClickListener(this);
        present = new UserCenterPresent(this, getActivity());
        getAgencyPresent = new AgencyCenterPresent(this, getActivity());
        addressBean = new AddressBean();
        // The answer arrives later in showAgencySuccess, which is what fills the views.
        getAgencyPresent.getInfo();
    }

    /**
     * Registers this fragment for every editable control and the save button; onClickListener then
     * dispatches on the view id.
     */
    private void setClick() {


        txtAgencyType.setOnClickListener(this);
        imgUserHp.setOnClickListener(this);
        llProviceCityDist.setOnClickListener(this);
        actionBar.getRightTxt().setOnClickListener(this);
        imgAddPhoto.setOnClickListener(this);
        txtReference.setOnClickListener(this);
        txtIntro.setOnClickListener(this);
        etAgencyMajor.setOnClickListener(this);
    }

    private void setViewToData(AgenceEditBean.AgenceEdit userInfo) {

        // Must run before setNoEditor. setOnClickListener makes a view clickable again, so
        // reversing the order would re-enable the locked controls.
        setClick();
        certificatesIconUrl = userInfo.card_photo;
        address = userInfo.address;
        isVerify = userInfo.is_verify;
        // A verify state of 1 locks the identity fields. Intro, major, reference photo and save
        // stay active because setNoEditor does not touch them.
        if (userInfo.verify_states == 1) {
            setNoEditor();
        }
        ImageLoaderUtil.displayImageCircle(getActivity(), imgUserHp, userInfo.icon_src);
        ImageLoaderUtil.displayImageEmptyBg(getActivity(), imgAddPhoto, certificatesIconUrl);
        txtAgencyType.setText(userInfo.type_name);
        // card_type and agency_type_id are not read from userInfo here, only derived from the type
        // name. A name matching none of the keywords leaves them unchanged, which is null on first
        // load.
        setCardInfo(userInfo.type_name);
        txtAgencyName.setText(userInfo.agency_name);
        txtAgencyBrief.setText(userInfo.short_name);
        txtAgencyContacts.setText(userInfo.contact);
        txtAgencyPhoneNumber.setText(userInfo.mobile);
        mosaicPCD(userInfo);
        txtAgencyCN.setText(userInfo.card_num);
        // Both joined strings are built in one pass, then the last character of each is dropped to
        // remove the trailing separator. For example, majors A (id 3) and B (id 7) give ids "3,7"
        // and text "A、B". An empty list leaves major_id and the major text untouched.
        if (userInfo.agency_major_list.size()!=0){
            StringBuilder majorsb = new StringBuilder();
            StringBuilder majorIdsb = new StringBuilder();
            for (MajorInfo major : userInfo.agency_major_list) {
                majorsb.append(major.major);
                majorsb.append("、");
                majorIdsb.append(major.getMajorId());
                majorIdsb.append(",");

            }
            String majorId = majorIdsb.toString();
            major_id = majorId.substring(0, majorId.length() - 1);
            String major = majorsb.toString();
            etAgencyMajor.setText(major.substring(0, major.length() - 1));
        }
        txtIntro.setText(userInfo.intro);

        // Region ids are kept as loaded even when mosaicPCD skipped the address display because
        // the province was empty.
        provice_id = userInfo.province_id;
        city_id = userInfo.city_id;
        dist_id = userInfo.district_id;
    }

    /**
     * 通过状态设置相应的更改
     */
    private void setNoEditor() {

        // Clearing the compound drawables removes the side icons so locked rows look read-only.
        // EditTexts are disabled, while the other rows are only made unclickable.
        imgUserHp.setClickable(false);
        txtHd.setCompoundDrawables(null, null, null, null);
        txtAgencyType.setClickable(false);
        txtAgencyType.setCompoundDrawables(null, null, null, null);
        tvAddress.setClickable(false);
        llProviceCityDist.setClickable(false);
        tvAddress.setCompoundDrawables(null, null, null, null);
        imgAddPhoto.setClickable(false);
        txtAgencyName.setEnabled(false);
        txtAgencyName.setCompoundDrawables(null, null, null, null);
        txtAgencyBrief.setEnabled(false);
        txtAgencyBrief.setCompoundDrawables(null, null, null, null);
        txtAgencyContacts.setEnabled(false);
        txtAgencyContacts.setCompoundDrawables(null, null, null, null);
        txtAgencyCN.setEnabled(false);
        txtAgencyCN.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.img_user_hp:
                // The gallery opens only if the camera permission check passes; otherwise this
                // click does nothing.
                if (PermissUtil.checkCamerPermission(getActivity())) {
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, GalleryUtils.initSingleGallery(getActivity()), mHeaderCallback);
                }
                break;
            case R.id.ll_provice_city_dist:
                // Copies the current address state into the shared bean so the editor starts from
                // it. The AddressBean event handler below applies an edited address.
                addressBean.area = area;
                addressBean.address = address;
                addressBean.provice_id = provice_id;
                addressBean.city_id = city_id;
                addressBean.dist_id = dist_id;
                Goto.toAddressEditActivity(getActivity(), addressBean);
                break;
            case R.id.txt_reference_photo:
                initDialog();
                break;

            case R.id.txt_agency_type:
                // The AgencyTypeBean event handler applies a chosen type.
                Goto.toAgencyTypeActivity(getActivity());
                break;
            case R.id.img_add_photo:
                if (PermissUtil.checkCamerPermission(getActivity())) {
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, GalleryUtils.initSingleGallery(getActivity()), mCardIconCallback);
                }
                break;
            case R.id.et_agency_major:
                // Passes the joined major names currently shown. A type-3 TeacherEditEBBean event
                // applies a new selection.
                Goto.toMajorSelect(getActivity(), getMjor());
                break;
            case R.id.txt_intro:
                // Opens with the current intro text and the view's hint. A type-2
                // TeacherEditEBBean event writes edited text back into txtIntro.
                editDialog = InfoEditDialog.getInstance(getActivity()).builder(txtIntro.getText().toString(), txtIntro.getHint().toString(), 500, 2);
                editDialog.show();
                break;
            case R.id.left_res:
                back();
                break;
            case R.id.right_txt:
                // Validation reads the displayed strings, including the joined major names, while
                // the request sends the stored ids. headerIconUrl is null unless a new header was
                // picked on this screen.
                if (AccountManager.checkAgencyInfo(getActivity(), getAgencyType(), getAgencyName(), getShortName(), getContacts(), getCN(), certificatesIconUrl, getMjor(), getAgencyIntro())) {
                    present.editAgencyInfo(provice_id, city_id, dist_id, address, getAgencyName(), getShortName(), getContacts(), agency_type_id, major_id, card_type, getCN(), certificatesIconUrl, headerIconUrl, getAgencyIntro(), isVerify);

                }
                break;
        }

    }

    /**
     * Shows a one-button notice about the certificate photo format, and the button only dismisses
     * it. Each click builds a new dialog, and only the latest one is kept for onDestroy.
     */
    private void initDialog() {
        cardPhotoDialog = new MaterialDialog(getActivity());
        cardPhotoDialog.isTitleShow(false)//
                .btnNum(1)
                .content("请上传清晰彩色扫描件或者数码照。支持jpg、jpeg、png格式照片，大小不超过2M。")//
                .btnText("知道了")//
                .showAnim(new BounceTopEnter())//
                .dismissAnim(new SlideBottomExit())//
        ;
        cardPhotoDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                cardPhotoDialog.dismiss();
            }
        });
        cardPhotoDialog.show();

    }

    /**
     * Dismisses a still-open intro dialog first, so its window is not left attached to a finishing
     * activity.
     */
    private void back() {
        if (editDialog != null) {
            editDialog.dismiss();
        }
        getActivity().finish();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(TeacherEditEBBean info) {
        if (info.getType()== 2) {
            txtIntro.setText(info.getEditContent());
        } else if (info.getType()== 3) {
            mosaicMajor(info.getMajorInfos());
        }

    }

    @Subscribe
    public void onEventMainThread(AddressBean bean) {
        address = bean.address;
        area = bean.area;
        tvAddress.setText(bean.area_address);
        provice_id = bean.provice_id;
        city_id = bean.city_id;
        dist_id = bean.dist_id;
    }

    @Subscribe
    public void onEventMainThread(AgencyTypeBean type) {
        // setCardInfo runs first and sets ids from the name. The event's own type id and first
        // card id then overwrite them, so the event's values win whenever both apply.
        txtAgencyType.setText(type.name);
        setCardInfo(type.name);
        agency_type_id = type.type_id;
        card_type = type.card.get(0).card_id;
    }

    /**
     * Maps a type name to the certificate label and ids by keyword, checked in order. Company
     * gives card 1 and type 1, studio gives card 2 and type 2, and school gives card 4 and type 3.
     * A name matching none leaves the label and ids as they were.
     */
    private void setCardInfo(String type) {
        if (type.contains("公司")) {
            txtAgencyCNModel.setText("营业执照注册号");
            card_type = "1";
            agency_type_id = "1";
        } else if (type.contains("工作室")) {
            txtAgencyCNModel.setText("身份证号");
            card_type = "2";
            agency_type_id = "2";
        } else if (type.contains("学校")) {
            txtAgencyCNModel.setText("办学许可证号");
            card_type = "4";
            agency_type_id = "3";
        }
    }

    /**
     * Same joining as in setViewToData, but names come from getMajorName(). For example, ids 3 and
     * 7 give major_id "3,7".
     */
    private void mosaicMajor(ArrayList<MajorInfo> majorInfos) {
        StringBuilder majorIdsb = new StringBuilder();
        StringBuilder majorsb = new StringBuilder();
        for (MajorInfo major : majorInfos) {
            majorIdsb.append(major.getMajorId());
            majorIdsb.append(",");
            majorsb.append(major.getMajorName());
            majorsb.append("、");

        }
        String majorId = majorIdsb.toString();
        major_id = majorId.substring(0, majorId.length() - 1);
        String major = majorsb.toString();
        etAgencyMajor.setText(major.substring(0, major.length() - 1));
    }

    private void mosaicPCD(AgenceEditBean.AgenceEdit userInfo) {

        // Runs only when a province is present. Area then becomes "province city district", and
        // the view shows that followed by a space and the street address.
        if (!StringUtils.isEmpty(userInfo.province)) {
            StringBuilder pcdSB = new StringBuilder();
            pcdSB.append(userInfo.province);
            pcdSB.append(" ");
            pcdSB.append(userInfo.city);
            pcdSB.append(" ");
            pcdSB.append(userInfo.district);
            area = pcdSB.toString();
            tvAddress.setText(pcdSB.toString() + " " + userInfo.address);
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
    public void showAgencySuccess(AgenceEditBean info) {
        setViewToData(info.info);
    }

    @Override
    public void showFailed(String error) {

    }

    @Override
    public void showSuccess() {
        // Broadcasts the "user_edit" string to other String subscribers, then closes the activity.
        EventBus.getDefault().post("user_edit");
        getActivity().finish();
    }

    @Override
    public void showFailedError(String error) {

    }

    private String getAgencyType() {
        return txtAgencyType.getText().toString().trim();
    }

    private String getAgencyName() {
        return txtAgencyName.getText().toString().trim();
    }

    private String getShortName() {
        return txtAgencyBrief.getText().toString().trim();
    }

    private String getContacts() {
        return txtAgencyContacts.getText().toString().trim();
    }

    private String getPos() {
        return tvAddress.getText().toString().trim();
    }

    private String getCN() {
        return txtAgencyCN.getText().toString().trim();
    }

    private String getAgencyIntro() {
        return txtIntro.getText().toString().trim();
    }

    private String getMjor() {
        return etAgencyMajor.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        // Only a certificate dialog that is still showing is dismissed before the base teardown.
        if (cardPhotoDialog != null && cardPhotoDialog.isShowing()) {
            cardPhotoDialog.dismiss();
            cardPhotoDialog = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(String bean) {

        // Reacts only to the "touch" string by hiding the keyboard; any other String event is
        // ignored here.
        if (bean.equals("touch")) {
            hideSoftInput(txtAgencyName);

        }
    }


}
