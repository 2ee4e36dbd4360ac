/*
 * Screen for writing a comment on an item whose type and id come in the starting intent. The back
 * icon closes the screen; the publish text sends the comment through CommonPresent, or goes to
 * login when no user id is set. On success it shows the server message, posts the parsed
 * EvaluateBean on the default EventBus so any subscriber for that type gets the new comment, and
 * closes. Loading callbacks show and hide the base activity's progress.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.EvaluateBean;
import com.selrirex.iart.find.present.CommonPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论
 */
public class ReleaseCommentActivity extends BaseActivity implements CommonView {
    /**
     * Intent extra keys; a caller must set both, since if either is missing neither value is read.
     */
    public final static String COMMENT_TYPE = "comment_type";
    public final static String COMMENT_TYPE_ID = "comment_type_id";
    @Bind(R.id.limited_edit_text)
    LimitedEditText limitedEditText;

    private ImageView left_res = null;
    private TextView right_txt = null;
    //评论类型及id
    private String comment_type = null;
    private String comment_type_id = null;

    private CommonPresent present = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.release_comment_activity;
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
        // If either extra is absent, comment_type and comment_type_id stay null and are later
        // passed to doComment as null.
        if (intent != null && intent.hasExtra(COMMENT_TYPE) && intent.hasExtra(COMMENT_TYPE_ID)) {
            this.comment_type = intent.getStringExtra(COMMENT_TYPE);
            this.comment_type_id = intent.getStringExtra(COMMENT_TYPE_ID);
        }

        present = new CommonPresent(context, this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                //发布评论
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    // Sends the raw text as typed, without trimming.
                    present.doComment(comment_type, comment_type_id, limitedEditText.getText().toString());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showCommonSuccess(BaseResponseBean bean) {
        T.showShort(context, bean.getMessage());
        EvaluateBean evaluateBean = bean.parseObject(EvaluateBean.class);
        // Posting happens before finish so subscribers receive the new comment as this screen
        // closes.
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
}
