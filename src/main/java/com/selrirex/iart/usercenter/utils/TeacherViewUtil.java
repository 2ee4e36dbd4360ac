/*
 * Helper that wires the teacher user center. initTeacherView finds the entry views in an inflated
 * layout, setClickListener makes this object their click handler, and setNoteView shows or hides
 * the notice count badge. onClick routes each tapped id to a Goto screen, but sends users with no
 * stored user id to login first. initTeacherView must run before the other two methods, since they
 * use the fields it fills.
 */
package com.selrirex.iart.usercenter.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.selrirex.iart.R;
import com.selrirex.iart.model.bean.TeacherEditBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.widget.CustomerRecycleView;

public class TeacherViewUtil implements View.OnClickListener {

    private Context context;
    BGABadgeTextView btvMainTest;
    TextView tvMyKc;
    TextView tvMyZy;
    BGABadgeTextView tvMyActivity;
    BGABadgeTextView tvMyExam;
    BGABadgeTextView tvMyConsult;
    TextView tvMyCollect;
    TextView tvMyFeedback;
    TextView tvMySetting;
    CustomerRecycleView mRecyclerView;
    TextView txtChange;
    TextView tv_my_art_cirlce;


    /**
     * This context is the one every Goto call in onClick starts from.
     */
    public TeacherViewUtil(Context context) {
        this.context = context;
    }

    /**
     * A missing id leaves its field null, and setClickListener would then throw a
     * NullPointerException on that field.
     */
    public void initTeacherView(View view) {
        btvMainTest = (BGABadgeTextView) view.findViewById(R.id.btv_main_test);
        tvMyKc = (TextView) view.findViewById(R.id.tv_my_kc);
        tvMyZy = (TextView) view.findViewById(R.id.tv_my_zy);
        tvMyActivity = (BGABadgeTextView) view.findViewById(R.id.tv_my_activity);
        tvMyExam = (BGABadgeTextView) view.findViewById(R.id.tv_my_exam);
        tvMyConsult = (BGABadgeTextView) view.findViewById(R.id.tv_my_consult);
        tvMyCollect = (TextView) view.findViewById(R.id.tv_my_collect);
        tvMyFeedback = (TextView) view.findViewById(R.id.tv_my_feedback);
        tvMySetting = (TextView) view.findViewById(R.id.tv_my_setting);
        txtChange = (TextView) view.findViewById(R.id.txt_change);
        tv_my_art_cirlce = (TextView) view.findViewById(R.id.tv_my_art_cirlce);
    }

    public void setClickListener() {
        btvMainTest.setOnClickListener(this);
        tvMyKc.setOnClickListener(this);
        tvMyZy.setOnClickListener(this);
        tvMyActivity.setOnClickListener(this);
        tvMyExam.setOnClickListener(this);
        tvMyConsult.setOnClickListener(this);
        tvMyCollect.setOnClickListener(this);
        tvMyFeedback.setOnClickListener(this);
        tvMySetting.setOnClickListener(this);
        txtChange.setOnClickListener(this);
        tv_my_art_cirlce.setOnClickListener(this);
    }

    /**
     * Zero hides the badge; any other count, negative included, is shown as text (12 shows "12").
     */
    public void setNoteView(TeacherEditBean infos) {
        if (infos.notice_tip_num != 0) {
            btvMainTest.showTextBadge(infos.notice_tip_num + "");
        } else {
            btvMainTest.hiddenBadge();
        }
    }

    @Override
    public void onClick(View v) {
        // While UserInfo.userId is null or empty, every wired view opens login whatever its id.
        if (TextUtils.isEmpty(UserInfo.userId)){//如果没有登录，
            Goto.toLoginActivity(context);
        }else{
        // When logged in, txt_change and tv_my_exam match no case, so taps on them do nothing.
        switch (v.getId()) {
            case R.id.btv_main_test:
                Goto.toMyNotMsg(context);
                break;
            case R.id.tv_my_kc:
                Goto.toMyCourse(context);
                break;
            case R.id.tv_my_zy:
                // Same call as in the student helper except the last flag, which is true here and
                // false there.
                Goto.toPeopleDetail(context, "", true, true);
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
            case R.id.tv_my_feedback:
                Goto.toMyFeedBackActivity(context);
                break;
            case R.id.tv_my_setting:
                Goto.toSetting(context);
                break;
            case R.id.tv_my_art_cirlce:
                Goto.toMyArtCircleList(context);
                break;
        }
        }
    }

}
