/*
 * Runs the form for enrolling in a campaign activity, from loading the activity's rules to handing
 * a filled record to the confirm screen. initView reads the activity id, builds the presenter and
 * pickers, and asks the presenter for registration info. showSuccess then applies the
 * required-field flags and fee and wires the click handlers. Majors arrive through an EventBus
 * event, and the student photo comes from a GalleryFinal picker. The confirm button validates
 * through AccountManager and passes an ActivityEnrollInfo on to Goto.
 */
package com.selrirex.iart.campaign.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.ActivityEnrollInfo;
import com.selrirex.iart.campaign.model.ActivityRegisterInfo;
import com.selrirex.iart.dialog.ActivityPicSimpleDialogUtil;
import com.selrirex.iart.model.bean.TeacherEditEBBean;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.ActivityEnrollInfoPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.ActivityRegisterView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.GalleryUtils;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PickerUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.ContainsEmojiEditText;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActivityEnrollActivity extends BaseActivity implements ActivityRegisterView {


    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.btn_confirm_enroll)
    Button btnConfirmEnroll;
    @Bind(R.id.et_name)
    ContainsEmojiEditText etName;
    @Bind(R.id.txt_sex_x)
    TextView txtSexX;
    @Bind(R.id.et_sex)
    TextView etSex;
    @Bind(R.id.txt_old_x)
    TextView txtOldX;
    @Bind(R.id.et_old_year)
    TextView etOldYear;
    @Bind(R.id.et_phone)
    ContainsEmojiEditText etPhone;
    @Bind(R.id.txt_contacts_x)
    TextView txtContactsX;
    @Bind(R.id.et_contacts)
    ContainsEmojiEditText etContacts;
    @Bind(R.id.txt_reference_photo)
    TextView txtReferencePhotoX;
    @Bind(R.id.img_reference_photo)
    TextView imgReferencePhoto;
    @Bind(R.id.img_add_student_photo)
    ImageView imgAddStudentPhoto;
    @Bind(R.id.vs_examination_level_photo)
    RelativeLayout vsExaminationLevelPhoto;
    @Bind(R.id.txt_enroll_cost)
    TextView txtEnrollCost;
    private TimePickerView pvTime;
    private OptionsPickerView sexOptions;

    //选中专业的id，逗号分隔
    private String majorId;

    /**
     * Holds the local file path of the picked student photo, or "" when none was picked. The
     * submit check receives it, and it is copied into the record only when non-empty.
     */
    private String headerIconUrl = "";
    private Bitmap userPhoto;
    /**
     * Points at the live screen so other code can reach it statically. onDestroy clears it only if
     * it still refers to this object.
     */
    public static ActivityEnrollActivity instance;

    private ActivityEnrollInfoPresent present;

    /**
     * Stays "1" unless the intent carries an "id" extra. On submit it goes through
     * Integer.parseInt, so it must be numeric.
     */
    private String activityId = "1";
    /**
     * Replaced by the server's register_fee in setViewData, and passed unchanged into the enroll
     * record.
     */
    private String registerFee = "0";

    /**
     * The four flags default to required and are overwritten from the server's 0/1 fields. They
     * tell the submit check which optional inputs to demand.
     */
    private boolean isNeedPhoto = true;
    private boolean isNeedAge = true;
    private boolean isNeedSex = true;
    private boolean isNeedContact = true;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_activity_enroll;
    }

    @Override
    public void initView() {
        // The intent is read before the request is sent, so the request uses the passed id rather
        // than the default.
        instance = this;
        headerIconUrl = "";
        getIntentData();
        actionBar.getLeftRes().setOnClickListener(this);
        present = new ActivityEnrollInfoPresent(this, this);
        sexOptions = PickerUtils.initPickerSex(this, etSex);
        pvTime = PickerUtils.initTimePicker(this, etOldYear);
        present.getActivityRegisterInfo(activityId);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("id")) {
                activityId = intent.getStringExtra("id");
            }
        }
    }

    /**
     * Called only from showSuccess, so the form's inputs and the confirm button react only after
     * the registration info has loaded. The back button is wired separately in initView.
     */
    private void setClick() {
        btnConfirmEnroll.setOnClickListener(this);
        imgReferencePhoto.setOnClickListener(this);
        etSex.setOnClickListener(this);
        etOldYear.setOnClickListener(this);
        imgAddStudentPhoto.setOnClickListener(this);
        findViewById(R.id.et_major).setOnClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.et_sex:
                // The soft keyboard is hidden before a picker opens, so it does not cover the
                // picker.
                hideSoftInput(etName);
                sexOptions.show();
                break;
            case R.id.et_old_year:
                hideSoftInput(etName);
                pvTime.show();
                break;
            case R.id.et_major:
                Goto.toMajorSelect(this, true);
                break;
            case R.id.img_reference_photo:
                ActivityPicSimpleDialogUtil dialogUtil = new ActivityPicSimpleDialogUtil(this);
                dialogUtil.show();
                break;
            case R.id.img_add_student_photo:
                // Opens the gallery with request code 1001; the picked photo comes back through
                // mOnHanlderResultCallback.
                GalleryFinal.openGalleryMuti(1001, GalleryUtils.initSingleGallery(this), mOnHanlderResultCallback);
                break;
            case R.id.btn_confirm_enroll:
                // Nothing is built unless the check passes. The isNeed flags decide whether sex,
                // age, contact and photo must be filled.
                boolean isCheckOut = AccountManager.checkActivityEnroll(this, etName, etSex, etOldYear, etContacts,
                        etPhone, headerIconUrl, isNeedPhoto, isNeedAge, isNeedSex, isNeedContact);
                if (isCheckOut) {
                    ActivityEnrollInfo enrollInfo = new ActivityEnrollInfo();
                    enrollInfo.setName(etName.getText().toString());
                    // Sex id is 1 when the text is "男" and 2 for anything else, which covers "女"
                    // from the picker.
                    enrollInfo.setSexId(etSex.getText().toString().equals("男") ? 1 : 2);
                    enrollInfo.setOld(etOldYear.getText().toString());
                    enrollInfo.setContact(etContacts.getText().toString());
                    enrollInfo.setPhone(etPhone.getText().toString());
                    enrollInfo.setStrSex(etSex.getText().toString());
                    if (!TextUtils.isEmpty(headerIconUrl)) {
                        enrollInfo.setImagePath(headerIconUrl);
                    }
                    enrollInfo.setRegisterFee(registerFee);
                    enrollInfo.setActivityId(Integer.parseInt(activityId));
                    // An empty majorId means no major was chosen and is sent as 0.
                    enrollInfo.setMajorId(TextUtils.isEmpty(majorId) ? 0 : Integer.parseInt(majorId));
                    Goto.toActivityEnrollConfirm(this, enrollInfo);
                }
                break;
            case R.id.left_res:
                // The image is cleared before the bitmap is recycled, so the ImageView never draws
                // a recycled bitmap. The isRecycled test keeps a second press from recycling it
                // twice.
                if (userPhoto != null && !userPhoto.isRecycled()) {
                    imgAddStudentPhoto.setImageDrawable(null);
                    userPhoto.recycle(); //回收图片所占的内存
                }
                finish();
                break;
        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Only the first photo is used. Its path becomes headerIconUrl even when decoding
                // fails and userPhoto is null.
                headerIconUrl = resultList.get(0).getPhotoPath();
                userPhoto = getLoacalBitmap(headerIconUrl);
                if (userPhoto != null) {
                    imgAddStudentPhoto.setImageBitmap(userPhoto);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showShort(ActivityEnrollActivity.this, errorMsg);
        }
    };

    /**
     * Decodes the file at the given path into a Bitmap. A missing file shows a toast and returns
     * null. The stream is closed in finally on every path, and close errors are ignored.
     */
    private Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            T.showShort(this, "您选择的照片不存在,请重新选择");
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer screen instance that already took the static slot from being
        // cleared by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Fields are filled before setClick, so any click can already rely on the loaded flags and
     * fee.
     */
    @Override
    public void showSuccess(ActivityRegisterInfo bean) {
        setViewData(bean);
        setClick();
    }

    @Override
    public void showFailedError() {

    }

    private void setViewData(ActivityRegisterInfo bean) {
        isNeedAge = bean.is_need_age == 1;
        isNeedSex = bean.is_need_sex == 1;
        isNeedContact = bean.is_need_contact == 1;
        // A flag of 1 means required. Each star label is shown when its field is required and
        // removed from layout otherwise.
        isNeedPhoto = bean.is_nedd_photo == 1;
        StarsIconState(txtContactsX, isNeedContact);
        StarsIconState(txtOldX, isNeedAge);
        StarsIconState(txtReferencePhotoX, isNeedPhoto);
        StarsIconState(txtSexX, isNeedSex);
        etPhone.setText(UserInfo.mobile);
        registerFee = bean.register_fee;
        // The fee is compared as text: "50" shows "￥50", exactly "0" shows "免费", and a form such
        // as "0.00" would still show a price.
        if (!registerFee.equals("0")) {
            txtEnrollCost.setText("￥" + registerFee);
        } else {
            txtEnrollCost.setText("免费");
        }
        // The sex field starts as "男", so the sex id defaults to 1 unless the picker changes it.
        etSex.setText("男");
    }

    private void StarsIconState(TextView view, boolean isVisibility) {
        if (isVisibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(TeacherEditEBBean info) {
        // Only events of type 3 carry the major selection for this screen; other types are
        // ignored.
        if (info.getType() == 3) {
            mosaicMajor(info.getMajorInfos());
        }
    }

    /**
     * Joins the chosen majors into ids separated by "," and names separated by "、", then drops the
     * trailing separator. Ids 3 and 7 named A and B give majorId "3,7" and the label "A、B".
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
        majorId = majorIdsb.toString().substring(0, majorIdsb.toString().length() - 1);
        ((TextView) findViewById(R.id.et_major)).setText(majorsb.substring(0, majorsb.length() - 1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /**
         * 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
         */
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Every touch-down anywhere on the screen hides the keyboard before the event is
            // passed on, so the touch itself still reaches its view.
            hideSoftInput(etContacts);
        }
        return super.dispatchTouchEvent(ev);
    }
}
