package com.selrirex.iart.model.impl;

import android.app.Activity;

import com.selrirex.iart.nohttp.OnRequestListener;

/**
 * User, agency, teacher and course requests. Every call is void and reports through
 * OnRequestListener. Ids, pages and flags are passed as strings. The exceptions are getClassList,
 * whose page is an int, and editTeacherInfo, whose isAgency is a boolean.
 */
public interface UserModelImpl {
    /**
     * 登录
     *
     * @param activity
     * @param mobile
     * @param pwd
     * @param listener
     */
    void login(Activity activity, String mobile, String pwd, OnRequestListener listener);

    /**
     * 注册
     *
     * @param activity
     * @param mobile
     * @param nickname
     * @param pwd
     * @param type
     * @param listener
     */
    void register(Activity activity, String mobile, String nickname, String pwd, String type, OnRequestListener listener);

    /**
     * 重置密码
     *
     * @param activity
     * @param mobile
     * @param code
     * @param pwd
     * @param rePwd
     * @param listener
     */
    void resetPsd(Activity activity, String mobile, String code, String pwd, String rePwd, OnRequestListener listener);

    /**
     * 获取验证码
     * code_type     验证码类型：1.注册验证码；2.忘记密码验证码(必填)
     *
     * @param activity
     * @param mobile
     * @param code_type
     * @param listener
     */
    void getCode(Activity activity, String mobile, String code_type, OnRequestListener listener);

    /**
     * 提交反馈意见
     *
     * @param activity
     * @param content
     * @param listener
     */
    void commitSuggest(Activity activity, String content, OnRequestListener listener);

    /**
     * 获取机构列表
     *
     * @param activity
     * @param page
     * @param listener
     */
    void getAgencyList(Activity activity, String page, OnRequestListener listener);

    /**
     * 获取考期信息
     *
     * @param activity
     * @param listener
     */
    void getPeriodList(Activity activity, OnRequestListener listener);

    /**
     * 获取学员信息
     *
     * @param activity
     * @param listener
     */
    void getStudentInfo(Activity activity, OnRequestListener listener);

    /**
     * 获取学员的成绩单列表
     * page 是当前页面
     *
     * @param activity
     * @param page
     * @param listener
     */
    void getCourseList(Activity activity, String page, OnRequestListener listener);

    /**
     * 删除老师
     *
     * @param activity
     * @param teacherId
     * @param listener
     */
    void deleteTeacher(Activity activity, String teacherId, OnRequestListener listener);

    /**
     * 获取老师绑定列表
     * page 当前页面码
     *
     * @param activity
     * @param page
     * @param listener
     */
    void getBingdingTeacherList(Activity activity, String page, OnRequestListener listener);

    /**
     * 绑定复核
     *
     * @param activity
     * @param teacherId
     * @param code
     * @param listener
     */
    void bingdingTeacherInfo(Activity activity, String teacherId, String code, OnRequestListener listener);

    /**
     * 添加老师
     *
     * @param activity
     * @param realname
     * @param sex
     * @param mobile
     * @param agencyId
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param address
     * @param intro
     * @param listener
     */
    void addTeacher(Activity activity, String realname, String sex, String mobile, String agencyId, String provinceId, String cityId, String districtId, String address, String intro, OnRequestListener listener);

    /**
     * 获取绑定老师的验证码
     *
     * @param activity
     * @param mobile
     * @param type
     * @param teacherId
     * @param listener
     */
    void getBindCode(Activity activity, String mobile, String type, String teacherId, OnRequestListener listener);

    /**
     * 修改密码
     *
     * @param activity
     * @param mobile
     * @param code
     * @param pwd
     * @param newpwd
     * @param listener
     */
    void modfiyPsd(Activity activity, String mobile, String code, String pwd, String newpwd, OnRequestListener listener);

    /**
     * 更新用户是否完善资料
     *
     * @param activity
     * @param teacherId
     * @param realname
     * @param sex
     * @param mobile
     * @param province_id
     * @param city_id
     * @param district_id
     * @param address
     * @param one_intro
     * @param intro
     * @param teach_age
     * @param icon_src
     * @param isAgency
     * @param listener
     */
    void editTeacherInfo(Activity activity, String teacherId, String realname, String sex, String mobile, String province_id,
                         String city_id, String district_id, String address, String one_intro, String intro, String teach_age,
                         String icon_src, boolean isAgency, OnRequestListener listener);

    /**
     * 完善信息
     *
     * @param activity
     * @param realname
     * @param nickname
     * @param sex
     * @param birthday
     * @param mobile
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param address
     * @param icon_src
     * @param listener
     */
    void editUserInfo(Activity activity, String realname, String nickname, String sex, String birthday, String mobile, String provinceId, String cityId, String districtId, String address, String icon_src, OnRequestListener listener);

    /**
     * 获取老师详情
     *
     * @param activity
     * @param techId
     * @param listener
     */
    void getAgencyTeacherDetail(Activity activity, String techId, OnRequestListener listener);

    /**
     * 获取机构顶部卡片类型
     *
     * @param activity
     * @param listener
     */
    void getagencyType(Activity activity, OnRequestListener listener);

    /**
     * @param activity
     * @param page
     * @param listener
     */
    void getOrderList(Activity activity, String page, OnRequestListener listener);

    /**
     * @param activity
     * @param page
     * @param listener
     */
    void getALLCourseList(Activity activity, String page, OnRequestListener listener);

    /**
     * @param activity
     * @param newsId
     * @param listener
     */
    void overCourse(Activity activity, String newsId, OnRequestListener listener);

    /**
     * @param activity
     * @param startNum
     * @param listener
     */
    void getMySysNoticeList(Activity activity, String startNum, OnRequestListener listener);

    /**
     * @param activity
     * @param page
     * @param listener
     */
    void getMyCollectList(Activity activity, String page, OnRequestListener listener);

    /**
     * 获取我的活动
     *
     * @param activity
     * @param page
     * @param listener
     */
    void getMyActivities(Activity activity, String page, OnRequestListener listener);

    /**
     * @param activity
     * @param activityId
     * @param page
     * @param type       类型
     * @param listener
     */
    void getClassList(Activity activity, String activityId, int page, String type, OnRequestListener listener);

    /**
     * @param activity
     * @param page
     * @param listener
     */
    void getUserMsgList(Activity activity, String page, OnRequestListener listener);

    /**
     * 删除系统消息
     *
     * @param activity
     * @param messageId
     * @param listener
     */
    void delUserNotice(Activity activity, String messageId, OnRequestListener listener);

    /**
     * 更新消息状态
     *
     * @param activity
     * @param messageId
     * @param listener
     */
    void updateNoticeStatus(Activity activity, String messageId, OnRequestListener listener);

    /**
     * @param activity
     * @param startNum 分页数据图片
     * @param listener
     */
    void getRecommentKCList(Activity activity, String info, String startNum, OnRequestListener listener);

    /**
     * 获取信息详情
     *
     * @param activity
     * @param id       编号
     * @param type     详情类型(必填)
     * @param toId     目标编号
     * @param listener
     */
    void getUserMsgDetail(Activity activity, String id, String type, String toId, OnRequestListener listener);

    /**
     * 复制文章
     *
     * @param activity
     * @param copy_id  信息編號
     * @param listener
     */
    void copyCourse(Activity activity, String copy_id, OnRequestListener listener);

    /**
     * @param activity
     * @param intro
     * @param listener
     */
    void getCourseDetail(Activity activity, String intro, OnRequestListener listener);

    /**
     * 修改机构信息接口
     * <p>
     * name":"机构名",
     * type_id":"1",        机构类型id
     * province_id":"1",    省id
     * city_id":"1",        市id
     * district_id":"1",    区id
     * address":"详细地址",
     * // 以下为非必填
     * contact":"张三",
     * mobile":"12345678901",
     * hotline":"12345678901",
     * intro":"机构简介",
     * icon":"base64串",
     * verify":"0",         是否认证：1 认证机构，0 非认证机构
     * card_id":"1",        机构类型卡片id
     * card_number":"32542354564564",   机构类型卡片号码
     * sname":"艺术家"       机构简称
     *
     * @param activity
     * @param agencyId
     * @param agencyName
     * @param shortName
     * @param typeId
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param address
     * @param contact
     * @param mobile
     * @param hotline
     * @param intro
     * @param iconSrc
     * @param cardNum
     * @param cardPhoto
     * @param listener
     */
    void editAgencyInfo(Activity activity, String agencyId, String agencyName, String shortName, String typeId, String provinceId,
                        String cityId, String districtId, String address, String contact, String mobile, String hotline,
                        String intro, String iconSrc, String cardNum, String cardPhoto, OnRequestListener listener);

    /**
     * <p>
     * title 课程标题
     * teacher_id 老师id
     * tag_ids 标签ids
     * price 价格
     * end_time 结束时间
     * capacity 课程容量
     * time 上课时间
     * intro 简介
     * detail 详情
     * contact 联系人
     * mobile 联系人手机
     * remark 报名留言
     * it_course 0不是精品课程，1是精品课程
     * icon 缩略图 以base64字符串传递过来
     * start_time 开课时间
     * address 上课地址(选填)
     *
     * @param activity
     * @param courseId
     * @param title
     * @param teacher_id
     * @param tag_ids
     * @param price
     * @param end_time
     * @param capacity
     * @param time
     * @param intro
     * @param detail
     * @param contact
     * @param mobile
     * @param remark
     * @param it_course
     * @param icon
     * @param start_time
     * @param province_id
     * @param city_id
     * @param district_id
     * @param address
     * @param listener
     */
    void editCourseInfo(Activity activity, String courseId, String title, String teacher_id, String tag_ids, String price, String end_time, String capacity, String
            time, String intro, String detail, String contact, String mobile, String remark, String it_course, String icon, String start_time,
            String province_id, String city_id, String district_id, String address, OnRequestListener listener);

    /**
     * 发送评论
     *
     * @param activity
     * @param fromId   发送ip 自己的id
     * @param title    标题 课程老师只传递空 其他都不要传递
     * @param content  评论内容
     * @param typeStr  课程 list 老师 teacher articke (必填)
     * @param listener
     */
    void sendUserMsg(Activity activity, String fromId, String title, String content, String typeStr, OnRequestListener listener);
}
