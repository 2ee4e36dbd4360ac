/*
 * Holds one advert entry of the home data: ids, a title, an image and a target url.
 */
package com.selrirex.iart.home.model;

public class ADInfo {

    public int ad_id;
    public int is_need_login;
    public int sub_type;
    public int type_id;
    public String title;
    public String img;
    public String url;
}
