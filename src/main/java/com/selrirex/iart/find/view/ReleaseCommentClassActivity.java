/*
 * Lets a logged-in user rate a course on four scores and leave a comment. initData chooses the
 * course source from the COMMENT_TYPE extra: "4" means a Course under COURSE, and any other value
 * means a CourseDetailBean under COMMENT; either one fills the header and sets the target to type
 * "3" with its class id. Submitting checks login and the four ratings, then hands everything to
 * CommonPresent.doCommentNew. On success it toasts the server message, posts the string
 * "course_comment_ok" on EventBus and closes.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.model.CourseDetailBean;
import com.selrirex.iart.find.present.CommonPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程评论
 */
public class ReleaseCommentClassActivity extends BaseActivity implements CommonView {
    /**
     * Intent extra keys: COMMENT carries a CourseDetailBean, COURSE carries a Course, and
     * COMMENT_TYPE selects which of the two initData reads.
     */
    public static final String COMMENT = "comment";
    public static final String COURSE = "course";
    public static final String COMMENT_TYPE = "comment_type";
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

    @Bind(R.id.img_class_icon)
    ImageView imgClassIcon;
    @Bind(R.id.txt_class_name)
    TextView txtClassName;
    @Bind(R.id.txt_tag)
    TextView txtTag;
    @Bind(R.id.txt_class_agency)
    TextView txtClassAgency;

    private ImageView left_res = null;
    private TextView right_txt = null;

    /**
     * comment_type_id is set only when a course object is found; comment_type also stays null if
     * no COMMENT_TYPE extra arrives.
     */
    private String comment_type = null;
    private String comment_type_id = null;
    private CourseDetailBean comment = null;
    private Course course = null;

    private CommonPresent present = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.comment_class;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        right_txt = (TextView) findViewById(R.id.right_txt);
        right_txt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(COMMENT_TYPE)) {
            comment_type = intent.getStringExtra(COMMENT_TYPE);
            if (!comment_type.equals("4")) {
                comment = (CourseDetailBean) getIntent().getSerializableExtra(COMMENT);
                if (comment != null) {
                    comment_type_id = String.valueOf(comment.class_id);
                    // Whatever type arrived is replaced by "3" once a course object is found; if
                    // the object is missing, the incoming value stays and the id stays null.
                    comment_type = "3";
                    // Only the first photo is shown; with an empty list the icon is left unset.
                    if (!comment.photo_urls.isEmpty()) {
                        ImageLoaderUtil.displayImageEmptyBg(this, imgClassIcon, comment.photo_urls.get(0));
                    }

                    txtClassName.setText(comment.title);
                    txtClassAgency.setText(comment.agency_name);
                    txtTag.setText(comment.type_name);
                }
            } else {
                course = (Course) this.getIntent().getSerializableExtra(COURSE);
                if (course != null) {
                    comment_type_id = String.valueOf(course.class_id);
                    comment_type = "3";
                    // cover_url is loaded directly, with no list to check.
                    ImageLoaderUtil.displayImageEmptyBg(this, imgClassIcon, course.cover_url);
                    txtClassName.setText(course.title);
                    txtClassAgency.setText(course.agency_name);
                    txtTag.setText(course.type_name);
                }
            }
        }
        // Created whether or not any extra was found, so a submit after initData reaches a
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
                // The first rating still at zero blocks the submit with its own toast; later
                // ratings are not checked on that tap.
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
                // String.valueOf of the rounded-up double gives the same text as the agency
                // screen, for example 2.5 stars becomes "3.0".
                present.doCommentNew(comment_type, comment_type_id, limitedEditText.getText().toString(),
                        String.valueOf(Math.ceil(serverRatingbar.getRating())),
                        String.valueOf(Math.ceil(teacherRatingbar.getRating())),
                        String.valueOf(Math.ceil(majorRatingbar.getRating())),
                        String.valueOf(Math.ceil(classRatingbar.getRating())));
                break;
        }
    }

    @Override
    public void showCommonSuccess(BaseResponseBean response) {
        T.showShort(context, response.getMessage());
        // Only a fixed string is posted, so listeners must subscribe to String events and compare
        // the value; no comment data is carried.
        EventBus.getDefault().post("course_comment_ok");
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

}
