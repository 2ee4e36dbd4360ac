/*
 * Groups the recommendation lists: two AgencyBean lists, one ClassBean list and one TeacherBean
 * list.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class FindRecommondBean {
	public List<AgencyBean> agency_list;
	public List<AgencyBean> nearby_agency_list;
	public List<ClassBean> class_list;
	public List<TeacherBean> teacher_list;
}
