/*
 * Groups the teacher members listed under one tag name.
 */
package com.selrirex.iart.model.info;

import java.util.ArrayList;

public class SelectTeacherInfo {
    public String tag_name;    // 标签名称
    public ArrayList<TeacherInfo> member_list;   //会员（讲师）列表
}
