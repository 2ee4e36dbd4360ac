/*
 * Lets a logged-in user rate an agency on four scores and add a text comment. initData reads the
 * agency from the intent, shows its logo, name and address, and fixes the target as type "1" with
 * the agency id. Tapping the right-hand title text checks login and ratings, then passes type, id,
 * text and the four rounded-up scores to CommonPresent.doCommentNew. The presenter reports back
 * through the CommonView methods: loading toggles the progress indicator, and success toasts,
 * broadcasts the parsed evaluation and closes the screen.
 */
package com.selrirex.iart.find.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.AgencyHeadInfo;
import com.selrirex.iart.find.model.EvaluateBean;
import com.selrirex.iart.find.present.CommonPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 机构评论
 */
public class ReleaseCommentAgencyActivity extends BaseActivity implements CommonView {

    @Bind(R.id.server_ratingbar)
    RatingBar serverRatingbar;
    @Bind(R.id.teacher_ratingbar)
    RatingBar teacherRatingbar;
    @Bind(R.id.major_ratingbar)
    RatingBar majorRatingbar;
    @Bind(R.id.class_ratingbar)
    RatingBar classRatingbar;

    @Bind(R.id.limited_edit_text)
    LimitedEditText limitedEditText;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    /**
     * Intent extra key under which the caller puts the AgencyHeadInfo read in initData.
     */
    public static final String AGENCY = "agency";
    public static final String COMMENT_TYPE = "comment_type";
    public static final String COMMENT_TYPE_ID = "comment_type_id";

    private ImageView left_res = null;
    private TextView right_txt = null;

    /**
     * Both stay null when no agency extra arrives, and are then sent to the presenter as null.
     */
    private String comment_type = null;
    private String comment_type_id = null;
    private AgencyHeadInfo agency = null;

    @Bind(R.id.img_agency_icon)
    ImageView imgAgencyIcon;
    @Bind(R.id.txt_agency_name)
    TextView txtAgencyName;
    @Bind(R.id.txt_agency_address)
    TextView txtAgencyAddress;

    private CommonPresent present = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.comment_agency;
    }

    @Override
    public void initView() {

        left_res = (ImageView) findViewById(R.id.left_res);
        // The activity listens to both header views; their ids are the two cases in
        // onClickListener.
        left_res.setOnClickListener(this);
        right_txt = (TextView) findViewById(R.id.right_txt);
        right_txt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        agency = (AgencyHeadInfo) this.getIntent().getSerializableExtra(AGENCY);
        if (agency != null) {
            // The numeric id is sent as text, for example 42 becomes "42".
            comment_type_id = String.valueOf(agency.agency_id);
            comment_type = "1";

            ImageLoaderUtil.displayImageCircle(this, imgAgencyIcon, agency.agency_logo);
            txtAgencyName.setText(agency.agency_name);
            txtAgencyAddress.setText(agency.address);
        }
        // Created even when the agency extra is missing, so a later submit still reaches the
        // presenter.
        present = new CommonPresent(context, this);
    }


    @Override
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                    return;
                }
                // Ratings are checked in a fixed order, and the first one still at zero stops the
                // submit with its own toast, so at most one prompt shows per tap.
                if (serverRatingbar.getRating() == 0.0) {
                    T.showShort(context, "请给服务态度打分");
                    return;
                }
                if (teacherRatingbar.getRating() == 0.0) {
                    T.showShort(context, "请给教学环境打分");
                    return;
                }
                if (majorRatingbar.getRating() == 0.0) {
                    T.showShort(context, "请给专业水平打分");
                    return;
                }
                if (classRatingbar.getRating() == 0.0) {
                    T.showShort(context, "请给课程内容打分");
                    return;
                }
                // Math.ceil rounds half stars up and returns a double, so a rating of 3.5 is sent
                // as "4.0" and 3.0 as "3.0".
                present.doCommentNew(comment_type, comment_type_id, limitedEditText.getText().toString(),
                        Math.ceil(serverRatingbar.getRating()) + "", Math.ceil(teacherRatingbar.getRating()) + "",
                        Math.ceil(majorRatingbar.getRating()) + "", Math.ceil(classRatingbar.getRating()) + "");
                break;
        }
    }

    @Override
    public void showCommonSuccess(BaseResponseBean response) {
        T.showShort(context, response.getMessage());
        EvaluateBean evaluateBean = response.parseObject(EvaluateBean.class);
        // Subscribers receive the EvaluateBean parsed from the response before this screen
        // finishes.
        EventBus.getDefault().post(evaluateBean);
        finish();
    }

    @Override
    public void showCommonLoading() {
        showProgress();
    }

    @Override
    public void hideCommonLoading() {
        hideProgress();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
