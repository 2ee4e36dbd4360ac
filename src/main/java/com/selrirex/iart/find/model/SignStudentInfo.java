/*
 * Student details for a sign-up, all strings, including region ids at district, city and province
 * level and a mobile number.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;

public class SignStudentInfo implements Serializable{

    public String realname;
    public String sex_name;
    public String address;
    public String area;
    public String district_id;
    public String city_id;
    public String province_id;
    public String birthday;
    public String mobile;
}
