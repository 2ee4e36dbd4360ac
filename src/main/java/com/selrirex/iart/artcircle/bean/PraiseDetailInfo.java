/*
 * One user who praised an item: id, name, avatar and date.
 */
package com.selrirex.iart.artcircle.bean;

public class PraiseDetailInfo {
	public  int user_id;
	public String user_name;
	public String icon_src;
	public String date;

}
