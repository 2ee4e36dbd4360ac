/*
 * Major entry: MajorAdapter shows major and icon_src, and HomeAgencyAdapter joins the major names.
 */
package com.selrirex.iart.home.model;

public class HomeMajorInfo {
	public String major_id;
	public String major;
	public String icon_src;
}
