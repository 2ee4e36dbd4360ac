/*
 * Helper that wires the agency version of the user center. initAgencyView looks up the entry views
 * in an inflated layout, setClickListener makes this object their click handler, and setNoteView
 * updates the notice badge. onClick sends users with no stored user id to login and otherwise maps
 * the clicked view's id to a Goto screen. initAgencyView has to run before the other two methods,
 * since they use the fields it fills.
 */
package com.selrirex.iart.usercenter.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.selrirex.iart.R;
import com.selrirex.iart.model.bean.AgenceEditBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.utils.Goto;

public class AgencyViewUtil implements View.OnClickListener {


    private BGABadgeTextView btvMainTest;
    private TextView tvMyKc;
    private TextView tvMyZy;
    private TextView tvMyActivity;
    private TextView tvMyExam;
    private TextView tvMyConsult;
    private TextView tvMyCollect;
    private TextView tvMyFeedback;
    private TextView tvMySetting;
    private TextView tvMyAuthentication;
    private TextView tvMyAuthenticationDe;
    private TextView tvMyOrder;
    private TextView tvMyAlbum ;
    private TextView tvMyVedio;
    private TextView tvMyTeacher;
    private TextView tvMyStudent;
    private LinearLayout llVedio;
    private LinearLayout llTeacher;
    private TextView tvMyCircle;
    private Context context;

    /**
     * This context is the one every Goto navigation in onClick starts from.
     */
    public AgencyViewUtil(Context context) {
        this.context = context;
    }
    /**
     * Looks views up by id inside the passed view, so that view must be the inflated agency
     * layout. A missing id leaves its field null, and the later setVisibility or
     * setOnClickListener call on that field would throw.
     */
    public void initAgencyView(View view) {
        tvMyAuthentication = (TextView) view.findViewById(R.id.tv_my_authentication);
        tvMyAuthenticationDe = (TextView) view.findViewById(R.id.tv_my_authentication_de);
        btvMainTest = (BGABadgeTextView) view.findViewById(R.id.btv_main_test);
        tvMyKc = (TextView) view.findViewById(R.id.tv_my_kc);
        tvMyOrder = (TextView) view.findViewById(R.id.tv_my_order);
        tvMyZy = (TextView) view.findViewById(R.id.tv_my_zy);
        tvMyAlbum = (TextView) view.findViewById(R.id.tv_my_album);
        tvMyVedio = (TextView) view.findViewById(R.id.tv_my_vedio);
        llVedio = (LinearLayout) view.findViewById(R.id.ll_vedio);

        tvMyActivity = (TextView) view.findViewById(R.id.tv_my_activity);
        tvMyExam = (TextView) view.findViewById(R.id.tv_my_exam);
        tvMyTeacher = (TextView) view.findViewById(R.id.tv_my_teacher);
        llTeacher = (LinearLayout) view.findViewById(R.id.ll_teacher);
        tvMyStudent = (TextView) view.findViewById(R.id.tv_my_student);
        tvMyConsult = (TextView) view.findViewById(R.id.tv_my_consult);
        tvMyCircle = (TextView) view.findViewById(R.id.tv_my_circle);
        tvMyCollect = (TextView) view.findViewById(R.id.tv_my_collect );
        tvMyFeedback = (TextView) view.findViewById(R.id.tv_my_feedback);
        tvMySetting = (TextView) view.findViewById(R.id.tv_my_setting);
        // Forces the video and teacher entries visible, overriding whatever visibility the layout
        // gives them.
        tvMyVedio.setVisibility(View.VISIBLE);
        tvMyTeacher.setVisibility(View.VISIBLE);

    }

    /**
     * Only these views get a listener; views found in initAgencyView but not listed here do not
     * react to taps through this class.
     */
    public void setClickListener() {
        tvMyZy.setOnClickListener(this);
        btvMainTest.setOnClickListener(this);
        tvMyKc.setOnClickListener(this);
        tvMyCollect.setOnClickListener(this);
        tvMyActivity.setOnClickListener(this);
        tvMyExam.setOnClickListener(this);
        tvMyConsult.setOnClickListener(this);
        tvMyFeedback.setOnClickListener(this);
        tvMySetting.setOnClickListener(this);
        tvMyOrder.setOnClickListener(this);
        tvMyTeacher.setOnClickListener(this);
        tvMyAlbum.setOnClickListener(this);
        tvMyCircle.setOnClickListener(this);
        tvMyVedio.setOnClickListener(this);
    }

    /**
     * A nonzero count, negative included, is shown as badge text (5 gives "5"); zero hides the
     * badge.
     */
    public void setNoteView(AgenceEditBean infos) {
        if (infos.notice_tip_num != 0) {
            btvMainTest.showTextBadge(infos.notice_tip_num + "");
        } else {
            btvMainTest.hiddenBadge();
        }
    }

    @Override
    public void onClick(View v) {
        // The login check comes first, so while UserInfo.userId is null or empty, every wired view
        // opens login whatever its id.
        if (TextUtils.isEmpty(UserInfo.userId)){//如果没有登录，
            Goto.toLoginActivity(context);
        }else{
        // tv_my_exam has a listener but no case, so a tap on it while logged in does nothing.
        switch (v.getId()) {
            case R.id.btv_main_test:
                Goto.toMyNotMsg(context);
                break;
            case R.id.tv_my_kc:
                Goto.toTACourse(context,2);
                break;
            case R.id.tv_my_order:
                Goto.toCourseOrder(context,2);
                break;
            case R.id.tv_my_zy:
                // Opens the detail screen for the stored UserInfo.agency_id.
                Goto.toAgencyDetail(context, UserInfo.agency_id, true);
                break;
            case R.id.tv_my_album:
                Goto.toMyAlbumActivity(context);
                break;
            case R.id.tv_my_vedio:
                Goto.toMyVedioActivity(context);
                break;
            case R.id.tv_my_activity:
                Goto.toMyActivity(context);
                break;
            case R.id.tv_my_teacher:
                Goto.toAgencyTeacherList(context , 1);

                break;
            case R.id.tv_my_consult:
                Goto.toMyConsultListActivity(context);
                break;
            case R.id.tv_my_circle:
                Goto.toMyArtCircleList(context);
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
        }
        }
    }




}
