/*
 * One saved item: type and type_id together identify the saved record, and field carries extra
 * flags.
 */
package com.selrirex.iart.usercenter.model;

public class CollectInfo {

	public String title;
	public String cover_url;
	public int type;// 收藏类型
	public int type_id;// 对应类型id
	public String post_time;

    public String user_name;
    public Field field;
}
