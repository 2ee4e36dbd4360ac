/*
 * One nearby agency: id, name, teacher count and distance as strings, plus its MajorInfo list.
 */
package com.selrirex.iart.find.model;

import com.selrirex.iart.model.info.MajorInfo;

import java.util.List;

public class DisNearbyAgencyInfo {
    public String agency_id;

	public String agency_name;
	public String teacher_count;

	public String distance;

	public List<MajorInfo> agency_major_list;

}
