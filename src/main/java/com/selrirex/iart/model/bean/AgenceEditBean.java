package com.selrirex.iart.model.bean;

import com.selrirex.iart.find.model.TeacherBean;
import com.selrirex.iart.model.info.MajorInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Profile reply for an agency account. It is Serializable so the whole object, including the
 * nested info, can go into an Intent or Bundle. The counters are the badge numbers for each kind
 * of notice.
 */
public class AgenceEditBean implements Serializable {

    public int type;//用户类型：1：咨询用户；4：机构用户
    public int is_perfected; // 是否完善资料：1：是；0：否
    public int agency_apply_num;//入驻申请数量
    public int grade_tip_num;//成绩申请数量
    public int activity_tip_num;//考试预约数量
    public int notice_tip_num;//系统消息数量
    public int consult_tip_num;//课程申请数量

    public AgenceEdit info;




    /**
     * This is a non-static inner class, so each instance holds its outer AgenceEditBean.
     * Serializing it therefore writes the outer bean as well, which is why the outer class must
     * stay Serializable.
     */
    public class AgenceEdit implements Serializable {

        public int agency_id;//":"5",  机构id
        public String agency_name;//":"机构名",     机构名称
        public String type_name;//":"课程机构",  机构类型（机构类型id，机构等级id任选其一）
        public String province;//":"北京市",     省份名
        public String city;//":"北京市",       城市名
        public String district;//":"朝阳区",     区域名
        public String address;//":"中关村",     地址
        public String contact;//":"张三",      联系人姓名
        public String mobile;//联系人手机号
        public String hotline;//联系电话
        public String icon_src;//":"阿斯蒂芬",    机构LOGO
        public String intro;//":"阿斯蒂芬",     简介
        public String card_photo;//":"办法撒旦发",  卡片id
        public String card_num;//":"2756214257",  卡号
        public String short_name;//":"sdfsd",     简称
        public String is_verify;//":"0",           是否认证：1 认证机构，0 非认证机构
        public String province_id;//":"1",        省id
        public String city_id;//":"1",          市id
        public String district_id;//":"130",      区id
        public ArrayList<MajorInfo> agency_major_list;//专业列表
        public ArrayList<TeacherBean> apply_teacher_list;//老师列表
        public int verify_states;//0：没有验证；1：完善信息；2：等待总管理员审核；3：拒绝；4：转让；5：通过


    }

}
