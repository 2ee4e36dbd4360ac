/*
 * Student details for a course. Every field is a string, and sex appears both as sex and sex_name.
 */
package com.selrirex.iart.usercenter.model;

public class MyCourseStudentInfo {
    public String realname;
    public String sex_name;
    public String mobile;
    public String sex;
    public String area;
    public String address;
    public String birthday;
}
