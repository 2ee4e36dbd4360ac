package com.selrirex.iart.model.info;

/**
 * A teacher in SelectTeacherInfo.member_list: the same record as find.model.TeacherInfo.
 */
public class TeacherInfo extends com.selrirex.iart.find.model.TeacherInfo {
}
