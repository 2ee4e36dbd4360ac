/*
 * Models the teacher profile response: counters for pending items at the top level, and under info
 * the teacher's own details, taught majors and agency links.
 */
package com.selrirex.iart.model.bean;

import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.model.info.MajorInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TeacherEditBean implements Serializable {

    public int type;//用户类型：1：咨询用户；3：老师用户
    public int is_perfected; // 是否完善资料：1：是；0：否
    public int agency_apply_num;//入驻申请数量
    public int grade_tip_num;//成绩申请数量
    public int activity_tip_num;//考试预约数量
    public int notice_tip_num;//系统消息数量
    public int consult_tip_num;//课程申请数量

    public UserInfoEditTeacher info;

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * TeacherEditBean, and Java serialization writes that outer bean along with it.
     */
    public class UserInfoEditTeacher implements Serializable {
        public String mobile;
        public String icon_src;
        public String realname;//":"测试老师",
        public String sex;//":"男",
        public int teacher_id;//":"7",
        public ArrayList<MajorInfo> teach_majors;//":"美术类别1-工笔画[].美术类别2-工笔画",
        public int agency_id;//":"0",
        public String agency_name;//":"",
        public String teach_age;//":"1998",
        public String one_intro;//":"一句话简介",
        public String intro;//":"简介",
        public String province;//":"北京市",
        public String city;//":"北京市",
        public String district;//":"海淀区",
        public String address;//":"详细地址",
        /**
         * In the example, admin_address joins province, city, district and address into one
         * string, while the four fields above keep those parts separate.
         */
        public String admin_address;//":"北京市北京市海淀区详细地址",
        public ArrayList<AgencyBean> apply_agency_list;
        public int province_id;
        public int city_id;
        public int district_id;

    }

}
