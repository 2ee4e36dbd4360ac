/*
 * Holds an agency's header data as public fields, with nested lists of teachers, photos, majors,
 * major categories, courses and school grades alongside its name, address, contact and counts.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;
import java.util.List;

public class AgencyHeadInfo implements Serializable{

    public String type_name;
    public String address;
    public String agency_logo;
    public String share_url;
    public String background_img;
    public String user_id;
    public String contact;
    public String hotline;
    public String agency_id;
    public int is_collect;
    /**
     * lat and lng are float, which keeps about seven significant digits, so a coordinate such as
     * 116.397128 is stored only to about five decimal places.
     */
    public float lat;
    public float lng;
    public int is_verify;
    public String agency_name;
    public String intro;
    public String agency_teacher_num;
    public String agency_class_num;
    public String agency_evaluation_num;
    public String card_verify_name;
    public String logo;
    public String age_period_title;
    public String intro_html;
    public List<AgencyTeacherBean> teaher_list;
    /**
     * 动态
     * */
    public List<Photo> agenc_albums_list;
    public List<AgencyTeacherBean> agency_teaher_list;
    public List<AgencyMajor> major_list;
    /**
     * 学科分类
     * */
    public List<AgencyMajor> agency_major_list;
    public List<MajorCate> major_cate_list;
    public List<Course> recommend_class_list;
    public List<Course> class_list;
    /**
     * 机构环境
     * */
    public List<Photo> albums_list;
    public List<SchoolGrade> school_list;

}
