/*
 * Shows the details of one enrollment loaded by activity id. initView wires the toolbar's left
 * button and creates the presenter. It then reads the "activity_id" int extra and asks the
 * presenter for that record. The presenter reports back through the view callbacks: showSuccess
 * fills every field through setView, while the payment-related callbacks do nothing on this
 * screen. Any click registered here closes the activity.
 */
package com.selrirex.iart.campaign.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.ActivityEnrollInfo;
import com.selrirex.iart.campaign.model.PayStateInfo;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.AlipayInfo;
import com.selrirex.iart.model.info.WXPayInfo;
import com.selrirex.iart.present.ActivityEnrollDetailPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.ActivityEnrollDetailView;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class ActivityEnrollDetailActivity extends BaseActivity implements ActivityEnrollDetailView {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.img_photo)
    ImageView imgPhoto;
    @Bind(R.id.txt_enroll_id)
    TextView txtEnrollId;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_old_year)
    TextView txtOldYear;
    @Bind(R.id.txt_sex)
    TextView txtSex;
    @Bind(R.id.txt_contacts)
    TextView txtContacts;
    @Bind(R.id.txt_contacts_phone)
    TextView txtContactsPhone;
    @Bind(R.id.txt_activity_time)
    TextView txtActivityTime;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.line_major)
    View line;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.txt_enroll_state)
    TextView txtEnrollState;
    @Bind(R.id.txt_activity_price)
    TextView txtActivityPrice;
    private ActivityEnrollDetailPresent presenter;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_activity_enroll_detail_new;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        presenter = new ActivityEnrollDetailPresent(this, this);
        Intent intent = getIntent();
        // Guards the request. Because the key is known to exist, the default of 1 applies only if
        // the stored value is not an int.
        if (intent.hasExtra("activity_id")) {
            int activityId = intent.getIntExtra("activity_id", 1);
            // The id is sent as a string, e.g. 42 becomes "42".
            presenter.getActivityEnrollDetail("" + activityId);
        } else {
            T.showShort(this, "获取报名详情失败");
        }
    }

    /**
     * Runs only from showSuccess, so the widgets stay empty until the presenter delivers a record.
     */
    private void setView(ActivityEnrollInfo enrollInfo) {
        txtEnrollState.setText(enrollInfo.getState_name());
        txtEnrollId.setText("" + enrollInfo.getNumber());
        txtTitle.setText(enrollInfo.getActivityTitle());
        txtActivityTime.setText(enrollInfo.getRegister_time());
        // Loaded by the app's image loader from the record's image path rather than decoded
        // locally as on the confirm screen.
        ImageLoaderUtil.displayImageEmptyBg(this, imgPhoto, enrollInfo.getImagePath());
        txtName.setText(enrollInfo.getName());
        txtSex.setText(enrollInfo.getStrSex());
        txtOldYear.setText("" + enrollInfo.getOld());
        txtContactsPhone.setText(enrollInfo.getPhone());
        txtContacts.setText(enrollInfo.getContact());
        // The constant is the receiver, so a null fee does not throw here. Exactly "0" shows "免费";
        // otherwise the fee is prefixed with "￥", e.g. "30" gives "￥30".
        if ("0".equals(enrollInfo.getRegisterFee())) {
            txtActivityPrice.setText("免费");
        } else {
            txtActivityPrice.setText("￥" + enrollInfo.getRegisterFee());
        }
    }

    /**
     * Only the toolbar's left button registers this listener, so it closes the screen without
     * checking the id.
     */
    @Override
    public void onClickListener(View view) {
        finish();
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
    public void showSuccess(ActivityEnrollInfo enrollInfo) {
        setView(enrollInfo);
    }


    @Override
    public void showPayStateSuccess(PayStateInfo data) {

    }

    @Override
    public void showWXPayInfo(WXPayInfo wxPayInfo) {

    }

    @Override
    public void shoAliPayInfo(AlipayInfo alipayInfo) {

    }
}
