/*
 * Helper that builds the student user center. It looks up the entry views, attaches itself as
 * their click listener, shows the notice badge, and fills a recommendation list with up to three
 * courses drawn at random from a pool. recomCourseInfos is the pool, and courseInfo is the shown
 * list handed to the adapter. notifyDataAdapter reloads both lists and redraws, and the txt_change
 * entry redraws on demand. onClick sends users with no stored user id to login first.
 */
package com.selrirex.iart.usercenter.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.adapter.RecommendCourseAdapter;
import com.selrirex.iart.model.bean.UserInfoEditCommer;
import com.selrirex.iart.model.info.CourseInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.widget.CustomerRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StudentViewUtil implements View.OnClickListener {


    BGABadgeTextView btvMainTest;
    TextView tvMyKc;
    TextView tvMyZy;
    BGABadgeTextView tvMyActivity;
    BGABadgeTextView tvMyExam;
    BGABadgeTextView tvMyConsult;
    TextView tvMyCollect;
    TextView tvMyFeedback;
    TextView tvMySetting;
    private RecommendCourseAdapter mAdapter;
    CustomerRecycleView mRecyclerView;
    private Context context;
    TextView txtChange;
    TextView tv_my_art_cirlce;
    /**
     * Handed to the adapter, then cleared and refilled in place by each draw rather than replaced,
     * with the adapter notified afterwards.
     */
    private ArrayList<CourseInfo> courseInfo;
    /**
     * Each draw copies this pool before removing from the copy, so the pool keeps all its courses
     * between draws.
     */
    private ArrayList<CourseInfo> recomCourseInfos;

    public StudentViewUtil(ArrayList<CourseInfo> courseInfos, ArrayList<CourseInfo> recomCourseInfos, Context context) {
        this.courseInfo = courseInfos;
        this.recomCourseInfos = recomCourseInfos;
        this.context = context;
        this.mAdapter = new RecommendCourseAdapter(context);
    }

    /**
     * Must run before setClickListener, which uses the fields filled here. It also attaches the
     * adapter with a vertical LinearLayoutManager built on the application context.
     */
    public void initStudentView(View view) {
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
        mRecyclerView = (CustomerRecycleView) view.findViewById(R.id.mRecyclerView);
        mAdapter.setList(courseInfo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AysApplication.getInstance()));
        mRecyclerView.setAdapter(mAdapter);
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
        // The recycler view's id has no case in onClick, so a tap on it only does the login check;
        // tvMyExam behaves the same way.
        mRecyclerView.setOnClickListener(this);
    }

    public void setNoteView(UserInfoEditCommer infos) {
        if (infos.notice_tip_num != 0) {
            btvMainTest.showTextBadge(infos.notice_tip_num + "");
        } else {
            btvMainTest.hiddenBadge();
        }
    }

    /**
     * The first argument becomes the pool and the second the shown list. getRecommendCourse then
     * clears the shown list at once, so the second argument's contents are replaced by a fresh
     * draw from the first; a pool of 8 leads to 3 shown courses.
     */
    public void notifyDataAdapter(List<CourseInfo> courseInfos, ArrayList<CourseInfo> courseInfo) {

        this.courseInfo.clear();
        this.courseInfo.addAll(courseInfo);

        this.recomCourseInfos.clear();
        this.recomCourseInfos.addAll(courseInfos);


        getRecommendCourse();
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(UserInfo.userId)) {//如果没有登录，
            Goto.toLoginActivity(context);
        } else {
            switch (v.getId()) {
                case R.id.btv_main_test:
                    Goto.toMyNotMsg(context);
                    break;
                case R.id.tv_my_kc:
                    Goto.toMyCourse(context);
                    break;
                case R.id.tv_my_zy:
                    Goto.toPeopleDetail(context, "", true, false);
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
                case R.id.txt_change:
                    // Redraws only when the shown list is non-empty. A draw from an empty pool
                    // leaves it empty, so this entry stays inert until notifyDataAdapter supplies
                    // courses.
                    if (courseInfo.size() != 0) {
                        getRecommendCourse();
                    }
                    break;
            }
        }
    }

    private void getRecommendCourse() {
//以下是随机选取的3个为基数的课程


        Random random = new Random();
        courseInfo.clear();
        int sizeNum = recomCourseInfos.size();
        // Draws without repeats from a copy of the pool and stops at three. A pool under 3 yields
        // its own size.
        List<CourseInfo> pool = new ArrayList<>(recomCourseInfos);
        if (sizeNum > 0) {
            // Running at most sizeNum times means the copy still holds sizeNum - i items at step
            // i, so nextInt always gets a positive bound. A pool of 5 distinct courses stops after
            // three picks, and a pool of 2 gives 2. Courses that are equal by equals are skipped
            // by contains, so a pool with repeats can yield fewer than three.
            for (int i = 0; i < sizeNum; i++) {
                CourseInfo courseInfo2 = pool.remove(random.nextInt(pool.size()));
                if (!courseInfo.contains(courseInfo2)) {
                    courseInfo.add(courseInfo2);
                    if (courseInfo.size() == 3) {
                        break;
                    }
                }

            }

        }


        // Notifies after every draw, including one from an empty pool that leaves the shown list
        // empty.
        mAdapter.notifyDataSetChanged();
    }


}
