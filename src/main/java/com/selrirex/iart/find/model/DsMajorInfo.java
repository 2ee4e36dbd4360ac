/*
 * Groups an ADInfo, a list of nearby agencies, one DsRecommendMajor block and the DsMajor category
 * list.
 */
package com.selrirex.iart.find.model;

import com.selrirex.iart.home.model.ADInfo;

import java.util.List;

public class DsMajorInfo {
	public ADInfo ad;

	public List<DisNearbyAgencyInfo> nearby_agency;

	public DsRecommendMajor recommend_list;

	public List<DsMajor> major_list;

}
