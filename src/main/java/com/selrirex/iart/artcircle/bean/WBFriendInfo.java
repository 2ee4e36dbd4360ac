/*
 * One friend entry with id, name, province code and sort key.
 */
package com.selrirex.iart.artcircle.bean;

public class WBFriendInfo  {
    public String id; //微博用户id
    public String name;  //新浪心态姓名
    public String province; //省份编码（参考省份编码表）
    public String sortKey;
    public String screen_name;
}
