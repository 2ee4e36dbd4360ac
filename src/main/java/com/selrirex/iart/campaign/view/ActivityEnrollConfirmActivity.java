/*
 * Shows a read-only summary of an enrollment passed in the launching Intent under "info", and lets
 * the user confirm it. initView publishes the static instance, wires the toolbar's left button and
 * reads the extra. setView then fills the text fields, decodes the photo from a local file path,
 * chooses labels by fee, and creates the presenter. Clicks arrive in onClickListener: confirm
 * hands the enrollment's fields to the presenter as strings, and back recycles the decoded photo
 * and finishes. instance refers to this screen until onDestroy clears it.
 */
package com.selrirex.iart.campaign.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.ActivityEnrollInfo;
import com.selrirex.iart.present.ActivityEnrollPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ActivityEnrollConfirmActivity extends BaseActivity implements CommonView {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.btn_confirm_enroll)
    Button btnConfirmEnroll;
    @Bind(R.id.img_photo)
    ImageView imgPhoto;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_sex)
    TextView txtSex;
    @Bind(R.id.txt_old_year)
    TextView txtOldYear;
    @Bind(R.id.txt_contacts)
    TextView txtContacts;
    @Bind(R.id.txt_contacts_phone)
    TextView txtContactsPhone;
    @Bind(R.id.txt_enroll_cost)
    TextView txtEnrollCost;
    @Bind(R.id.rl_enroll_cost)
    RelativeLayout rlEnrollCost;
    @Bind(R.id.rl_photo_head)
    RelativeLayout rlPhotoHead;
    /**
     * Looked up by plain findViewById rather than bound. people resolves to the same view as
     * rlPhotoHead.
     */
    RelativeLayout people;
    LinearLayout major;


    /**
     * Decoded in setView and recycled when the back button is pressed. It stays null when the
     * enrollment has no photo path or decoding fails.
     */
    private Bitmap userPhoto;
    /**
     * Created only in setView, so it exists only after a non-null "info" extra was read.
     */
    private ActivityEnrollPresent present;
    private ActivityEnrollInfo enrollInfo;
    /**
     * Set in initView and cleared in onDestroy only while it still refers to this object. A
     * destroyed older screen therefore cannot wipe out a newer one's reference.
     */
    public static ActivityEnrollConfirmActivity instance;
    private String registerFee = "0";

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_activity_enroll_confirm;
    }

    @Override
    public void initView() {
        instance = this;
        actionBar.getLeftRes().setOnClickListener(this);
        people= (RelativeLayout) findViewById(R.id.rl_photo_head);
        major= (LinearLayout) findViewById(R.id.ll_majorb);
        getDataToIntent();
    }

    private void getDataToIntent() {
        Intent intent = getIntent();
        // Both the intent and its extras must exist. If extras exist but "info" is absent, nothing
        // is filled and no message is shown; the toast fires only when there are no extras at all.
        if (intent != null && intent.getExtras() != null) {
            enrollInfo = (ActivityEnrollInfo) intent.getExtras().get("info");
            if (enrollInfo != null) {
                setView();
            }
        } else {
            T.showShort(this, "获取报名失败");
        }
    }


    private void setView() {
        present = new ActivityEnrollPresent(this, this, btnConfirmEnroll);
        // The photo row is shown only for a path that is neither null nor empty. "".equals(null)
        // is false, so a null path falls through to the null check and ends up in the GONE branch.
        if (!"".equals(enrollInfo.getImagePath()) && enrollInfo.getImagePath() != null) {
            rlPhotoHead.setVisibility(View.VISIBLE);
            // May yield null when the file is missing or cannot be decoded; setImageBitmap(null)
            // then leaves the image empty.
            userPhoto=getLoacalBitmap(enrollInfo.getImagePath());
            imgPhoto.setImageBitmap(userPhoto);
        } else {
            rlPhotoHead.setVisibility(View.GONE);
        }
        txtName.setText(enrollInfo.getName());
        // Empty or null sex, age and contact are shown as blank text.
        txtSex.setText(TextUtils.isEmpty(enrollInfo.getStrSex()) ? "" : enrollInfo.getStrSex());
        txtOldYear.setText(TextUtils.isEmpty(enrollInfo.getOld()) ? "" : enrollInfo.getOld());
        txtContacts.setText(TextUtils.isEmpty(enrollInfo.getContact()) ? "" : enrollInfo.getContact());
        txtContactsPhone.setText(enrollInfo.getPhone());
        registerFee=enrollInfo.getRegisterFee();
        // Exact string comparison: only "0" counts as free and shows "免费" with the plain confirm
        // label. Any other text, such as "25", shows "￥25" and the confirm-and-pay label.
        if (!registerFee.equals("0")) {
            txtEnrollCost.setText("￥" + registerFee);
            btnConfirmEnroll.setText("确认并支付报名费");
        }else{
            btnConfirmEnroll.setText("确认报名");
            txtEnrollCost.setText("免费");
        }
        btnConfirmEnroll.setOnClickListener(this);
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.toPictuerPreview(ActivityEnrollConfirmActivity.this, enrollInfo.getImagePath(), false);
            }
        });
    }

    /**
     * 加载本地图片
     */
    private Bitmap getLoacalBitmap(String url) {
        // Returns null on a missing file (after a toast) or on undecodable data. The stream is
        // closed in finally on every path, and a failure during close is ignored.
        Bitmap bitmap=null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
             bitmap=BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            T.showShort(this, "您选择的照片不存在,请重新选择");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }


    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_enroll:
                // Numeric ids are turned into strings by concatenation with "", e.g. an activity
                // id of 7 becomes "7".
                present.activityEnroll("" + enrollInfo.getActivityId(), enrollInfo.getName(), enrollInfo.getOld(), "" + enrollInfo.getSexId()
                        , enrollInfo.getPhone(), enrollInfo.getImagePath(), "" + enrollInfo.getMajorId(), enrollInfo.getContact());
                break;
            case R.id.left_res:
                // Recycles only a bitmap that exists and is not already recycled, just before the
                // screen closes.
                if (userPhoto != null && !userPhoto.isRecycled())
                    userPhoto.recycle();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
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

    @Override
    public void showSuccess() {

    }

    @Override
    public void showFailedError(String error) {

    }
}
