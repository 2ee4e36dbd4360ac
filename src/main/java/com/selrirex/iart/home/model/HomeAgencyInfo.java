/*
 * Agency row data read by HomeAgencyAdapter; teacher_count and distance are strings that are shown
 * as received.
 */
package com.selrirex.iart.home.model;

import java.util.ArrayList;

public class HomeAgencyInfo {
	public int agency_id;
	public String teacher_count;
	public String agency_logo;
	public String agency_name;
	public ArrayList<HomeMajorInfo> agency_major_list;
	public String distance;
}
