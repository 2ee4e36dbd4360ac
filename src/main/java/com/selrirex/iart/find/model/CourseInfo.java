/*
 * Data for one course list entry; every field, even price and distance, is held as a String.
 */
package com.selrirex.iart.find.model;

public class CourseInfo {

	public String class_id;
	public String title;
	public String cover_url;
	public String type_name;
	public String teach_time;
	public String distance;
	public String agency_name;

	public String price;
}
