/*
 * Builds the basic-information panel of a course: it inflates a scrollable layout, fills its text
 * views from a CourseDetailBean, shows a teacher card when teacher data is present, and routes
 * taps to the teacher or agency detail screens. The constructor always inflates and wires
 * listeners, but fills data only for a non-null bean; the listeners check the stored data again
 * and show a toast when it is missing. The host places the panel through getView and can reach its
 * scroll container through getScrollView.
 */
package com.selrirex.iart.find.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.find.model.CourseDetailBean;
import com.selrirex.iart.find.model.TeacherInfo;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;

import java.util.List;

/**
 * @功能:课程基本信息页
 */
public class CourseInfoPage {
    private Context context = null;
    private View view = null;
    private ScrollView scrollView = null;
    private TextView course_age = null;
    private TextView course_process = null;
    private TextView course_time_num = null;
    private TextView course_time_long = null;
    private TextView course_teach_time = null;
    private TextView course_teach_address = null;
    private TextView course_intro = null;
    private TextView course_agency = null;
    private LinearLayout findCourseTeacherInfo = null;
    private ImageView findCourseTeacherAvatar = null;
    private TextView findCourseTeacherName = null;
    private TextView findCourseTeachingIntro = null;
    private TextView findCourseTeachingTime = null;
    private TextView findCourseTeachingMajor = null;
    private LinearLayout findAgencyRelative = null;
    private WebView webView = null;
    /**
     * Stays null when the constructor gets a null bean, leaving the texts at their layout
     * defaults; both agency handlers check it before navigating.
     */
    private CourseDetailBean courseInfo = null;
    /**
     * Taken from the course in initData and read by the teacher card's click handler.
     */
    private TeacherInfo teacherInfo = null;

    /**
     * initView runs first so that initData finds every view already looked up.
     */
    public CourseInfoPage(Context context, CourseDetailBean bean) {
        this.context = context;
        initView();
        if (bean != null) {
            courseInfo = bean;
            initData();
        }
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.include_course_basic_info, null);
        scrollView = (ScrollView) view.findViewById(R.id.course_scroll_view);

        course_age = (TextView) view.findViewById(R.id.find_course_age);
        course_process = (TextView) view.findViewById(R.id.find_course_process);
        course_time_num = (TextView) view.findViewById(R.id.find_course_time_num);
        course_time_long = (TextView) view.findViewById(R.id.find_course_time_long);
        course_teach_time = (TextView) view.findViewById(R.id.find_course_teach_time);
        course_teach_address = (TextView) view.findViewById(R.id.find_course_teach_address);
        course_intro = (TextView) view.findViewById(R.id.find_course_intro);
        findCourseTeacherInfo = (LinearLayout) view.findViewById(R.id.find_course_teacher_info);
        course_agency = (TextView) view.findViewById(R.id.find_course_agency);
        findCourseTeacherAvatar = (ImageView) view.findViewById(R.id.find_course_teacher_avatar);
        findCourseTeacherName = (TextView) view.findViewById(R.id.find_course_teacher_name);
        findCourseTeachingIntro = (TextView) view.findViewById(R.id.find_course_teaching_intro);
        findCourseTeachingTime = (TextView) view.findViewById(R.id.find_course_teaching_time);
        findCourseTeachingMajor = (TextView) view.findViewById(R.id.find_course_teaching_major);
        findAgencyRelative = (LinearLayout) view.findViewById(R.id.find_agency_relative);

        findCourseTeacherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a teacher id above zero; the numeric id is turned into a string for
                // navigation.
                if (teacherInfo != null && teacherInfo.teacher_id > 0) {
                    Goto.toTeacherDetail715(context, teacherInfo.teacher_id + "");
                } else {
                    T.showShort(context, "数据异常");
                }
            }
        });
        // The agency name and the agency row both open the agency detail, each after checking that
        // the course and its agency id are present.
        course_agency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseInfo != null && courseInfo.agency_id != null) {
                    Goto.toAgencyDetail(context, courseInfo.agency_id + "");
                } else {
                    T.showShort(context, "数据异常");
                }
            }
        });
        findAgencyRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseInfo != null && courseInfo.agency_id != null) {
                    Goto.toAgencyDetail(context, courseInfo.agency_id);
                } else {
                    T.showShort(context, "数据异常");
                }
            }
        });
    }

    private void initData() {
        course_age.setText(courseInfo.age_period_name);//学龄
        course_process.setText(courseInfo.study_period_name);//课程进度
        course_time_num.setText(courseInfo.class_num);//课程数量
        // Appends the minutes unit; for example, a class_time of 45 shows as "45分钟".
        course_time_long.setText(courseInfo.class_time + "分钟");//上课时长
        course_teach_time.setText(courseInfo.teach_time);//上课时间
        // Area and address are joined with no separator between them.
        course_teach_address.setText(courseInfo.area + courseInfo.address);//上课地址
        course_intro.setText(courseInfo.intro);//课程简介
        course_agency.setText(courseInfo.agency_name);//所属机构

        //教师信息
        teacherInfo = courseInfo.teacher_info;
        // The card shows for any non-zero teacher id, while its click handler needs an id above
        // zero, so a negative id shows the card but a tap only gives the toast.
        if (teacherInfo != null && teacherInfo.teacher_id != 0) {
            findCourseTeacherInfo.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImageEmptyBg(context, findCourseTeacherAvatar, teacherInfo.face);
            findCourseTeacherName.setText(teacherInfo.teacher_name);
            findCourseTeachingIntro.setText(teacherInfo.intro);
            // Example: a teach_age of 5 shows as "教龄：5年".
            findCourseTeachingTime.setText("教龄：" + teacherInfo.teach_age + "年");
            List<AgencyMajor> list = teacherInfo.major_list;
            // When the major list is null or empty, the major text is not set and keeps its layout
            // value.
            if (list != null && list.size() > 0) {
                StringBuilder area = new StringBuilder();
                // Entries with a null major are skipped and each name is followed by a space;
                // majors A and B give "A B ".
                for (AgencyMajor bean : list) {
                    if (bean.major != null) {
                        area.append(bean.major + " ");
                    }
                }
                findCourseTeachingMajor.setText(area.toString());
            }
        } else {
            findCourseTeacherInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The ScrollView looked up in initView; like getView, it points into the one inflated layout.
     */
    public ScrollView getScrollView() {
        return scrollView;
    }

    public View getView() {
        return view;
    }
}
