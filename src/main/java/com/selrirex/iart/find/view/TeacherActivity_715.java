/*
 * Shows one teacher's profile and lets the user collect or share it. initData reads the teacher id
 * from the launching intent and asks AgencyDetailPresent for the detail. showSuccess caches the
 * parsed bean in teacherAndStudent and fills the header, name, age, majors, intro and collect
 * state. Collect clicks go through CommonPresent, whose showCommonSuccess flips the cached flag,
 * and sharing reads the same bean. Both actions therefore do nothing but show a toast until the
 * detail has loaded.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.AgencyTeacherBean;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.find.present.CommonPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * 功能描述：教师介绍
 */
public class TeacherActivity_715 extends BaseActivity implements CommonBeanView, CommonView {
    //教师id
    public static final String TEACHER_ID = "teacher_id";

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.teacher_header_img)
    ImageView teacherHeaderImg;
    @Bind(R.id.agency_teacher_name_tv)
    TextView agencyTeacherName;
    @Bind(R.id.agency_teacher_age_tv)
    TextView agencyTeacherAge;
    @Bind(R.id.agency_teacher_sc_tv)
    TextView agencyTeacherSc;
    @Bind(R.id.agency_teacher_desc)
    WebView agencyTeacherDesc;
    @Bind(R.id.teacher_collect_img)
    TextView teacherCollectImg;
    @Bind(R.id.agency_teacher_bg)
    ImageView agencyTeacherBg;
    @Bind(R.id.agency_teacher_intro)
    TextView agencyTeacherIntro;
    /**
     * Title text inside actionBar, found by id in initView rather than bound. It is set to the
     * teacher's name when data arrives.
     */
    private TextView center_txt = null;

    //逻辑处理
    private AgencyDetailPresent agencyDetailPresent = null;
    //教师的id
    private String teacher_id = null;
    private CommonPresent commonPresent = null;
    /**
     * Last loaded detail, null until showSuccess parses one. As the handlers read it, is_collect 1
     * means collected and 2 means not collected.
     */
    private AgencyTeacherBean teacherAndStudent = null;
    /**
     * Intro HTML after tag rewriting. It keeps its previous value when a response has no intro.
     */
    private String content = "";

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.agency_teacher_page;
    }

    @Override
    public void initView() {

        actionBar.getLeftRes().setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        actionBar.getRightRes().setOnClickListener(this);
        teacherCollectImg.setOnClickListener(this);

        // Second presenter, used for collect requests. Its results come back through the
        // CommonView methods below.
        commonPresent = new CommonPresent(this, this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without this extra, teacher_id stays null and the detail request is still sent with
            // it.
            if (intent.hasExtra(TEACHER_ID)) {
                teacher_id = intent.getStringExtra(TEACHER_ID);
            }
        }
        agencyDetailPresent = new AgencyDetailPresent(context, this);
        agencyDetailPresent.getAgencyTeacherDetail(teacher_id);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {

            // The login check runs first, then the loaded-data check. The current is_collect then
            // picks collect (2) or cancel (1); any other value sends nothing. The argument 13 is
            // passed unchanged to both calls.
            case R.id.teacher_collect_img:
                //收藏或者取消收藏
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                    return;
                }
                if (teacherAndStudent == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (teacherAndStudent.is_collect == 2) {
                    commonPresent.doCollect(String.valueOf(13), teacher_id);
                } else if (teacherAndStudent.is_collect == 1) {
                    commonPresent.doCancelCollect(String.valueOf(13), teacher_id);
                }

                break;
            case R.id.left_res:
                finish();
                break;
            case R.id.right_res:
                //分享
                if (teacherAndStudent == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                // Title text comes from realname, the link from share_url and the image from
                // photo_url, all taken from the cached detail.
                ShareUtil.getInstance(context).builder(13, "学艺术 就来iArt", teacherAndStudent.realname, teacherAndStudent.share_url, teacherAndStudent.photo_url).show();
                break;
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
    public void showSuccess(BaseResponseBean bean) {
        // Once the activity is finishing, a late response leaves the views untouched.
        if (isFinishing())
            return;
        AgencyTeacherBean teacherResponse = bean.parseObject(AgencyTeacherBean.class);
        if (teacherResponse == null) {
            return;
        }
        teacherAndStudent = teacherResponse;
        center_txt.setText(teacherResponse.realname);

        ImageLoaderUtil.displayImageBigEmptyBg(this, agencyTeacherBg, teacherResponse.background_img);
        ImageLoaderUtil.displayImageCircle(teacherHeaderImg, teacherResponse.photo_url);
        agencyTeacherName.setText(teacherResponse.realname);
        agencyTeacherSc.setText("授课专业：" + teacherResponse.major_names);

        // An empty teach_age shows as 0 years; for example, "5" becomes 教龄:5年.
        if ("".equals(teacherResponse.teach_age)) {
            agencyTeacherAge.setText("教龄:0年");
        } else {
            agencyTeacherAge.setText("教龄:" + teacherResponse.teach_age + "年");
        }

        if (teacherResponse.intro != null) {
            // Each <p> becomes a space and each </p> becomes a line break, then the whole text is
            // wrapped in one paragraph. For example, "<p>A</p><p>B</p>" becomes "<p> A<br/>
            // B<br/></p>" before Html.fromHtml.
            content = teacherAndStudent.intro.replace("<p>", " ").replace("</p>", "<br/>");
        }
        agencyTeacherIntro.setText(Html.fromHtml("<p>" + content + "</p>"));

        // Any is_collect other than 1 or 2 leaves the button's selected state as it was.
        if (teacherAndStudent.is_collect == 1) {
            teacherCollectImg.setSelected(true);
        } else if (teacherAndStudent.is_collect == 2) {
            teacherCollectImg.setSelected(false);
        }
    }

    @Override
    public void showCommonSuccess(BaseResponseBean bean) {
        if (isFinishing())
            return;
        T.showShort(context, bean.getMessage());
        // A success for either collect or cancel flips the cached flag and the button together.
        // The next click then sends the opposite request without reloading the detail.
        if (teacherAndStudent.is_collect == 2) {
            teacherAndStudent.is_collect = 1;
            teacherCollectImg.setSelected(true);
        } else if (teacherAndStudent.is_collect == 1) {
            teacherAndStudent.is_collect = 2;
            teacherCollectImg.setSelected(false);
        }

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
    public void showFailedError(String error) {
        T.showShort(context, error);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see its extras; the detail is not
        // requested again here.
        setIntent(intent);

    }
}
