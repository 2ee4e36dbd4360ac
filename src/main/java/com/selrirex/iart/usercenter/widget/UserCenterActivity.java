/*
 * Personal center screen: when a user id is present it asks StudentCenterPresent for the student's
 * info and, through showStudentSuccess, fills in the name, avatar and unread-notice badge. Without
 * a user id it hides the name, shows an empty circular avatar, and sends every menu click to the
 * login screen. It listens on EventBus for seven string events such as "login_success" or
 * "user_edit" and reloads the info for each. Going back posts whether the last loaded notice count
 * was non-zero, and a static field points at the live screen between initView and onDestroy.
 */
package com.selrirex.iart.usercenter.widget;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.UserInfoEditCommer;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.present.StudentCenterPresent;
import com.selrirex.iart.usercenter.view.IStudentCenterView;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心页面
 */

public class UserCenterActivity extends BaseActivity implements IStudentCenterView {
    @Bind(R.id.action_bar)
    ImageView actionBar;
    @Bind(R.id.img_header)
    ImageView imgHeader;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_edit)
    ImageView txtEdit;
    @Bind(R.id.btv_main_not)
    TextView tvMainNot;
    @Bind(R.id.btv_not_num)
    TextView tvNotNum;
    @Bind(R.id.btv_main_zy)
    TextView tvMainZy;
    @Bind(R.id.tv_my_kc)
    TextView tvMyKc;
    @Bind(R.id.tv_my_kb)
    TextView tv_my_kb;
    @Bind(R.id.tv_my_activity)
    TextView tvMyActivity;
    @Bind(R.id.tv_my_consult)
    TextView tvMyConsult;
    @Bind(R.id.tv_my_collect)
    TextView tvMyCollect;
    @Bind(R.id.tv_my_gz)
    TextView tvMyGz;
    @Bind(R.id.tv_my_fs)
    TextView tvMyFs;
    @Bind(R.id.tv_my_feedback)
    TextView tvMyFeedback;
    @Bind(R.id.tv_my_setting)
    TextView tvMySetting;

    /**
     * Last notice count stored by setInfoView; stays 0 until info loads, and decides which event
     * onBackPressed posts.
     */
    private int notice_tip_num = 0;
    /**
     * Set in initView and cleared in onDestroy.
     */
    public static UserCenterActivity instance = null;


    private StudentCenterPresent present;

    /**
     * Badge text size in pixels saved in initView, so counts up to 99 can restore it after "99+"
     * shrank it to 10sp.
     */
    private float notNumTextSize;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.user_center_new;
    }

    @Override
    public void initView() {
        instance = this;
        // Read before any info arrives, so it holds the layout's size rather than the shrunk one.
        notNumTextSize = tvNotNum.getTextSize();
        present = new StudentCenterPresent(this, this);
        displayView();
        setClickListener();
    }

    public void setClickListener() {
        tvMainNot.setOnClickListener(this);
        tvMyKc.setOnClickListener(this);
        tvMainZy.setOnClickListener(this);
        tvMyActivity.setOnClickListener(this);
        tvMyConsult.setOnClickListener(this);
        tvMyCollect.setOnClickListener(this);
        tvMyGz.setOnClickListener(this);
        tvMyFs.setOnClickListener(this);
        tvMyFeedback.setOnClickListener(this);
        tvMySetting.setOnClickListener(this);
        txtEdit.setOnClickListener(this);
        tv_my_kb.setOnClickListener(this);
        // The back image has its own listener instead of the shared onClickListener, so it skips
        // the fast-click and login checks.
        actionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void displayView() {
        // An empty user id means no one is logged in, so no request is made and the placeholder
        // state is shown.
        if (TextUtils.isEmpty(UserInfo.userId)) {
            txtName.setVisibility(View.GONE);
            ImageLoaderUtil.displayImageCircle(this, imgHeader, "");
        } else {

            getInfoData();
        }


    }

    private void getInfoData() {
        present.getStudentInfo();
    }

    /**
     * 设置学生中心的视图信息
     *
     * @param infos
     */
    private void setInfoView(UserInfoEditCommer infos) {

        notice_tip_num = infos.notice_tip_num;
        // The name is made visible first so a reload after an empty nickname can show it again; a
        // null or empty nickname hides it.
        txtName.setVisibility(View.VISIBLE);
        if (infos.info.nickname == null || StringUtils.isEmpty(infos.info.nickname)) {
            txtName.setVisibility(View.GONE);
        } else {
            txtName.setText(infos.info.nickname);
        }

        // A count of 0 hides the badge; e.g. 150 shows "99+" at 10sp, while 7 shows "7" at the
        // saved pixel size.
        if (infos.notice_tip_num == 0) {
            tvNotNum.setVisibility(View.GONE);
        } else {
            if (infos.notice_tip_num > 99) {
                tvNotNum.setTextSize(10);
                tvNotNum.setText("99+");
            } else {
                tvNotNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, notNumTextSize);
                tvNotNum.setText(String.valueOf(infos.notice_tip_num));
            }
            tvNotNum.setVisibility(View.VISIBLE);
        }

        ImageLoaderUtil.displayImageCircle(this, imgHeader, infos.info.icon_src);
    }

    @Override
    public void onClickListener(View v) {
        // Clicks that CommonUtil.isFastClick reports as too quick are dropped entirely; when
        // logged out, every id leads to login.
        if (!CommonUtil.isFastClick()) {
            if (TextUtils.isEmpty(UserInfo.userId)) {  //未登录状态
                Goto.toLoginActivity(context);
            } else {
                switch (v.getId()) {
                    case R.id.txt_edit:
                        Goto.toUserEdit(UserCenterActivity.this, "userCenter");
                        break;
                    case R.id.tv_my_feedback:
                        Goto.toMyFeedBackActivity(context);
                        break;
                    case R.id.tv_my_setting:
                        Goto.toSetting(context);
                        break;
                    case R.id.tv_my_kc:
                        Goto.toMyCourse(context);
                        break;
                    case R.id.tv_my_kb:
                        Goto.toTimeTables(UserCenterActivity.this);
                        break;
                    case R.id.tv_my_activity:
                        Goto.toMyActivity(context);
                        break;
                    case R.id.tv_my_consult:
                        Goto.toMyConsultListActivity(context);
                        break;
                    case R.id.tv_my_collect:
                        Goto.toMyCollect(context);
                        break;
                    case R.id.tv_my_gz:
                        if (TextUtils.isEmpty(UserInfo.userId)) {
                            T.showShort(context, "获取数据失败");
                        } else {
                            Goto.toMyAttentionActivity(context, UserInfo.userId, true);
                        }

                        break;
                    case R.id.tv_my_fs:

                        if (TextUtils.isEmpty(UserInfo.userId)) {
                            T.showShort(context, "获取数据失败");
                        } else {
                            Goto.toMyFansListActivity(context, UserInfo.userId, true);
                        }

                        break;
                    case R.id.btv_main_not:
                        Goto.toMyNotMsg(context);
                        break;

                    case R.id.btv_main_zy:
                        Goto.toPeopleDetail(context, UserInfo.userId, true);
                        break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A non-zero count posts "notice_have_read" and zero posts "notice_no_read", both before
        // the default back handling.
        if (notice_tip_num != 0) {
            EventBus.getDefault().post("notice_have_read");
        } else {
            EventBus.getDefault().post("notice_no_read");
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the static only when it still points at this screen, so a newer instance set by
        // its own initView is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showStudentSuccess(UserInfoEditCommer infos) {
        // Skips the view update when the screen is finishing, since the result can arrive after
        // the user has left.
        if (!isFinishing()) {
            setInfoView(infos);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String info) {
        // All seven listed strings trigger the same reload; any other string, such as the
        // "notice_have_read" this screen posts itself, is ignored.
        if (info.equals("user_edit")) {//用户信息修改
            getInfoData();
        } else if (info.equals("login_success")) {//用户登录成功
            getInfoData();
        } else if (info.equals("is_read")) {//已读消息
            getInfoData();
        }else if (info.equals("modifyPass_success")) {//修改密码成功
            getInfoData();
        } else if(info.equals("login_back")){//登录页面回退
            getInfoData();
        }else if(info.equals("delete_not_success")){//通知删除成功
            getInfoData();
        }else if(info.equals("delete_class_success")){//课程消息删除成功
            getInfoData();
        }
    }
}
