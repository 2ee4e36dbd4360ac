/*
 * Gathers one course's full detail: prices, counts, place and contact fields, star ratings, flags,
 * teacher info, teach types, a rec_list of Class entries and an evaluation summary. It is
 * Serializable, yet its nested TeacherInfo, TeachType and EvaluateInfo objects are written with it
 * only if those types are serializable too.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetailBean implements Serializable{
    public String user_name;
    public int class_id;
    public String default_teach_type;
    public String student_price;
    public int try_num;
    /**
     * The four star fields, service_star, environment_star, content_star and level_star, are
     * floats, so a half rating such as 4.5 is kept exactly.
     */
    public float service_star;
    public String user_city_id;
    public String type_name;
    public int type;
    public String evaluation_num;
    public List<String> photo_urls;
    public String study_period_name;
    public String default_teach_type_name;
    public int is_evaluate;
    public TeacherInfo teacher_info;
    public String teacher_price;
    public List<Class> rec_list;
    public String title;
    public List<TeachType> teach_type_list;
    public String area;
    public String user_mobile;
    public String user_district_name;
    public String class_time;
    public String mobile;
    public int is_collect;
    public String class_num;
    public String user_city_name;
    public String agency_id;
    public String cover_url;
    public String user_address;
    public float environment_star;
    public String share_url;
    public float content_star;
    public String user_num;
    public String address;
    public String agency_name;
    public String user_province_id;
    public String age_period_name;
    public String intro;
    public float level_star;
    public String teach_time;
    public String price;
    public String user_province_name;
    public int is_try_full;
    public String user_district_id;
    public EvaluateInfo evaluation_info;
    public int is_can_evaluate;
}
