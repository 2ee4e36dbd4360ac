package com.selrirex.iart.model.bean;

import java.io.Serializable;

/**
 * Profile reply for an ordinary user. None of the c_* keys listed in the note below has a field in
 * this class, so those values are not read into it.
 */
public class UserInfoEditCommer implements Serializable {

    /**
     * 机构信息
     * <p>
     * "c_org_enroll": 0,
     * "c_org_consult": 0,
     * "c_my_schooling": 0,
     * <p>
     * 成绩信息
     * <p>
     * "c_grade_apply": 0,
     * "c_grade_yes": 0,
     * "c_accept_invite": 0,
     * "c_grade_wantme": 0,
     * <p>
     * 发起信息
     * <p>
     * "c_activity_school": 0,
     * "c_activity_online": 0,
     * "c_activity_apply": 0,
     * "c_activity_complaint": 0,
     * "c_activity_private": 0,
     * <p>
     * 系统信息
     * <p>
     * "c_notice_important": 0,
     * "c_notice_system": 0,
     */
    public int type;//用户类型：1：咨询用户；4：机构用户
    public int is_perfected; // 是否完善资料：1：是；0：否
    public int agency_apply_num;//入驻申请数量
    public int grade_tip_num;//成绩申请数量
    public int activity_tip_num;//考试预约数量
    public int notice_tip_num;//系统消息数量
    public int consult_tip_num;//课程申请数量

    public UserInfoBean info;


    /**
     * Non-static inner class, so serializing it also writes the enclosing UserInfoEditCommer.
     */
    public class UserInfoBean implements Serializable {
        public int member_id;//8,
        public String mobile;
        public String icon_src;//"",
        public String realname;
        public String sex;//"男",
        public String birthday;//"1987年12月3日",
        public String nickname;//"嘻嘻嘻嘻嘻",
        public String province;//"安徽省",
        public String city;//"安庆市",
        public String district;//"大观区",
        public String address;//"呵呵哒哒哒哒哒哒哒可",
        /**
         * As the sample shows, this is province + city + district + address joined into one
         * string. It is not rebuilt here when those parts change.
         */
        public String admin_address;//"安徽省安庆市大观区呵呵哒哒哒哒哒哒哒可",
        public int city_id;//329,
        public int province_id;//12,
        public int district_id;//2854
        public int identity;
    }

}
