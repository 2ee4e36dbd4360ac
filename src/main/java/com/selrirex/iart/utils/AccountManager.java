/*
 * Holds validation and account helpers for the app's forms. Each check method tests its fields in
 * a fixed order, shows a short toast through T for the first problem it finds and returns false,
 * or returns true when every test passes, so the caller acts only on true. The order of each
 * else-if chain decides which message the user sees when several fields are wrong. getUserInfo
 * copies the saved UserBean into the static UserInfo fields. clearUserAccount removes that object,
 * resets the notification settings and posts a logout event, and both methods use the "user_info"
 * preference key.
 */
package com.selrirex.iart.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.selrirex.iart.model.bean.UserBean;
import com.selrirex.iart.model.info.UserInfo;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AccountManager {
    /**
     * The password rule allows 6 to 11 ASCII letters or digits, and the two lookaheads reject
     * strings made only of digits or only of letters. For example, "abc123" matches, while
     * "123456", "abcdefgh" and "ab12" (too short) do not.
     */
    private static String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,11}$";

    /**
     * 获取用户信息
     */
    public static void getUserInfo(Context activity) {
        // A missing key or a null read leaves every UserInfo field as it was, so values from an
        // earlier load stay in place.
        if (SPUtils.contains(activity, "user_info")) {
            // The stored object is cast to UserBean, so the key must have been written with that
            // type.
            UserBean userInfo = (UserBean) SPUtils.readObject(activity, "user_info");
            if (userInfo != null) {
                UserInfo.userId = userInfo.getUser_id();
                UserInfo.realName = userInfo.getRealname();
                UserInfo.agencyName = userInfo.getAgency_name();
                UserInfo.token = userInfo.getToken();
                UserInfo.type = userInfo.getType();
                UserInfo.nickName = userInfo.getNickname();
                UserInfo.icon_src = userInfo.getIcon_src();
                // agency_id is kept only for type "3"; any other type clears an earlier user's value.
                UserInfo.agency_id = "3".equals(userInfo.getType()) ? userInfo.getAgency_id() : "";
                UserInfo.mobile = userInfo.getMobile();
                UserInfo.teacher_id = userInfo.getTeacher_id();
            }
        }
    }

    /**
     * 验证活动提前报名填写项
     */
    public static boolean checkActivityEnroll(Activity context, TextView name, TextView sex,
                                              TextView old, TextView constant,
                                              TextView phone, String imagePath,
                                              boolean isNeedPhoto, boolean isNeedAge,
                                              boolean isNeedSex, boolean isNeedContact) {
        // This starts as false and is set to true only on a branch reached after every test has
        // passed.
        boolean result = false;
        // Name and phone are always required. Sex, birth date, companion name and photo are
        // required only when their isNeed flag is set.
        if (TextUtils.isEmpty(name.getText().toString())) {
            T.showShort(context, "请填写姓名");
        } else if (isNeedSex && TextUtils.isEmpty(sex.getText().toString())) {
            T.showShort(context, "请选择性别");
        } else if (isNeedAge && TextUtils.isEmpty(old.getText().toString())) {
            T.showShort(context, "请选择出生年月");
        } else if (TextUtils.isEmpty(phone.getText().toString())) {
            T.showShort(context, "请填写联系电话");
        } else if (isNeedContact && TextUtils.isEmpty(constant.getText().toString())) {
            T.showShort(context, "请填写陪同人姓名");
        } else if (isNeedPhoto && TextUtils.isEmpty(imagePath)) {
            T.showShort(context, "请上传照片");
        } else if (!RegexUtils.checkString(name.getText().toString())) {
            T.showShort(context, "请填写正确的姓名");
        } else if (!(phone.getText().toString().substring(0, 1).equals("1")
                && phone.getText().toString().length() == 11)) {
            T.showShort(context, "请填写正确的联系电话");
        } else if (!TextUtils.isEmpty(constant.getText().toString())) {
            if (!RegexUtils.checkString(constant.getText().toString())) {
                T.showShort(context, "请填写正确的陪同人姓名");
            } else {
                // After integer division the size is in whole kilobytes, so the limit is exceeded
                // only from 301 KB. For example, 307,200 bytes gives 300 and passes, while 308,224
                // bytes gives 301 and fails. The file size is read only when isNeedPhoto is set.
                if (isNeedPhoto && FileUtil.getFileAllSize(imagePath) / 1024 > 300) {
                    T.showShort(context, "您选择的照片过大,请重新选择");
                } else {
                    result = true;
                }
            }
        } else {
            // The same photo size rule applies here, on the path where no companion name was
            // typed.
            if (isNeedPhoto && FileUtil.getFileAllSize(imagePath) / 1024 > 300) {
                T.showShort(context, "您选择的照片过大,请重新选择");
            } else {
                result = true;
            }
        }
        return result;
    }


    /**
     * 验证考级填写项
     */
    public static boolean checkExaimtionEnrollTwo(Activity context, TextView sex,
                                                  TextView nation, TextView birth,
                                                  TextView student, String imagePath) {
        boolean result = false;
        // Every field here is required, including the certificate photo. The name goes through
        // checkName rather than the checkString used for activity enrollment.
        if (TextUtils.isEmpty(student.getText().toString())) {
            T.showShort(context, "请填写姓名");
        } else if (TextUtils.isEmpty(sex.getText().toString())) {
            T.showShort(context, "请选择性别");
        } else if (TextUtils.isEmpty(nation.getText().toString())) {
            T.showShort(context, "请选择民族");
        } else if (TextUtils.isEmpty(birth.getText().toString())) {
            T.showShort(context, "请选择出生年月");
        } else if (TextUtils.isEmpty(imagePath)) {
            T.showShort(context, "请上传证书照片");
        } else if (!RegexUtils.checkName(student.getText().toString())) {
            T.showShort(context, "请填写正确的姓名");
        } else {
            if (!TextUtils.isEmpty(imagePath)) {
                // imagePath is non-empty at this point, so the file size is read. If it is over
                // 300 KB after truncating division, the toast asks the user to crop the picture.
                long size = FileUtil.getFileAllSize(imagePath);
                long kbSize = size / 1024;
                if (kbSize > 300) {
                    T.showShort(context, "照片过大,请在选择照片后点击右上角的剪裁工具");
                } else {
                    result = true;
                }
            } else {
                result = true;
            }


        }
        return result;
    }


    /**
     * 验证考级填写第三页
     */
    public static boolean checkExaimtionEnrollThere(Activity context, TextView contact,
                                                    TextView contactPhone, TextView pca,
                                                    TextView detailAddress, TextView codeNum) {
        boolean result = false;
        // All five fields must be filled before any format is checked. contactPhone is only tested
        // for emptiness, while the contact name and the postcode go through RegexUtils.
        if (TextUtils.isEmpty(contact.getText().toString())) {
            T.showShort(context, "请填写联系人姓名");
        } else if (TextUtils.isEmpty(contactPhone.getText().toString())) {
            T.showShort(context, "请填写联系电话");
        } else if (TextUtils.isEmpty(pca.getText().toString())) {
            T.showShort(context, "请选择省、市、区");
        } else if (TextUtils.isEmpty(detailAddress.getText().toString())) {
            T.showShort(context, "请填写详细地址");
        } else if (TextUtils.isEmpty(codeNum.getText().toString())) {
            T.showShort(context, "请填写邮政编码");
        } else if (!RegexUtils.checkName(contact.getText().toString())) {
            T.showShort(context, "请填写正确的姓名");
        } else if (!RegexUtils.checkPostcode(codeNum.getText().toString())) {
            T.showShort(context, "请填写正确的邮政编码");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 获取验证码前验证手机号码是否合法
     */
    public static boolean checkMobile(Activity context, String phone) {
        boolean result = false;
        if (TextUtils.isEmpty(phone)) {
            T.showShort(context, "请输入手机号");
        } else {
            // Only the length is tested, so any 11-character string passes, and a 10- or
            // 12-character one gets the 11-digit message.
            if (phone.length() != 11) {
                T.showShort(context, "请输入11位手机号");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 检查输入的登陆信息是否合法
     */
    public static boolean checkLogin(Activity context, String phone, String psd) {
        boolean result = false;
        // The phone is only tested for emptiness. The password then faces a length check and the
        // regex, which show the same toast, so "abc12" fails on length and "abcdefgh" fails on the
        // regex.
        if (TextUtils.isEmpty(phone)) {
            T.showShort(context, "请输入手机号");
        } else if (psd.length() < 6) {
            T.showShort(context, "请输入6-11位英文字母和数字");
        } else if (!Pattern.matches(regex, psd)) {
            T.showShort(context, "请输入6-11位英文字母和数字");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 重置密码
     */
    public static boolean checkResetPsd(Activity context, String mobile, String code,
                                        String psd, String againPsd) {
        boolean result = false;
        // Both entries are checked for length and pattern before they are compared, so the
        // mismatch message appears only when each one is a valid password by itself.
        if (psd.length() < 6 || againPsd.length() < 6) {
            T.showShort(context, "请输入6-11位英文字母和数字");
        } else if (!Pattern.matches(regex, psd) || !Pattern.matches(regex, againPsd)) {
            T.showShort(context, "请输入6-11位英文字母和数字");
        } else {
            if (!psd.equals(againPsd)) {
                T.showShort(context, "两次输入的密码不一致");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 修改密码的时候进行一次过滤
     */
    public static boolean checkModfityPsd(Activity context, String phone, String code,
                                          String psd, String againPsd) {
        boolean result = false;
        // Emptiness is reported field by field in the order code, new password, confirmation.
        // After that the regex alone enforces the 6 to 11 length, so "abc12" gets the
        // letters-and-digits message.
        if (TextUtils.isEmpty(code)) {
            T.showShort(context, "请输入验证码");
        } else if (TextUtils.isEmpty(psd)) {
            T.showShort(context, "请输入新密码");
        } else if (TextUtils.isEmpty(againPsd)) {
            T.showShort(context, "请输入确认密码");
        } else if (!Pattern.matches(regex, psd) || !Pattern.matches(regex, againPsd)) {
            T.showShort(context, "请输入6-11位英文字母和数字");
        } else {
            if (!psd.equals(againPsd)) {
                T.showShort(context, "两次输入的密码不一致");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 校验用户注册的信息
     */
    public static boolean checkRegister(Activity context, String phone, String psd, String code) {
        boolean result = false;
        // Password emptiness is reported before the code's. Length and pattern are tested only
        // once both are present.
        if (TextUtils.isEmpty(psd)) {
            T.showShort(context, "请输入密码");
        } else if (TextUtils.isEmpty(code)) {
            T.showShort(context, "请输入验证码");
        } else if (psd.length() < 6) {
            T.showShort(context, "请输入6-11位英文字母和数字");
        } else if (!Pattern.matches(regex, psd)) {
            T.showShort(context, "请输入6-11位英文字母和数字");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 验证第三方登陆绑定手机号码界面
     */
    public static boolean checkThridBind(Activity context, String phone, String code) {
        boolean result = false;
        // The code is checked before the phone, so a form with both fields blank reports the
        // missing code first.
        if (TextUtils.isEmpty(code)) {
            T.showShort(context, "请输入验证码");
        } else if (TextUtils.isEmpty(phone)) {
            T.showShort(context, "请输入手机号码");
        } else {
            result = true;
        }
        return result;
    }


    /**
     * 检查用户填写信息的合法性
     */
    public static boolean checkTeacherInfo(Activity context, String name, String sex, String agency,
                                           String major, String age, String pos, String oneIntro,
                                           String intro) {
        boolean result = false;
        // Name, major, teaching years, address and introduction are required, in that order. After
        // that the name is checked with checkName and the address with checkAddress.
        if (TextUtils.isEmpty(name)) {
            T.showShort(context, "请输入姓名");
        } else if (TextUtils.isEmpty(major)) {
            T.showShort(context, "请选择专业");
        } else if (TextUtils.isEmpty(age)) {
            T.showShort(context, "请输入教龄");
        } else if (TextUtils.isEmpty(pos)) {
            T.showShort(context, "请输入详细地址");
        } else if (TextUtils.isEmpty(intro)) {
            T.showShort(context, "请输入老师介绍");
        } else if (!RegexUtils.checkName(name)) {
            T.showShort(context, "请输入正确的姓名");
        } else if (!RegexUtils.checkAddress(pos)) {
            T.showShort(context, "请输入正确的地址");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 个人信息填写完善检测机制
     */
    public static boolean checkStudentInfo(Activity context, boolean isStudent, String headerUrl,
                                           String nickName, String name) {
        boolean result = false;
        // Nickname and avatar are required only when isStudent is true, while the real name is
        // required for every user.
        if (isStudent && TextUtils.isEmpty(nickName)) {
            T.showShort(context, "请输入用户昵称");
        } else if (TextUtils.isEmpty(name)) {
            T.showShort(context, "请输入姓名");
        } else if (isStudent && TextUtils.isEmpty(headerUrl)) {
            T.showShort(context, "请选上传头像");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * This overload follows the same pattern for the profile form with birthday and address. The
     * birthday is required only for students, while name and address are required for everyone.
     * Java picks the overload by argument count: four strings here against three above.
     */
    public static boolean checkStudentInfo(Activity context, boolean isStudent, String nickName,
                                           String name, String birthday, String address) {
        boolean result = false;
        if (isStudent && TextUtils.isEmpty(nickName)) {
            T.showShort(context, "请输入用户昵称");
        } else if (TextUtils.isEmpty(name)) {
            T.showShort(context, "请输入姓名");
        } else if (isStudent && TextUtils.isEmpty(birthday)) {
            T.showShort(context, "请选择出生年月");
        } else if (TextUtils.isEmpty(address)) {
            T.showShort(context, "请输入详细地址");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 校验机构老师填写信息
     */
    public static boolean checkAgencyTeacherInfo(Activity context, String name, String major,
                                                 String age, String intro, String headerIconUrl) {
        boolean result = false;
        // The avatar is checked right after the name and before the major. The name format uses
        // checkString, as in the activity enrollment form.
        if (TextUtils.isEmpty(name)) {
            T.showShort(context, "请输入姓名");
        } else if (TextUtils.isEmpty(headerIconUrl)) {
            T.showShort(context, "请选择头像");
        } else if (TextUtils.isEmpty(major)) {
            T.showShort(context, "请选择专业");
        } else if (TextUtils.isEmpty(age)) {
            T.showShort(context, "请输入教龄");
        } else if (TextUtils.isEmpty(intro)) {
            T.showShort(context, "请输入老师介绍");
        } else if (!RegexUtils.checkString(name)) {
            T.showShort(context, "请输入正确的姓名");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 校验机构填写信息
     */
    public static boolean checkAgencyInfo(Activity context, String agency_type, String name,
                                          String short_name, String contacts, String idNumber,
                                          String card_icon, String major, String intro) {
        boolean result = false;
        // Eight fields must be non-empty, checked from the full name through to the introduction.
        // Only the contact name gets a format check afterwards.
        if (TextUtils.isEmpty(name)) {
            T.showShort(context, "请输入机构全称");
        } else if (TextUtils.isEmpty(agency_type)) {
            T.showShort(context, "请选择机构类型");
        } else if (TextUtils.isEmpty(short_name)) {
            T.showShort(context, "请输入机构简称");
        } else if (TextUtils.isEmpty(contacts)) {
            T.showShort(context, "请输入机构联系人");
        } else if (TextUtils.isEmpty(idNumber)) {
            T.showShort(context, "请输入证件号码");
        } else if (TextUtils.isEmpty(card_icon)) {
            T.showShort(context, "请上传证件照");
        } else if (TextUtils.isEmpty(major)) {
            T.showShort(context, "请选择授课专业");
        } else if (TextUtils.isEmpty(intro)) {
            T.showShort(context, "请填写机构简介");
        } else if (!RegexUtils.checkString(contacts)) {
            T.showShort(context, "请输入正确的联系人姓名");
        } else {
            result = true;
        }
        return result;
    }


    /**
     * 检查添加的课程信息
     */
    public static boolean checkCourseInfo(Activity context, String courseId, String courseType,
                                          String courseName, String major, String coursePhase,
                                          String userNum, String classNum, String imagePath,
                                          String intro, String address, String mode) {
        boolean result = false;
        if (TextUtils.isEmpty(courseName)) {
            T.showShort(context, "请填写课程名");
        } else if (TextUtils.isEmpty(courseType)) {
            T.showShort(context, "请选择课程类型");
        } else if (TextUtils.isEmpty(major)) {
            T.showShort(context, "请选择科目");
        } else if (TextUtils.isEmpty(coursePhase)) {
            T.showShort(context, "请选择课程阶段");
        } else if (!TextUtils.isEmpty(courseType) && courseType.equals("班课") && TextUtils.isEmpty(userNum)) {
            T.showShort(context, "请填写课程人数");
        } else if (TextUtils.isEmpty(classNum)) {
            T.showShort(context, "请填写课时数");
        } else if ((!TextUtils.isEmpty(courseType) && courseType.equals("班课")
                || !TextUtils.isEmpty(mode) && mode.equals("学生上门"))
                && TextUtils.isEmpty(address)) {
            T.showShort(context, "请填写地址");
        } else if (TextUtils.isEmpty(courseId) && TextUtils.isEmpty(imagePath)) {
            T.showShort(context, "请上传照片");
        } else if (!RegexUtils.checkName(courseName)) {
            T.showShort(context, "请填写正确的课程名");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Removes the saved user and resets five notification preferences to true. Only userId and
     * icon_src are blanked in UserInfo, and the other static fields keep their values until
     * getUserInfo loads a new user.
     */
    public static void clearUserAccount(Context context) {
        SPUtils.remove(context, "user_info");
        //重置消息通知设置
        SPUtils.put(context, "setting_sp_receiver_info", true);
        SPUtils.put(context, "setting_sp_show_info_detail", true);
        SPUtils.put(context, "setting_sp_voice", true);
        SPUtils.put(context, "setting_sp_vib", true);
        SPUtils.put(context, "setting_sp_not", true);
        UserInfo.userId = "";
        UserInfo.icon_src = "";
        // Posted last, so subscribers reload without the old user.
        EventBus.getDefault().post("user_logout");
    }
}
