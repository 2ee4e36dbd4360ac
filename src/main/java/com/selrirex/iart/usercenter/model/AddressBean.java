/*
 * Serializable set of contact, address, region id, class and package fields. All are strings,
 * including birthday, sex and ids.
 */
package com.selrirex.iart.usercenter.model;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String realname;
    public String teach_type;
    public String mobile;
    public String address;
    public String area;
    public String area_address;
    public String birthday;
    public String sex;
    public String dist_id;
    public String provice_id;
    public String city_id;
    public String class_id;
    public String package_id;
}
